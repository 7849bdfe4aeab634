/*
 * Binds the three text views of an OfficialMessageAdpater row holder. inject finds
 * officialmsgTitle, officialmsgContext and officialmsgunRead in source, failing if one is missing,
 * and casts each into its field; reset nulls all three.
 */
package com.android.bbx.driver.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bbxpc_gwc_driver.R;

public class OfficialMessageAdpater$ViewHolder$$ViewInjector<T extends OfficialMessageAdpater.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Runs when the ViewHolder constructor calls ButterKnife.inject with this holder.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.officialmsgTitle, "field 'officialmsgTitle'");
    target.officialmsgTitle = finder.castView(view, R.id.officialmsgTitle, "field 'officialmsgTitle'");
    view = finder.findRequiredView(source, R.id.officialmsgContext, "field 'officialmsgContext'");
    target.officialmsgContext = finder.castView(view, R.id.officialmsgContext, "field 'officialmsgContext'");
    view = finder.findRequiredView(source, R.id.officialmsgunRead, "field 'officialmsgunRead'");
    target.officialmsgunRead = finder.castView(view, R.id.officialmsgunRead, "field 'officialmsgunRead'");
  }

  @Override public void reset(T target) {
    target.officialmsgTitle = null;
    target.officialmsgContext = null;
    target.officialmsgunRead = null;
  }
}
