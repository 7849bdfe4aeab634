/*
 * Binds the settings screen's views to its fields and click handlers. inject first runs the parent
 * binding, then finds the update button, stores it on the target and sends its clicks to
 * target.onClick through a debouncing listener. It does the same for the top-left layout's clicks.
 * reset clears the stored button after the parent reset.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

public class SetingActivity$$ViewInjector<T extends com.android.bbx.driver.activity.SetingActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The description string names both the field and the handler, so a missing view can be
    // reported against them.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onClick'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // Only a listener is attached here, because the target has no field for the top-left layout,
    // so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.btn_update = null;
  }
}
