/*
 * Binds the navigation screen's views and click handlers. inject looks up each required view under
 * the given source, stores the map container, phone icon and passenger button into fields of the
 * target, and sends clicks from the phone icon, passenger button and top-left bar to the target's
 * single onClick. reset clears those fields after the base class clears its own.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

public class BNDemoGuideActivity$$ViewInjector<T extends com.android.bbx.driver.activity.BNDemoGuideActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first, so the inherited header views are set before these subclass views.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_mapview, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout_mapview, "field 'layout'");
    view = finder.findRequiredView(source, R.id.telImg, "field 'telImg' and method 'onClick'");
    target.telImg = finder.castView(view, R.id.telImg, "field 'telImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_passanger_oncar, "field 'tv_passanger_oncar' and method 'onClick'");
    target.tv_passanger_oncar = finder.castView(view, R.id.tv_passanger_oncar, "field 'tv_passanger_oncar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The top-left bar gets only a click listener and no field keeps it, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.layout = null;
    target.telImg = null;
    target.tv_passanger_oncar = null;
  }
}
