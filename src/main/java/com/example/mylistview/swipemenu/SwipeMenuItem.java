/*
 * Plain settings for one menu button, read when SwipeMenuLayout builds the row: background and
 * title colors, title text, title size in sp, and width in pixels.
 */
package com.example.mylistview.swipemenu;

import android.content.Context;
import android.graphics.Color;

/**
 * 侧滑菜单项：背景色、宽度（像素）、文字及其大小（sp）和颜色
 */
public class SwipeMenuItem {

	private int backgroundColor = Color.GRAY;
	/**
	 * Defaults to 0, so an item without setWidth is zero wide and adds nothing to the menu width.
	 */
	private int width;
	private String title;
	/**
	 * Used with COMPLEX_UNIT_SP, so the default is 16 sp.
	 */
	private int titleSize = 16;
	private int titleColor = Color.WHITE;

	public SwipeMenuItem(Context context) {
	}

	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public int getTitleColor() {
		return titleColor;
	}
}
