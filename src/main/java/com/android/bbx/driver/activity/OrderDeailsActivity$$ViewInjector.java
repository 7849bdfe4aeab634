/*
 * Binds each view field of the order detail activity to its view in the layout and routes clicks
 * on the back area to the activity's onClick. reset undoes the binding. inject first lets the base
 * class injector bind the base activity's fields. It then looks up each id in the given source and
 * casts the view to the field's declared type. reset calls the base reset and then nulls the same
 * fields in the same order. ButterKnife calls both methods: inject from ButterKnife.inject, reset
 * from ButterKnife.reset.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bbxpc_gwc_driver.R;

public class OrderDeailsActivity$$ViewInjector<T extends com.android.bbx.driver.activity.OrderDeailsActivity> extends com.android.bbx.driver.BaseActivity$$ViewInjector<T> {
  /**
   * Each field takes a pair of calls. findRequiredView looks the id up in source and throws if the
   * layout has no view with that id, so the layout must contain all of them. castView then
   * converts the view to the field's type, for example ImageView for tv_type and RelativeLayout
   * for layout1, and throws if the view is some other class.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base fields are bound before this class's fields, so every view the base activity
    // declares is set by the time the fields below are filled.
    super.inject(finder, target, source);

    View view;
    // The quoted description is used only to name the field in the exception message when the
    // lookup or cast fails.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_fromaddress, "field 'tv_fromaddress'");
    target.tv_fromaddress = finder.castView(view, R.id.tv_fromaddress, "field 'tv_fromaddress'");
    view = finder.findRequiredView(source, R.id.tv_toaddress, "field 'tv_toaddress'");
    target.tv_toaddress = finder.castView(view, R.id.tv_toaddress, "field 'tv_toaddress'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    // m_btnPay is cast to the TextView type declared on the field; it is never wired as a
    // clickable button here.
    view = finder.findRequiredView(source, R.id.m_btnPay, "field 'm_btnPay'");
    target.m_btnPay = finder.castView(view, R.id.m_btnPay, "field 'm_btnPay'");
    // The eight fee rows follow one pattern: tvNameN is the label, tvN is the amount, and layoutN
    // is the row container whose visibility the activity toggles.
    view = finder.findRequiredView(source, R.id.tvName1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tvName1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.tvName2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tvName2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.tvName3, "field 'tvName3'");
    target.tvName3 = finder.castView(view, R.id.tvName3, "field 'tvName3'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    view = finder.findRequiredView(source, R.id.tvName4, "field 'tvName4'");
    target.tvName4 = finder.castView(view, R.id.tvName4, "field 'tvName4'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4'");
    target.layout4 = finder.castView(view, R.id.layout4, "field 'layout4'");
    view = finder.findRequiredView(source, R.id.tvName5, "field 'tvName5'");
    target.tvName5 = finder.castView(view, R.id.tvName5, "field 'tvName5'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.layout5, "field 'layout5'");
    target.layout5 = finder.castView(view, R.id.layout5, "field 'layout5'");
    view = finder.findRequiredView(source, R.id.tvName6, "field 'tvName6'");
    target.tvName6 = finder.castView(view, R.id.tvName6, "field 'tvName6'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.layout6, "field 'layout6'");
    target.layout6 = finder.castView(view, R.id.layout6, "field 'layout6'");
    view = finder.findRequiredView(source, R.id.tvName7, "field 'tvName7'");
    target.tvName7 = finder.castView(view, R.id.tvName7, "field 'tvName7'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.layout7, "field 'layout7'");
    target.layout7 = finder.castView(view, R.id.layout7, "field 'layout7'");
    view = finder.findRequiredView(source, R.id.tvName8, "field 'tvName8'");
    target.tvName8 = finder.castView(view, R.id.tvName8, "field 'tvName8'");
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
    view = finder.findRequiredView(source, R.id.layout8, "field 'layout8'");
    target.layout8 = finder.castView(view, R.id.layout8, "field 'layout8'");
    // top_left_layout is not stored in any field. Only a listener is attached to it, which is why
    // the description says method rather than field.
    view = finder.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been passed on,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          // The clicked view is passed through unchanged, so the activity's onClick can switch on
          // its id.
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Nulls every field bound in inject so the activity no longer points at views of a discarded
   * layout. The click listener set on top_left_layout is not removed here.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tv_type = null;
    target.tv_name = null;
    target.tv_fromaddress = null;
    target.tv_toaddress = null;
    target.price = null;
    target.tv_time = null;
    target.tv_pay = null;
    target.m_btnPay = null;
    target.tvName1 = null;
    target.tv1 = null;
    target.layout1 = null;
    target.tvName2 = null;
    target.tv2 = null;
    target.layout2 = null;
    target.tvName3 = null;
    target.tv3 = null;
    target.layout3 = null;
    target.tvName4 = null;
    target.tv4 = null;
    target.layout4 = null;
    target.tvName5 = null;
    target.tv5 = null;
    target.layout5 = null;
    target.tvName6 = null;
    target.tv6 = null;
    target.layout6 = null;
    target.tvName7 = null;
    target.tv7 = null;
    target.layout7 = null;
    target.tvName8 = null;
    target.tv8 = null;
    target.layout8 = null;
  }
}
