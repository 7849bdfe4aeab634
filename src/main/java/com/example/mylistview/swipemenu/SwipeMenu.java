/*
 * Holds one row's menu items in the order they are added; the Context is not kept.
 */
package com.example.mylistview.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单：按添加顺序排列的菜单项
 */
public class SwipeMenu {

	private List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	public SwipeMenu(Context context) {
	}

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		// Returns the live list, which SwipeMenuLayout reads both to build its buttons and to sum
		// their widths.
		return mItems;
	}
}
