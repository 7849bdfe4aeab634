/*
 * A ListView with a code-built footer that shows load state, and an automatic load that calls
 * OnLoadListener once the last row comes into view. The list is its own scroll listener and
 * forwards scroll events to any listener given through setOnScrollListener. load moves state from
 * INIT to LOADING, and only the caller's setHasMoreData moves it back to INIT or on to NO_MORE, so
 * each load cycle issues one onLoad. PullToRefreshLayout reads canPullDown to decide when the
 * header may be pulled.
 */
package com.example.mylistview.pullListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylistview.R;

/**
 * 可下拉刷新、滑到底部自动加载更多的ListView。
 * 还有更多数据（setHasMoreData(true)）时滑到最后一项回调一次 onLoad，
 * 直到调用方再次 setHasMoreData 才会再次加载。
 */
public class PullableListView extends ListView implements AbsListView.OnScrollListener {

	public static final int INIT = 0;
	public static final int LOADING = 1;
	public static final int NO_MORE = 2;

	private OnLoadListener onLoadListener;
	private OnScrollListener outScrollListener;
	private int state = INIT;
	/**
	 * Starts as true, so the first time the user reaches the bottom a load can fire.
	 */
	private boolean hasMoreData = true;
	private boolean hideStateText = false;

	private RelativeLayout loadingRelative;
	private ProgressBar loadingIcon;
	private TextView stateTextView;

	public PullableListView(Context context) {
		this(context, null);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		// Passing listViewStyle keeps the platform's default ListView styling.
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public PullableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Adding the footer in the constructor puts it ahead of any setAdapter call, which older
		// Android versions require for footers.
		initFooter(context);
		// This calls super because this class overrides setOnScrollListener to store the outer
		// listener; calling the override would leave the list without its own callbacks.
		super.setOnScrollListener(this);
	}

	private void initFooter(Context context) {
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				context.getResources().getDisplayMetrics());
		loadingRelative = new RelativeLayout(context);
		loadingRelative.setId(R.id.loading_Relative);
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER);
		row.setPadding(0, pad, 0, pad);
		loadingIcon = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		loadingIcon.setId(R.id.loading_icon);
		row.addView(loadingIcon);
		stateTextView = new TextView(context);
		stateTextView.setId(R.id.loadstate_tv);
		stateTextView.setTextColor(Color.GRAY);
		stateTextView.setPadding(pad / 2, 0, 0, 0);
		row.addView(stateTextView);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingRelative.addView(row, lp);
		// A null data object with isSelectable false keeps the footer row from being clicked or
		// selected.
		addFooterView(loadingRelative, null, false);
		updateFooter();
	}

	private void updateFooter() {
		// The spinner shows only while loading and while the text is not hidden.
		loadingIcon.setVisibility(state == LOADING && !hideStateText ? View.VISIBLE : View.GONE);
		stateTextView.setVisibility(hideStateText ? View.GONE : View.VISIBLE);
		if (state == LOADING) {
			stateTextView.setText(R.string.loading);
		} else if (state == NO_MORE) {
			stateTextView.setText("没有更多数据了");
		} else {
			stateTextView.setText(R.string.listview_footer_hint_normal);
		}
	}

	public void setOnLoadListener(OnLoadListener listener) {
		this.onLoadListener = listener;
	}

	/**
	 * 加载完成后由调用方设置是否还有更多数据，同时结束加载状态
	 */
	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
		// Both values end LOADING, so this is also the call that finishes a load.
		state = hasMoreData ? INIT : NO_MORE;
		updateFooter();
	}

	public boolean isLoading() {
		return state == LOADING;
	}

	public void hideStateTextView(boolean hide) {
		this.hideStateText = hide;
		updateFooter();
	}

	public void setBackgroundLoadingRelative(int colorRes) {
		// The argument is a color resource id; getColor turns it into the color value.
		loadingRelative.setBackgroundColor(getResources().getColor(colorRes));
	}

	public void setTextColorStateTextView(int colorRes) {
		stateTextView.setTextColor(getResources().getColor(colorRes));
	}

	/**
	 * 列表在顶部（或为空）时才能下拉
	 */
	public boolean canPullDown() {
		if (getCount() == 0) {
			return true;
		}
		// The child-count check guards getChildAt(0); the first row must not be scrolled above the
		// list's top padding.
		return getFirstVisiblePosition() == 0 && getChildCount() > 0
				&& getChildAt(0).getTop() >= getListPaddingTop();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		this.outScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (outScrollListener != null) {
			outScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (outScrollListener != null) {
			outScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// Header and footer rows are excluded so the footer alone never triggers a load; for
		// example, 10 rows plus a footer give a total of 11, and a first visible row of 4 with 7
		// visible reaches 11, so load runs.
		int dataCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
		if (dataCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			load();
		}
	}

	private void load() {
		if (state == INIT && hasMoreData && onLoadListener != null) {
			state = LOADING;
			updateFooter();
			// The footer is updated before the listener runs; until the listener's side calls
			// setHasMoreData, the list stays LOADING and ignores later bottom hits.
			onLoadListener.onLoad(this);
		}
	}

	public interface OnLoadListener {
		void onLoad(PullableListView pullableListView);
	}
}
