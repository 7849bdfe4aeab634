/*
 * Binds the views of MineOrdersActivity's layout to its fields and wires two click targets to its
 * onClick, after the base injector has done its own binding. Every lookup is required, so inject
 * needs a source whose layout already holds all these ids; reset nulls the same fields after the
 * base reset.
 */
package com.android.bbx.driver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

public class MineOrdersActivity$$ViewInjector<T extends MineOrdersActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base injector runs first, so inherited fields are bound before this class's own.
        super.inject(finder, target, source);

        View view;
        // findRequiredView throws when the id is absent from the source, so a layout missing any
        // of these ids fails here rather than leaving a null field; the string only names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.top_left, "field 'tx_mine'");
        target.tx_mine = finder.castView(view, R.id.top_left, "field 'tx_mine'");
        view = finder.findRequiredView(source, R.id.top_right, "field 'tx_more'");
        target.tx_more = finder.castView(view, R.id.top_right, "field 'tx_more'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'tx_title'");
        target.tx_title = finder.castView(view, R.id.top_title, "field 'tx_title'");
        view = finder.findRequiredView(source, R.id.orderhistories_mTextView, "field 'orderhistories_mTextView' and method 'onClick'");
        target.orderhistories_mTextView = finder.castView(view, R.id.orderhistories_mTextView, "field 'orderhistories_mTextView'");
        // This view is both stored and made clickable; debounced clicks go to the activity's
        // onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
        target.orderNum = finder.castView(view, R.id.orderNum, "field 'orderNum'");
        view = finder.findRequiredView(source, R.id.orderMoney, "field 'orderMoney'");
        target.orderMoney = finder.castView(view, R.id.orderMoney, "field 'orderMoney'");
        view = finder.findRequiredView(source, R.id.unPayMoney, "field 'unPayMoney'");
        target.unPayMoney = finder.castView(view, R.id.unPayMoney, "field 'unPayMoney'");
        view = finder.findRequiredView(source, R.id.MyListView, "field 'mMyListView'");
        target.mMyListView = finder.castView(view, R.id.MyListView, "field 'mMyListView'");
        view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
        target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
        // nodata is kept as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
        target.nodata = view;
        // top_left_layout is wired for clicks only and stored in no field.
        view = finder.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void reset(T target) {
        super.reset(target);

        // Only the fields set in inject are nulled; listeners stay on the views.
        target.tx_mine = null;
        target.tx_more = null;
        target.tx_title = null;
        target.orderhistories_mTextView = null;
        target.orderNum = null;
        target.orderMoney = null;
        target.unPayMoney = null;
        target.mMyListView = null;
        target.pullToRefreshLayout = null;
        target.nodata = null;
    }
}
