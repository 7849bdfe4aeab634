/*
 * Binds the message screen's list, its pull-to-refresh container and its empty-state view to
 * OfficialMessageAcitivity after the base binder runs, and sends top_left_layout clicks to
 * onClick; reset clears the three fields.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

public class OfficialMessageAcitivity$$ViewInjector<T extends OfficialMessageAcitivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.MyListView, "field 'mMyListView'");
    target.mMyListView = finder.castView(view, R.id.MyListView, "field 'mMyListView'");
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    // nodata is declared as a plain View, so the found view is assigned directly, without
    // castView.
    target.nodata = view;
    view = finder.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * top_left_layout was never stored, so only the three fields need clearing.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.nodata = null;
  }
}
