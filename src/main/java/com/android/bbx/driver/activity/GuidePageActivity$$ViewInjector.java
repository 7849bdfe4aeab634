/*
 * Binds the guide screen's four views into a GuidePageActivity after the base injector has run,
 * and clears those fields again on reset. Each lookup goes through findRequiredView, whose
 * description string names the target field for the error it raises when an id is absent, and then
 * castView converts the view to the field's declared type.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

/**
 * Methods for use by Butter Knife. <strong>You should not call these
 * explicitly.</strong>
 */
public class GuidePageActivity$$ViewInjector<T extends com.android.bbx.driver.activity.GuidePageActivity>
        extends BaseActivity$$ViewInjector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds the inherited fields first, so the base activity's views are set before
        // these four.
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.ScrollLayout, "field 'mScrollLayout'");
        target.mScrollLayout = finder.castView(view, R.id.ScrollLayout, "field 'mScrollLayout'");

        view = finder.findRequiredView(source, R.id.startBtn, "field 'startBtn'");
        target.startBtn = finder.castView(view, R.id.startBtn, "field 'startBtn'");

        view = finder.findRequiredView(source, R.id.mainRLayout, "field 'mainRLayout'");
        target.mainRLayout = finder.castView(view, R.id.mainRLayout, "field 'mainRLayout'");

        // The layout id llayout feeds the pointLLayout field, the container of the page dots.
        view = finder.findRequiredView(source, R.id.llayout, "field 'pointLLayout'");
        target.pointLLayout = finder.castView(view, R.id.llayout, "field 'pointLLayout'");
    }

    public void reset(T target) {
        // Mirrors inject: parent fields are cleared first, then these four, so the activity keeps
        // no view references after reset.
        super.reset(target);
        target.mScrollLayout = null;
        target.startBtn = null;
        target.mainRLayout = null;
        target.pointLLayout = null;
    }
}
