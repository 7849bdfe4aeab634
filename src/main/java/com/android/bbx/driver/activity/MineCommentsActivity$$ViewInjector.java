/*
 * Binds MineCommentsActivity's views for ButterKnife after the base injector. The list view, the
 * pull-to-refresh layout and the empty-data view go into the target's fields. The back area
 * top_left_layout gets a debounced listener that calls target.onClick. reset nulls the three
 * fields again after the base reset.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

public class MineCommentsActivity$$ViewInjector<T extends MineCommentsActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.MyListView, "field 'mMyListView'");
    target.mMyListView = (MyListView) finder.castView(view, R.id.MyListView, "field 'mMyListView'");
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    // nodata is kept as a plain View, so no cast is needed.
    target.nodata = view;
    // top_left_layout is bound for its click only; no field holds it, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.nodata = null;
  }
}
