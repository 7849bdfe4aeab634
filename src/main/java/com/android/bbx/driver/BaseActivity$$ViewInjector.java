/*
 * Binds the eight title-bar and root views of a BaseActivity to its public fields, and clears them
 * again. inject looks up each view by resource id in the given source, casts it to the field's
 * declared widget type and stores it on the target. reset nulls the same eight fields so the views
 * can be released.
 */
package com.android.bbx.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bbxpc_gwc_driver.R;

public class BaseActivity$$ViewInjector<T extends BaseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent, so every
    // one of these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.top_left, "field 'tx_mine'");
    target.tx_mine = (TextView) finder.castView(view, R.id.top_left, "field 'tx_mine'");
    view = finder.findRequiredView(source, R.id.top_right, "field 'tx_more'");
    target.tx_more = (TextView) finder.castView(view, R.id.top_right, "field 'tx_more'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'tx_title'");
    target.tx_title = (TextView) finder.castView(view, R.id.top_title, "field 'tx_title'");
    view = finder.findRequiredView(source, R.id.top_left_layout, "field 'top_left_layout'");
    target.top_left_layout = (LinearLayout) finder.castView(view, R.id.top_left_layout, "field 'top_left_layout'");
    view = finder.findRequiredView(source, R.id.top_left_me, "field 'top_left_me'");
    target.top_left_me = (ImageView) finder.castView(view, R.id.top_left_me, "field 'top_left_me'");
    view = finder.findRequiredView(source, R.id.top_logo, "field 'top_logo'");
    target.top_logo = (ImageView) finder.castView(view, R.id.top_logo, "field 'top_logo'");
    view = finder.findRequiredView(source, R.id.top_left_back, "field 'top_left_back'");
    target.top_left_back = (ImageView) finder.castView(view, R.id.top_left_back, "field 'top_left_back'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * This must clear exactly the fields that inject sets, so a field added to one method needs a
   * matching line in the other.
   */
  @Override public void reset(T target) {
    target.tx_mine = null;
    target.tx_more = null;
    target.tx_title = null;
    target.top_left_layout = null;
    target.top_left_me = null;
    target.top_logo = null;
    target.top_left_back = null;
    target.mRelativeLayout = null;
  }
}
