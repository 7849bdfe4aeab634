/*
 * A ProgressBar that paints its own percentage as white anti-aliased text centred over the bar.
 * Each setProgress call recomputes the text from progress and max, and onDraw draws it after the
 * normal bar drawing.
 */
package com.android.bbx.driver.services.baidu.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {

	private String text;
	private Paint paint;

	public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public MyProgressBar(Context context) {
		super(context);
		initPaint();
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		setTextProgress(progress);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = new Rect();
		this.paint.getTextBounds(this.text, 0, this.text.length(), rect);
		// getTextBounds returns a rect relative to the text baseline, so subtracting its centre
		// moves the text's visual centre onto the view's centre both horizontally and vertically.
		int x = (getWidth() / 2) - rect.centerX();
		int y = (getHeight() / 2) - rect.centerY();
		canvas.drawText(this.text, x, y, this.paint);
	}

	/**
	 * <p>
	 * 初始化画笔
	 * </p>
	 * 
	 */
	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
	}

	private void setTextProgress(int progress) {
		// The percentage is relative to getMax, not fixed at 100, and truncated: progress 50 with
		// max 200 gives "25%", and 0.999 of max gives "99%".
		float ff = (progress * 1.0f) / getMax();
		int nn = (int) (ff * 100);
		text = String.valueOf(nn) + "%";
	}
}
