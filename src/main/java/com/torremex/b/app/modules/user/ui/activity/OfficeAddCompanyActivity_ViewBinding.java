/*
 * Binds OfficeAddCompanyActivity's form fields, title and submit button from the inflated layout
 * and sends submit clicks to onClickSubmit. Every lookup is required, so a missing id or wrong
 * type fails during binding. unbind nulls the fields, removes the listener and may run only once.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class OfficeAddCompanyActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind throws.
     */
    private OfficeAddCompanyActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View submitView;

    @UiThread
    public OfficeAddCompanyActivity_ViewBinding(final OfficeAddCompanyActivity target, View source) {
        this.target = target;

        View view;
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'mEtCompanyName'", EditText.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mEtUserName'", EditText.class);
        target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_userMobile, "field 'mEtUserMobile'", EditText.class);
        target.mEtRemaks = Utils.findRequiredViewAsType(source, R.id.et_remaks, "field 'mEtRemaks'", EditText.class);
        target.mEtUserBasicSalary = Utils.findRequiredViewAsType(source, R.id.et_userBasicSalary, "field 'mEtUserBasicSalary'", EditText.class);
        target.mEtUserRoyaltyRatePercent = Utils.findRequiredViewAsType(source, R.id.et_userRoyaltyRatePercent, "field 'mEtUserRoyaltyRatePercent'", EditText.class);
        // A single lookup serves both the tvSubmit field and the click binding, so this id must
        // exist and, for the cast below, be a TextView.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickSubmit'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // Debouncing ignores a second tap that lands before the first click has been dispatched,
        // so a quick double tap submits the form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeAddCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.mEtCompanyName = null;
        target.mEtUserName = null;
        target.mEtUserMobile = null;
        target.mEtRemaks = null;
        target.mEtUserBasicSalary = null;
        target.mEtUserRoyaltyRatePercent = null;
        target.tvSubmit = null;
        target.tvTitle = null;

        // Removing the listener drops its captured reference to the activity held through the
        // submit view.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
