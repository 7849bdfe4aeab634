/*
 * Adds per-row swipe menus to PullableListView when a SwipeMenuCreator is set before setAdapter.
 * The adapter is then wrapped so that each row is a SwipeMenuLayout holding the row view with a
 * menu to its right. Touch handling records the down point and row, and on the first move past
 * touch slop decides whether the gesture is horizontal or vertical; a horizontal one scrolls that
 * row to reveal its menu. On release the row snaps open if more than half the menu shows, and
 * closed otherwise. One row at a time is tracked as open and gets closed when another row is
 * touched or its layout is recycled.
 */
package com.example.mylistview.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.example.mylistview.pullListView.PullableListView;

/**
 * 带侧滑菜单的列表：设置了 SwipeMenuCreator 后，每行左滑露出菜单，点击菜单项回调
 * onMenuItemClick(行位置, 菜单, 菜单项序号)；滑动开始和结束时回调 OnSwipeListener。
 */
public class MyListView extends PullableListView {

	/**
	 * The creator must be set before setAdapter, because the wrapping happens there; the touch
	 * code also checks it.
	 */
	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	private OnSwipeListener mOnSwipeListener;

	private int mTouchSlop;
	private float mDownX;
	private float mDownY;
	/** 0 未定，1 横向滑动，2 纵向滚动 */
	private int mTouchState;
	/**
	 * The row under the current gesture, or null when the touch is not on a SwipeMenuLayout, such
	 * as the footer.
	 */
	private SwipeMenuLayout mTouchView;
	private SwipeMenuLayout mOpenView;
	/**
	 * The adapter position from pointToPosition; it is -1 when the touch is not over any row.
	 */
	private int mTouchPosition;

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.mOnMenuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		this.mOnSwipeListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mMenuCreator != null && adapter != null) {
			adapter = new SwipeMenuAdapter(adapter);
		}
		super.setAdapter(adapter);
	}

	/** 收起打开的菜单 */
	public void closeMenu() {
		if (mOpenView != null) {
			mOpenView.swipeTo(0);
			mOpenView = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercept runs before children see the down event, so the start point gets recorded even
		// when a child takes the touch; onTouchEvent may record the same values again.
		if (mMenuCreator != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			startTouch(ev);
		}
		return super.onInterceptTouchEvent(ev);
	}

	private void startTouch(MotionEvent ev) {
		mDownX = ev.getX();
		mDownY = ev.getY();
		mTouchState = 0;
		mTouchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
		// Turns the adapter position into a child index; an index out of range gives null, which
		// leaves mTouchView empty.
		View view = getChildAt(mTouchPosition - getFirstVisiblePosition());
		mTouchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
		// Touching any other row closes the open menu first.
		if (mOpenView != null && mOpenView != mTouchView) {
			closeMenu();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mMenuCreator == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - mDownX;
				float dy = ev.getY() - mDownY;
				if (mTouchState == 0 && mTouchView != null) {
					// The gesture is horizontal only when dx passes the slop and is larger than
					// dy; for example, with a slop of 16, dx of -40 and dy of 10 counts as a
					// swipe.
					if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
						mTouchState = 1;
						// Parents stop intercepting for the rest of this gesture.
						getParent().requestDisallowInterceptTouchEvent(true);
						if (mOnSwipeListener != null) {
							mOnSwipeListener.onSwipeStart(mTouchPosition);
						}
						// A CANCEL copy goes to ListView's own handling so it drops the press and
						// click for this gesture, and the copy is recycled right after.
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
					} else if (Math.abs(dy) > mTouchSlop) {
						// A vertical gesture leaves mTouchState at 2, and the row is not swiped
						// again until the next down.
						mTouchState = 2;
					}
				}
				if (mTouchState == 1) {
					// An already open row starts from the full menu width: with a menu of 200 and
					// the finger 50 px to the right, it goes to swipeTo(150); a closed row with dx
					// of -80 goes to swipeTo(80).
					int base = mTouchView == mOpenView ? mTouchView.getMenuWidth() : 0;
					mTouchView.swipeTo((int) (base - dx));
					// Returning without calling super keeps the list from scrolling while a row is
					// being swiped.
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mTouchState == 1) {
					// With a menu of 200, a scrollX of 120 passes the 100 threshold and the row
					// opens; 90 closes it.
					if (mTouchView.getScrollX() > mTouchView.getMenuWidth() / 2) {
						mTouchView.swipeTo(mTouchView.getMenuWidth());
						mOpenView = mTouchView;
					} else {
						mTouchView.swipeTo(0);
						if (mOpenView == mTouchView) {
							mOpenView = null;
						}
					}
					mTouchState = 0;
					if (mOnSwipeListener != null) {
						mOnSwipeListener.onSwipeEnd(mTouchPosition);
					}
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 一行：内容在左，菜单紧贴其右；横向滚动露出菜单
	 */
	class SwipeMenuLayout extends ViewGroup {
		/**
		 * position is set by the adapter on each getView and read when a menu item is clicked, so
		 * a recycled layout reports its current row.
		 */
		View contentView;
		LinearLayout menuView;
		SwipeMenu menu;
		int position;

		SwipeMenuLayout(Context context, View content, SwipeMenu menu) {
			super(context);
			this.menu = menu;
			menuView = new LinearLayout(context);
			int index = 0;
			// Builds one TextView per item, in list order; the click reports the item's index.
			for (SwipeMenuItem item : menu.getMenuItems()) {
				TextView tv = new TextView(context);
				tv.setGravity(Gravity.CENTER);
				tv.setBackgroundColor(item.getBackgroundColor());
				tv.setText(item.getTitle());
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
				tv.setTextColor(item.getTitleColor());
				final int itemIndex = index++;
				tv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnMenuItemClickListener != null) {
							mOnMenuItemClickListener.onMenuItemClick(position, SwipeMenuLayout.this.menu, itemIndex);
						}
					}
				});
				menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(),
						LinearLayout.LayoutParams.MATCH_PARENT));
			}
			// The menu is added first and the content is inserted at index 0, so the content is
			// always child 0.
			addView(menuView);
			setContentView(content);
		}

		void setContentView(View content) {
			// When the inner adapter hands back the same view, nothing is replaced.
			if (contentView == content) {
				return;
			}
			if (contentView != null) {
				removeView(contentView);
			}
			contentView = content;
			addView(content, 0);
		}

		/**
		 * The sum of the item widths; with no items it is 0, and swipeTo then always scrolls to 0.
		 */
		int getMenuWidth() {
			int width = 0;
			for (SwipeMenuItem item : menu.getMenuItems()) {
				width += item.getWidth();
			}
			return width;
		}

		void swipeTo(int x) {
			// Example with a menu of 200: x = 260 clamps to 200, and x = -30 clamps to 0.
			scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// A fixed layout height is measured exactly and any other height is measured
			// unspecified; the menu then gets exactly its summed width and the content's height.
			ViewGroup.LayoutParams lp = contentView.getLayoutParams();
			int childHeightSpec = lp != null && lp.height > 0
					? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			contentView.measure(widthMeasureSpec, childHeightSpec);
			int height = contentView.getMeasuredHeight();
			menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int width = getMeasuredWidth();
			// The content fills the row's width and the menu sits just past the right edge, where
			// only scrollX can reveal it.
			contentView.layout(0, 0, width, contentView.getMeasuredHeight());
			menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
		}
	}

	/**
	 * 把每一行包进 SwipeMenuLayout，其余都交给原适配器
	 */
	class SwipeMenuAdapter implements WrapperListAdapter {
		private final ListAdapter mAdapter;

		SwipeMenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SwipeMenuLayout layout;
			// A recycled row re-binds its old content view through the inner adapter and scrolls
			// back to closed; if that layout was the open one, it stops being tracked as open.
			if (convertView instanceof SwipeMenuLayout) {
				layout = (SwipeMenuLayout) convertView;
				layout.setContentView(mAdapter.getView(position, layout.contentView, parent));
				if (layout == mOpenView) {
					mOpenView = null;
				}
				layout.swipeTo(0);
			} else {
				// The creator runs only when a new layout is built, not on each re-bind.
				SwipeMenu menu = new SwipeMenu(getContext());
				mMenuCreator.create(menu);
				layout = new SwipeMenuLayout(getContext(), mAdapter.getView(position, null, parent), menu);
			}
			layout.position = position;
			return layout;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return mAdapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return mAdapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return mAdapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			// View types pass through unchanged, so a recycled layout's content came from a row of
			// the same type.
			return mAdapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return mAdapter.isEmpty();
		}
	}

	/**
	 * Both callbacks receive the adapter position of the row under the gesture.
	 */
	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}
}
