/*
 * An EditText that shows its right compound drawable only while it holds text, and clears the text
 * when a touch is released over that drawable's area. It saves the first drawable set for each
 * side, so updateDrawables can hide and restore the right one after every edit.
 */
package com.android.bbx.driver.view.sort;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 自定义编辑框
 */
public class CustomEditText extends EditText {
    /**
     * Each side keeps the first non-null drawable passed to setCompoundDrawables; later calls
     * never replace it.
     */
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private Drawable topDrawable;
    private Drawable bottomDrawable;

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        updateDrawables();

        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDrawables();
            }
        });
    }

    /**
     * Passes null for the right side while the field is empty. setCompoundDrawables stores only
     * into null fields, so the saved right drawable survives and returns once text is typed.
     */
    private void updateDrawables() {
        if (length() == 0) {
            setCompoundDrawables(leftDrawable, topDrawable, null, bottomDrawable);
        } else {
            setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (leftDrawable == null) {
            leftDrawable = left;
        }

        if (topDrawable == null) {
            this.topDrawable = top;
        }

        if (rightDrawable == null) {
            this.rightDrawable = right;
        }

        if (bottomDrawable == null) {
            this.bottomDrawable = bottom;
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    private Rect rightBounds;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rightDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            rightBounds = rightDrawable.getBounds();

            rightDrawable.getIntrinsicWidth();
            final int x = (int) event.getX();

            // getRight minus getLeft is the view width, so the hit zone is the rightmost strip,
            // twice the drawable's bounds width. With a width of 400 and bounds 40 wide, a release
            // at x above 320 clears the text.
            if (x > (this.getRight() - rightBounds.width() * 2 - this.getLeft())) {
                setText(""); // 点击按钮以后主动清除掉所有内容
                // Turns the release into a cancel before the superclass handles it, so the
                // superclass processes a cancelled gesture rather than a release.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        leftDrawable = null;
        topDrawable = null;
        rightDrawable = null;
        bottomDrawable = null;
        rightBounds = null;
    }
}
