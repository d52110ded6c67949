/*
 * Wires LeaveApprovalActivity's text views and its approve and reject buttons to the layout. The
 * constructor finds each view by id, throwing if one is missing or of the wrong type, and routes
 * button clicks to onClickApproval and onClickReject. unbind nulls the fields, detaches both
 * listeners and throws if called twice.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class LeaveApprovalActivity_ViewBinding implements Unbinder {
    private LeaveApprovalActivity target;

    /**
     * These are kept so unbind can remove the click listeners installed here; the buttons are not
     * fields of the activity.
     */
    private View approveButton;
    private View rejectButton;

    @UiThread
    public LeaveApprovalActivity_ViewBinding(LeaveApprovalActivity target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mTvName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tvClassName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tvKs'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
        approveButton = Utils.findRequiredView(source, R.id.tv_approval, "method 'onClickApproval'");
        // DebouncingOnClickListener drops rapid repeat clicks, which helps keep a quick double tap
        // from sending the decision twice.
        approveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickApproval();
            }
        });
        rejectButton = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClickReject'");
        rejectButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickReject();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LeaveApprovalActivity target = this.target;
        // This null check makes a second unbind fail loudly instead of reaching buttons that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.tvClassName = null;
        target.tvTime = null;
        target.tvKs = null;
        target.tvReason = null;
        target.tvCreateDate = null;
        // Removing the listeners stops a late click from calling back into an activity that has
        // been unbound.
        approveButton.setOnClickListener(null);
        approveButton = null;
        rejectButton.setOnClickListener(null);
        rejectButton = null;
    }
}
