/*
 * Binds MainActivity's views for ButterKnife. inject lets the base injector bind the shared fields
 * first. It then looks up each required view by id and stores it in the matching field of the
 * target. The three buttons also get a listener that forwards the click to target.onClick. reset
 * undoes this by nulling the same five fields after the base reset.
 */
package com.android.bbx.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

public class MainActivity$$ViewInjector<T extends MainActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_car1, "field 'btn_car1' and method 'onClick'");
    target.btn_car1 = finder.castView(view, R.id.btn_car1, "field 'btn_car1'");
    // The debouncing listener collapses rapid repeated taps into one onClick call, so a double tap
    // does not trigger the action twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_car and tv_timer are bound only as fields; no listener is set on them.
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tv_car'");
    target.tv_car = finder.castView(view, R.id.tv_car, "field 'tv_car'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
    view = finder.findRequiredView(source, R.id.btn_havedgotorder, "field 'btn_havedgotorder' and method 'onClick'");
    target.btn_havedgotorder = finder.castView(view, R.id.btn_havedgotorder, "field 'btn_havedgotorder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_takecar, "field 'btn_takecar' and method 'onClick'");
    target.btn_takecar = finder.castView(view, R.id.btn_takecar, "field 'btn_takecar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Mirrors inject: every field set there is cleared here, so the activity keeps no view
   * references after reset.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.btn_car1 = null;
    target.tv_car = null;
    target.tv_timer = null;
    target.btn_havedgotorder = null;
    target.btn_takecar = null;
  }
}
