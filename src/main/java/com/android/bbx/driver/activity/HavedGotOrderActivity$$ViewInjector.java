/*
 * Binds HavedGotOrderActivity's list, pull-to-refresh container and empty-state view, and wires
 * two header controls to the activity's onClick. Each click listener is a Butter Knife
 * DebouncingOnClickListener, which drops a repeat click that arrives before the previous one has
 * been handled. All required lookups fail with the quoted field or method description when a view
 * id is absent from the layout.
 */
package com.android.bbx.driver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

/**
 * Methods for use by Butter Knife. <strong>You should not call these
 * explicitly.</strong>
 */
public class HavedGotOrderActivity$$ViewInjector<T extends com.android.bbx.driver.activity.HavedGotOrderActivity>
        extends BaseActivity$$ViewInjector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base injector runs first, so the inherited header views are bound before these.
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.MyListView, "field 'mMyListView'");
        target.mMyListView = finder.castView(view, R.id.MyListView, "field 'mMyListView'");

        view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
        target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");

        view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
        target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");

        // Both header controls call the same onClick, which tells them apart by view id. The
        // description names the method rather than a field because no field receives this view.
        view = finder.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.top_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the three field references are cleared; the click listeners set in inject stay attached
     * to their views.
     */
    public void reset(T target) {
        super.reset(target);
        target.mMyListView = null;
        target.pullToRefreshLayout = null;
        target.nodata = null;
    }
}
