/*
 * Draws a background ring and a progress arc from twelve o'clock, and in stroke style also the
 * percentage in the middle. Colours, sizes, max and style come from XML attributes with defaults,
 * and each setter posts a redraw.
 */
package com.android.bbx.driver.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.bbxpc_gwc_driver.R;

/**
 * 圆环进度条：灰色圆环上画出进度弧，中间显示百分比。
 */
public class RoundProgressBar extends View {

	/** stylevalue：0 空心圆环，1 实心扇形 */
	public static final int STROKE = 0;
	public static final int FILL = 1;

	private Paint paint = new Paint();
	private RectF oval = new RectF();
	private int roundColor;
	private int roundProgressColor;
	private int textColor;
	private float textSize;
	private float roundWidth;
	private int max;
	private int progress;
	private boolean textIsDisplayable;
	private int style;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
		roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.LTGRAY);
		roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
		textColor = a.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
		// Defaults are 10 dp text, a 2 dp ring, max 100 and stroke style.
		textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 10 * density);
		roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 2 * density);
		max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
		textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
		style = a.getInt(R.styleable.RoundProgressBar_stylevalue, STROKE);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centre = getWidth() / 2f;
		// Inset by half the stroke so the ring stays inside the view: width 100 and ring 4 give
		// centre 50 and radius 48. Both centre coordinates come from the width.
		float radius = centre - roundWidth / 2;
		paint.setAntiAlias(true);
		paint.setColor(roundColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		canvas.drawCircle(centre, centre, radius, paint);

		// The long multiply avoids overflow; progress 30 of max 200 gives 15%.
		int percent = max > 0 ? (int) (progress * 100L / max) : 0;
		if (textIsDisplayable && style == STROKE) {
			// Solid text needs stroke width 0 and fill style; the arc below restores the ring
			// width.
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(textColor);
			paint.setTextSize(textSize);
			String text = percent + "%";
			// Adding half the text size to the centre puts the baseline so the digits sit roughly
			// centred.
			canvas.drawText(text, centre - paint.measureText(text) / 2, centre + textSize / 2, paint);
		}

		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundProgressColor);
		oval.set(centre - radius, centre - radius, centre + radius, centre + radius);
		if (progress > 0 && max > 0) {
			paint.setStyle(style == FILL ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
			// The sweep is a share of 360 degrees, clockwise from -90: 30 of 200 sweeps 54
			// degrees. In FILL style useCenter closes the arc into a sector.
			canvas.drawArc(oval, -90, 360f * progress / max, style == FILL, paint);
		}
	}

	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			progress = 0;
		}
		// Clamped to 0..max; postInvalidate lets callers on background threads use this method.
		this.progress = Math.min(progress, max);
		postInvalidate();
	}

	public void setCricleProgressColor(int color) {
		this.roundProgressColor = color;
		postInvalidate();
	}

	public void setTextColor(int color) {
		this.textColor = color;
		postInvalidate();
	}
}
