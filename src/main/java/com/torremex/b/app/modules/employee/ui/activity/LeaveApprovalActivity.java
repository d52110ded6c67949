/*
 * Lets the user approve or reject one leave application. initView reads the application from the
 * "LeaveApplyObj" intent extra and fills the text views. Each button sends the application's id
 * with a decision code to the presenter. When the presenter reports back through
 * showApprovalResult, the screen confirms, notifies other screens through EventBus and closes.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.LeaveApplyChangedEvent;
import com.torremex.b.app.modules.employee.contract.LeaveApprovalContract;
import com.torremex.b.app.modules.employee.component.DaggerLeaveApprovalComponent;
import com.torremex.b.app.modules.employee.module.LeaveApprovalModule;
import com.torremex.b.app.modules.employee.model.entity.LeaveApplyEntity;
import com.torremex.b.app.modules.employee.presenter.LeaveApprovalPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class LeaveApprovalActivity extends BaseToolbarActivity<LeaveApprovalPresenter> implements LeaveApprovalContract.View {
    @BindView(R.id.et_name)
    TextView mTvName;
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

    /**
     * Set once in initView from the intent; the approve and reject handlers read its id.
     */
    private LeaveApplyEntity.ApplyListBean leaveApply;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLeaveApprovalComponent
            .builder()
            .appComponent(appComponent)
            .leaveApprovalModule(new LeaveApprovalModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initView() {
        leaveApply = (LeaveApplyEntity.ApplyListBean) getIntent().getSerializableExtra("LeaveApplyObj");
        // Without the extra, the views keep their layout defaults.
        if(leaveApply == null) {
            return;
        }

        mTvName.setText(leaveApply.getUserName());
        tvClassName.setText(leaveApply.getCourseName() + " " + leaveApply.getClassName());
        // The date and weekday are joined with no space between them, and a single space comes
        // before the time.
        tvTime.setText(leaveApply.getLeaveDate() + leaveApply.getWeekDay() + " " + leaveApply.getLeaveTime());
        tvKs.setText(leaveApply.getLeaveCourseHour());
        tvReason.setText(leaveApply.getReason());
        tvCreateDate.setText(leaveApply.getCreateDate());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_leave_approval;
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @OnClick(R.id.tv_approval)
    void onClickApproval() {
        // Decision code "1" approves; the reject handler below sends "2" for the same id.
        mPresenter.approveLeave(leaveApply.getId(), "1");
    }

    @OnClick(R.id.tv_reject)
    void onClickReject() {
        mPresenter.approveLeave(leaveApply.getId(), "2");
    }

    @Override
    public void showApprovalResult(String result) {
        // The result text is ignored, and any callback here is treated as success.
        showMessage(getString(R.string.Successful_operation));

        // LeaveApplyListActivity listens for this event and reloads both of its tabs.
        EventBus.getDefault().post(new LeaveApplyChangedEvent());

        this.finish();
    }
}
