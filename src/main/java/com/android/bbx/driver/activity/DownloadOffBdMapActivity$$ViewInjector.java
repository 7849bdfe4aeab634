/*
 * Binds the activity's views to its fields by resource id, after the base class has bound its own
 * views, and sends clicks on the back-button layout to the activity's onClick. reset clears those
 * same fields again.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

public class DownloadOffBdMapActivity$$ViewInjector<T extends DownloadOffBdMapActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * findRequiredView throws when the id is missing from the layout, and the quoted description
   * names the field in that error. castView converts the view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base activity's fields are set before this class adds its own.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.top_left, "field 'tx_mine'");
    target.tx_mine = finder.castView(view, R.id.top_left, "field 'tx_mine'");
    view = finder.findRequiredView(source, R.id.top_right, "field 'tx_more'");
    target.tx_more = finder.castView(view, R.id.top_right, "field 'tx_more'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'tx_title'");
    target.tx_title = finder.castView(view, R.id.top_title, "field 'tx_title'");
    view = finder.findRequiredView(source, R.id.school_friend_member, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.school_friend_member, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.school_friend_sidrbar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.school_friend_sidrbar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.school_friend_member_search_input, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.school_friend_member_search_input, "field 'mEditText'");
    // The school_friend_dialog view goes into mSearchInput, which is the TextView the side bar
    // writes the touched letter into.
    view = finder.findRequiredView(source, R.id.school_friend_dialog, "field 'mSearchInput'");
    target.mSearchInput = finder.castView(view, R.id.school_friend_dialog, "field 'mSearchInput'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lv_search'");
    target.lv_search = finder.castView(view, R.id.lv_search, "field 'lv_search'");
    view = finder.findRequiredView(source, R.id.imgSearch, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.imgSearch, "field 'imgSearch'");
    // Only top_left_layout gets a listener. The debouncing listener ignores clicks that arrive in
    // quick succession, so a double tap cannot call onClick twice.
    view = finder.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the nine fields that inject set. The click listener on top_left_layout is left on the
   * view.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tx_mine = null;
    target.tx_more = null;
    target.tx_title = null;
    target.mListView = null;
    target.mSideBar = null;
    target.mEditText = null;
    target.mSearchInput = null;
    target.lv_search = null;
    target.imgSearch = null;
  }
}
