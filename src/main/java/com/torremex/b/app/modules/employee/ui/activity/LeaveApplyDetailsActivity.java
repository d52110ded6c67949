/*
 * Shows a single leave application passed in through the intent under "LeaveApplyObj", with no
 * presenter, injection or loading. initView does all the work: it copies the application's fields
 * into text views and uses the status string to pick the icon, the label and whether the approver
 * rows show.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.employee.model.entity.LeaveApplyEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;

/**
 * 请假申请详情 页面
 *
 */
public class LeaveApplyDetailsActivity extends BaseToolbarActivity {

    @BindView(R.id.et_name)
    TextView mTvName;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.tv_stats)
    TextView tvStats;
    @BindView(R.id.tv_className)
    TextView tvClassName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ks)
    TextView tvKs;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_createDate)
    TextView tvCreateDate;
    @BindView(R.id.tv_approveUserName)
    TextView tvApproveUserName;
    @BindView(R.id.tv_approveDateTime)
    TextView tvApproveDateTime;

    /**
     * Read from the intent in initView; when it is absent, the views keep their layout defaults.
     */
    private LeaveApplyEntity.ApplyListBean applyBean;
    @BindView(R.id.ll_approveDateTime)
    LinearLayout llApproveDateTime;
    @BindView(R.id.ll_approveUserName)
    LinearLayout llApproveUserName;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_leave_apply_details;
    }

    /**
     * No component is built, so nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView() {

        // The extra must hold a LeaveApplyEntity.ApplyListBean; any other serializable type under
        // this key fails the cast.
        applyBean = (LeaveApplyEntity.ApplyListBean) getIntent().getSerializableExtra("LeaveApplyObj");

        if (applyBean == null) {
            return;
        }

        mTvName.setText(applyBean.getUserName());
        // Course and class are joined with a space, e.g. "Piano" and "A1" give "Piano A1".
        tvClassName.setText(applyBean.getCourseName() + " " + applyBean.getClassName());
        // Date, weekday and time are joined with single spaces into one line.
        tvTime.setText(applyBean.getLeaveDate() + " " + applyBean.getWeekDay() + " " + applyBean.getLeaveTime());
        tvKs.setText(applyBean.getLeaveCourseHour());
        tvReason.setText(applyBean.getReason());
        tvCreateDate.setText(applyBean.getCreateDate());
        // Approver fields are filled for every status but are made visible only in the approved
        // case below.
        tvApproveUserName.setText(applyBean.getApproveUserName());
        tvApproveDateTime.setText(applyBean.getApproveDateTime());

        /**
         * 状态 1：审核通过，2：审核不通过，-1：过期
         */
        switch (applyBean.getStatus()) {
            // Only an approved application shows the approver name and approval time rows.
            case "1":
                mImageView.setImageResource(R.drawable.img_leave_success);
                tvStats.setText(R.string.passed);
                llApproveUserName.setVisibility(View.VISIBLE);
                llApproveDateTime.setVisibility(View.VISIBLE);
                break;
            // Refused and expired share the refused icon and differ only in their label.
            case "2":
                mImageView.setImageResource(R.drawable.img_leave_refused);
                tvStats.setText(R.string.Dismissed);
                break;
            case "-1":
                mImageView.setImageResource(R.drawable.img_leave_refused);
                tvStats.setText(R.string.expired);
                break;
        }
    }

    /**
     * Nothing to load, because all content comes from the intent in initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

}
