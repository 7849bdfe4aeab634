/*
 * Wraps one content view under a header that the layout builds itself, and onLayout shifts both of
 * them down by pullDownY. dispatchTouchEvent watches moves while the content is at its top, grows
 * pullDownY at half the finger distance, and switches between INIT and RELEASE_TO_REFRESH by
 * comparing against headHeight. Releasing past that point pins the header at headHeight, enters
 * REFRESHING and calls the listener. The caller then has to call refreshFinish, which shows the
 * result and, a second later, returns to INIT with the header hidden; no new pull starts before
 * that.
 */
package com.example.mylistview.pullListView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylistview.R;

/**
 * 下拉刷新布局：包住一个列表，列表在顶部时下拉露出头部，超过头部高度松手即刷新（回调 onRefresh），
 * 调用方以 refreshFinish(0 成功 / 其他 失败) 结束刷新，结果显示片刻后头部收起。
 */
public class PullToRefreshLayout extends RelativeLayout {

	/**
	 * Only SUCCEED is tested in refreshFinish; FAIL or any other value shows the failure text.
	 */
	public static final int SUCCEED = 0;
	public static final int FAIL = 1;

	/**
	 * DONE is set directly in refreshFinish, which is why changeState has no case for it.
	 */
	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;

	/** 手指移动距离与下拉距离之比 */
	private static final float RADIO = 2f;

	private int state = INIT;
	private OnRefreshListener mListener;
	private boolean isProhibitPull = false;
	/**
	 * This is the Y of the previous event, so each move adds only its own step and not the
	 * distance from the down point.
	 */
	private float lastY;
	/**
	 * The header's visible height in pixels, clamped to 0 through the layout's measured height.
	 */
	private float pullDownY = 0;
	/**
	 * Sixty dp in pixels; for example 120 px at density 2.
	 */
	private int headHeight;

	private LinearLayout headView;
	private ProgressBar refreshingIcon;
	private TextView stateTextView;
	private Handler handler = new Handler(Looper.getMainLooper());

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		headHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				context.getResources().getDisplayMetrics());
		headView = new LinearLayout(context);
		headView.setId(R.id.head_view);
		headView.setGravity(Gravity.CENTER);
		refreshingIcon = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		refreshingIcon.setId(R.id.refreshing_icon);
		refreshingIcon.setVisibility(View.GONE);
		headView.addView(refreshingIcon);
		stateTextView = new TextView(context);
		stateTextView.setId(R.id.state_tv);
		stateTextView.setTextColor(Color.GRAY);
		// Puts a tenth of the header height (10 dp) between the spinner and the text.
		stateTextView.setPadding(headHeight / 6, 0, 0, 0);
		headView.addView(stateTextView);
		// Index 0 puts the header first, so getContentView finds the list as the next child.
		addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight));
		changeState(INIT);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	/** 为true时禁止下拉（如列表项正在横向滑动） */
	public void setIsProhibitPull(boolean isProhibitPull) {
		this.isProhibitPull = isProhibitPull;
	}

	/**
	 * 结束刷新
	 * @param refreshResult 0 成功，其他 失败
	 */
	public void refreshFinish(int refreshResult) {
		refreshingIcon.setVisibility(View.GONE);
		stateTextView.setText(refreshResult == SUCCEED ? R.string.refresh_succeed : R.string.refresh_fail);
		// DONE blocks new pulls in dispatchTouchEvent and lets the delayed reset pass its check.
		state = DONE;
		// While the header is visible, the result stays on screen for 1000 ms; with nothing
		// pulled, the state resets at once.
		if (pullDownY > 0) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The reset is skipped if the state has left DONE in the meantime.
					if (state == DONE) {
						pullDownY = 0;
						changeState(INIT);
						requestLayout();
					}
				}
			}, 1000);
		} else {
			changeState(INIT);
		}
	}

	private void changeState(int to) {
		state = to;
		switch (state) {
			case INIT:
				refreshingIcon.setVisibility(View.GONE);
				stateTextView.setText(R.string.pull_to_refresh);
				break;
			case RELEASE_TO_REFRESH:
				stateTextView.setText(R.string.release_to_refresh);
				break;
			case REFRESHING:
				refreshingIcon.setVisibility(View.VISIBLE);
				stateTextView.setText(R.string.refreshing);
				break;
		}
	}

	/**
	 * Returns the first child that is not the header, or null when the header is the only child.
	 */
	private View getContentView() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != headView) {
				return getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * A PullableListView uses its own padding-aware check, another AbsListView must be empty or
	 * have its first row's top at 0 or below, any other view needs scrollY <= 0, and a missing
	 * content view counts as pullable.
	 */
	private boolean canPullDown() {
		View content = getContentView();
		if (content instanceof PullableListView) {
			return ((PullableListView) content).canPullDown();
		}
		if (content instanceof AbsListView) {
			AbsListView list = (AbsListView) content;
			// The child-count test comes first, so getChildAt(0) is never read from an empty list.
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0);
		}
		return content == null || content.getScrollY() <= 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = ev.getY() - lastY;
				lastY = ev.getY();
				// Once the header shows, moves in either direction adjust it, so pushing up
				// retracts it; a new pull needs a downward move with the content at its top.
				if (!isProhibitPull && state != REFRESHING && state != DONE
						&& (pullDownY > 0 || (dy > 0 && canPullDown()))) {
					// Example: pullDownY is 100 and the finger moves 30 px down, giving 100 + 15 =
					// 115; a 300 px move up clamps it to 0.
					pullDownY = Math.max(0, Math.min(pullDownY + dy / RADIO, getMeasuredHeight()));
					changeState(pullDownY >= headHeight ? RELEASE_TO_REFRESH : INIT);
					requestLayout();
					if (pullDownY > 0) {
						// 下拉时不让列表再处理这次滑动
						ev.setAction(MotionEvent.ACTION_CANCEL);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// On release past the threshold, the header snaps to exactly headHeight while the
				// refresh runs.
				if (state == RELEASE_TO_REFRESH) {
					pullDownY = headHeight;
					changeState(REFRESHING);
					requestLayout();
					if (mListener != null) {
						mListener.onRefresh(this);
					}
				} else if (state == INIT && pullDownY > 0) {
					pullDownY = 0;
					requestLayout();
				}
				break;
		}
		// Children always get the event, rewritten to CANCEL while pulling, and returning true
		// keeps the rest of the gesture coming here even when no child consumed the down event.
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int offset = (int) pullDownY;
		// The header's bottom edge sits at the offset, so at 0 it lies fully above the layout's
		// top.
		headView.layout(0, offset - headHeight, getWidth(), offset);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != headView) {
				// super.onLayout has just placed the children at rest, so each layout pass applies
				// the offset once from scratch.
				child.offsetTopAndBottom(offset);
			}
		}
	}

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);
	}
}
