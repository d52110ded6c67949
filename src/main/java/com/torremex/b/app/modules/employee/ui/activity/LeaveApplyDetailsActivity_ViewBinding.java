/*
 * Binds the views of the leave application details screen onto LeaveApplyDetailsActivity's fields
 * and clears them again. The constructor looks up each view by id in the given root and assigns it
 * to the matching field. unbind may be called at most once; after it, the activity's view fields
 * are null.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class LeaveApplyDetailsActivity_ViewBinding implements Unbinder {
    private LeaveApplyDetailsActivity target;

    @UiThread
    public LeaveApplyDetailsActivity_ViewBinding(LeaveApplyDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // requested class, and the quoted text names the field in that error. Note that mTvName is
        // bound to the et_name id.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mTvName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tvClassName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tvKs'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
        target.tvApproveUserName = Utils.findRequiredViewAsType(source, R.id.tv_approveUserName, "field 'tvApproveUserName'", TextView.class);
        target.tvApproveDateTime = Utils.findRequiredViewAsType(source, R.id.tv_approveDateTime, "field 'tvApproveDateTime'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
        target.tvStats = Utils.findRequiredViewAsType(source, R.id.tv_stats, "field 'tvStats'", TextView.class);
        target.llApproveUserName = Utils.findRequiredViewAsType(source, R.id.ll_approveUserName, "field 'llApproveUserName'", LinearLayout.class);
        target.llApproveDateTime = Utils.findRequiredViewAsType(source, R.id.ll_approveDateTime, "field 'llApproveDateTime'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LeaveApplyDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared only
        // once. Nulling target before the fields also drops the binding's own reference to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.tvClassName = null;
        target.tvTime = null;
        target.tvKs = null;
        target.tvReason = null;
        target.tvCreateDate = null;
        target.tvApproveUserName = null;
        target.tvApproveDateTime = null;
        target.mImageView = null;
        target.tvStats = null;
        target.llApproveUserName = null;
        target.llApproveDateTime = null;
    }
}
