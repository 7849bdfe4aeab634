/*
 * Fills and clears the view fields of a NotifyMsgAdapter row holder. inject finds each of the five
 * ids in source through the finder and casts the result into the field of the same name, so a row
 * layout without one of them fails when it is bound; reset sets the same five fields back to null.
 */
package com.android.bbx.driver.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bbxpc_gwc_driver.R;

public class NotifyMsgAdapter$ViewHolder$$ViewInjector<T extends NotifyMsgAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Runs when the ViewHolder constructor calls ButterKnife.inject; the string given with each id
   * only names the field in the finder's error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msgLogo, "field 'msgLogo'");
    target.msgLogo = finder.castView(view, R.id.msgLogo, "field 'msgLogo'");
    view = finder.findRequiredView(source, R.id.msgTitle, "field 'msgTitle'");
    target.msgTitle = finder.castView(view, R.id.msgTitle, "field 'msgTitle'");
    view = finder.findRequiredView(source, R.id.msgClose, "field 'msgClose'");
    target.msgClose = finder.castView(view, R.id.msgClose, "field 'msgClose'");
    view = finder.findRequiredView(source, R.id.msgContent, "field 'msgContent'");
    target.msgContent = finder.castView(view, R.id.msgContent, "field 'msgContent'");
    view = finder.findRequiredView(source, R.id.mLinear, "field 'mLinear'");
    target.mLinear = finder.castView(view, R.id.mLinear, "field 'mLinear'");
  }

  @Override public void reset(T target) {
    target.msgLogo = null;
    target.msgTitle = null;
    target.msgClose = null;
    target.msgContent = null;
    target.mLinear = null;
  }
}
