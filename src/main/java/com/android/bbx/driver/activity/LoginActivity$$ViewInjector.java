/*
 * Binds LoginActivity's views and click handling for ButterKnife. inject looks up each view by its
 * resource id in source, casts it, and stores it in the matching field of target. The five
 * clickable text views also get a debouncing listener that forwards to target.onClick. reset
 * clears those fields. Both methods call the base class first, so the base class's bindings are
 * made and cleared along with these.
 */
package com.android.bbx.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bbx.driver.BaseActivity$$ViewInjector;
import com.android.bbxpc_gwc_driver.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> extends BaseActivity$$ViewInjector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        target.et_usernum = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_usernum, "field 'et_usernum'"), R.id.et_usernum, "field 'et_usernum'");
        // The et_code field is bound to the view whose id is et_userpwd; the description string
        // names the field only for the error message.
        target.et_code = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_userpwd, "field 'et_code'"), R.id.et_userpwd, "field 'et_code'");
        View view;
        // findRequiredView throws when the id is missing from the layout, so removing any of these
        // views makes inject fail.
        view = finder.findRequiredView(source, R.id.login_tx_btn, "field 'login_tx_btn' and method 'onClick'");
        target.login_tx_btn = (TextView) finder.castView(view, R.id.login_tx_btn, "field 'login_tx_btn'");
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_agreement, "field 'login_agreement' and method 'onClick'");
        target.login_agreement = (TextView) finder.castView(view, R.id.login_agreement, "field 'login_agreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.driverAdd, "field 'driverAdd' and method 'onClick'");
        target.driverAdd = (TextView) finder.castView(view, R.id.driverAdd, "field 'driverAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'onClick'");
        target.forgetPwd = (TextView) finder.castView(view, R.id.forgetPwd, "field 'forgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
        target.tv_code = (TextView) finder.castView(view, R.id.tv_code, "field 'tv_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in inject stay attached to the
     * views.
     */
    @Override public void reset(T target) {
        super.reset(target);
        target.et_usernum = null;
        target.et_code = null;
        target.login_tx_btn = null;
        target.login_agreement = null;
        target.driverAdd = null;
        target.forgetPwd = null;
        target.tv_code = null;
    }
}
