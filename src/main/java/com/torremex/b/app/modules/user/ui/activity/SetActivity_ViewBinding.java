/*
 * Connects SetActivity to its inflated layout. The constructor looks up each required view by id,
 * stores into the activity's fields the views SetActivity reads, and attaches click listeners that
 * call the matching handler methods. Each view with a listener is also kept in a private field so
 * that unbind can detach the listener later. unbind undoes this work once and marks the binding as
 * cleared, so a second call fails.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run; its value doubles as the already-unbound flag.
     */
    private SetActivity target;

    /**
     * These are kept only so unbind can remove the listeners; most of these rows have no matching
     * activity field.
     */
    private View llFunctionSwitchView;
    private View languageSettingsView;
    private View replacePwdView;
    private View cleanCacheView;
    private View aboutUsView;
    private View feedbackView;
    private View logoutView;
    private View replaceAccountView;

    /**
     * Every lookup is required, so a layout missing any of these ids makes the constructor throw
     * instead of leaving a null field or a row that does nothing.
     */
    @UiThread
    public SetActivity_ViewBinding(SetActivity target, View source) {
        this.target = target;

        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // so a failure message points at either use.
        View view = Utils.findRequiredView(source, R.id.ll_FunctionSwitch, "field 'llFunctionSwitch' and method 'onlickFunctionSwitch'");
        target.llFunctionSwitch = Utils.castView(view, R.id.ll_FunctionSwitch, "field 'llFunctionSwitch'", LinearLayout.class);
        llFunctionSwitchView = view;
        // ButterKnife's debouncing listener collapses rapid repeated clicks into one doClick call,
        // so a double tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlickFunctionSwitch();
            }
        });
        // This divider is bound as a plain View, so no cast is needed.
        target.vFunctionSwitch = Utils.findRequiredView(source, R.id.v_FunctionSwitch, "field 'vFunctionSwitch'");
        target.tvLanguageSettings = Utils.findRequiredViewAsType(source, R.id.tv_language_settings, "field 'tvLanguageSettings'", TextView.class);
        // The local view variable is reused for each click-only row; only the stored field keeps
        // each one reachable for unbind.
        view = Utils.findRequiredView(source, R.id.ll_language_settings, "method 'onclickLanguageSettings'");
        languageSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickLanguageSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_replace_pwd, "method 'replacePwd'");
        replacePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.replacePwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'cleanCache'");
        cleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'aboutus'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutus();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'feedback'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_logout, "method 'logout'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        // This second row also calls logout, so it needs its own field and listener.
        view = Utils.findRequiredView(source, R.id.lly_replace_account, "method 'logout'");
        replaceAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetActivity target = this.target;
        // Calling unbind twice throws here rather than touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding counts as unbound even if a
        // later step throws.
        this.target = null;

        target.tvCache = null;
        target.tvUserPhone = null;
        target.llFunctionSwitch = null;
        target.vFunctionSwitch = null;
        target.tvLanguageSettings = null;

        // Listeners are removed from the views themselves, which drops the anonymous listeners
        // that hold the activity.
        llFunctionSwitchView.setOnClickListener(null);
        llFunctionSwitchView = null;
        languageSettingsView.setOnClickListener(null);
        languageSettingsView = null;
        replacePwdView.setOnClickListener(null);
        replacePwdView = null;
        cleanCacheView.setOnClickListener(null);
        cleanCacheView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        replaceAccountView.setOnClickListener(null);
        replaceAccountView = null;
    }
}
