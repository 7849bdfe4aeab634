/*
 * Callback that reports a view change by passing the new index.
 */
package com.android.bbx.driver.view.widget;

public interface OnViewChangeListener {
	void OnViewChange(int index);
}
