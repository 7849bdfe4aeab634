/*
 * Lays its visible children edge to edge in a row and scrolls between them as pages. While a
 * finger moves, the content follows it. On release, the fling velocity or the nearest page picks a
 * target, and snapToScreen animates there with the Scroller that computeScroll drives frame by
 * frame. mCurScreen holds the current page and is reapplied on each layout.
 */
package com.android.bbx.driver.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页的布局：子视图各占一屏并排摆放，左右滑动翻页，翻页后回调 OnViewChange(页码)。
 */
public class MyScrollLayout extends ViewGroup {

	/**
	 * Fling threshold in pixels per second, compared with the tracker's velocity.
	 */
	private static final int SNAP_VELOCITY = 600;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen = 0;
	private float mLastMotionX;
	private float mDownX;
	private float mDownY;
	private boolean mIsBeingDragged;
	private int mTouchSlop;
	private OnViewChangeListener mOnViewChangeListener;

	public MyScrollLayout(Context context) {
		this(context, null);
	}

	public MyScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child gets this layout's own measure specs, so with an exact width every page
			// is as wide as the layout.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
		// A new layout, for example after a size change, jumps straight back to the current page
		// without animation.
		scrollTo(mCurScreen * getWidth(), 0);
	}

	public void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		if (delta != 0) {
			// Duration in ms equals the distance: from page 0 to page 1 at width 720 the scroll
			// takes 720 ms.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
			invalidate();
		}
		if (whichScreen != mCurScreen) {
			mCurScreen = whichScreen;
			if (mOnViewChangeListener != null) {
				mOnViewChangeListener.OnViewChange(mCurScreen);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = mLastMotionX = ev.getX();
				mDownY = ev.getY();
				// A touch that lands mid-animation is taken at once, and onTouchEvent then stops
				// the animation where it is.
				mIsBeingDragged = !mScroller.isFinished();
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(ev.getX() - mDownX);
				// Only a move past the touch slop that is more horizontal than vertical is
				// claimed, so vertical gestures stay with children.
				if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
					mIsBeingDragged = true;
					mLastMotionX = ev.getX();
				}
				break;
			default:
				mIsBeingDragged = false;
				break;
		}
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (!mScroller.isFinished()) {
					mScroller.abortAnimation();
				}
				mLastMotionX = x;
				break;
			case MotionEvent.ACTION_MOVE:
				int deltaX = (int) (mLastMotionX - x);
				int maxScroll = (getChildCount() - 1) * getWidth();
				// Dragging stays within the pages: with 3 pages 720 px wide, scrollX stays in
				// 0..1440.
				int target = Math.max(0, Math.min(getScrollX() + deltaX, maxScroll));
				scrollTo(target, 0);
				mLastMotionX = x;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mVelocityTracker.computeCurrentVelocity(1000);
				int velocityX = (int) mVelocityTracker.getXVelocity();
				// A positive velocity means the finger moved right, so a fast fling shows the
				// previous page.
				if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
					snapToScreen(mCurScreen - 1);
				} else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
					snapToScreen(mCurScreen + 1);
				} else {
					int width = Math.max(1, getWidth());
					// Otherwise the nearest page wins: scrollX 1000 at width 720 gives (1000 +
					// 360) / 720 = 1. The max with 1 avoids dividing by zero before layout.
					snapToScreen((getScrollX() + width / 2) / width);
				}
				mVelocityTracker.recycle();
				mVelocityTracker = null;
				mIsBeingDragged = false;
				break;
		}
		return true;
	}

	public void SetOnViewChangeListener(OnViewChangeListener listener) {
		mOnViewChangeListener = listener;
	}
}
