/*
 * Shows a user's profile. initData asks the presenter to load it, and showMyUserInfo fills the
 * labelled text views with personal data, pay figures, job entries and up to two log entries. The
 * mobile number and the whole record are stored for two uses. The call icon dials that number once
 * the phone permission is granted, and the rl_3 row opens UserHistoryActivity for this user. Both
 * handlers do nothing until the data has arrived.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.contract.MyUserInfoContract;
import com.torremex.app.modules.user.component.DaggerMyUserInfoComponent;
import com.torremex.b.app.modules.user.di.module.MyUserInfoModule;
import com.torremex.b.app.modules.user.model.entity.MyUserInfoEntity;
import com.torremex.app.modules.user.presenter.MyUserInfoPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 我的个人信息
 */
public class MyUserInfoActivity extends BaseToolbarActivity<MyUserInfoPresenter> implements MyUserInfoContract.View {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_workType)
    TextView mTvWorkType;
    @BindView(R.id.tv_createDate)
    TextView mTvCreateDate;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_Enrolment)
    TextView mTvEnrolment;
    @BindView(R.id.tv_nowMonthDX)
    TextView mTvNowMonthDX;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_finance_0)
    TextView mTvFinance_0;
    @BindView(R.id.tv_finance_1)
    TextView mTvFinance_1;
    @BindView(R.id.tv_finance_2)
    TextView mTvFinance_2;
    @BindView(R.id.tv_finance_3)
    TextView mTvFinance_3;
    @BindView(R.id.tv_other_phone)
    TextView mTvOtherPhone;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_job_time)
    TextView mTvJobTime;
    @BindView(R.id.tv_history_1_1)
    TextView mTvHistory_1_1;
    @BindView(R.id.tv_history_1_2)
    TextView mTvHistory_1_2;
    @BindView(R.id.tv_history_2_1)
    TextView mTvHistory_2_1;
    @BindView(R.id.tv_history_2_2)
    TextView mTvHistory_2_2;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.img_log_more)
    ImageView mImgLogMore;
    /**
     * Both stay null until showMyUserInfo runs, and the click handlers return early while they are
     * null.
     */
    private String mobile;
    private MyUserInfoEntity userInfo;
    /**
     * Passed to PermissionUtils.callPhone for the permission request, and dropped in onDestroy.
     */
    RxPermissions rxPermissions;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyUserInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myUserInfoModule(new MyUserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_my_info;
    }

    @Override
    public void initView() {
        mIvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no number loaded yet there is nothing to dial.
                if (mobile == null) {
                    return ;
                }
                PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still has to place the call. A denial, including never-ask-again, is
                        // silently ignored.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        startActivity(intent);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                },rxPermissions);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadUserInfo();
    }

    @OnClick(R.id.rl_3)
    void onClickJumpHistory(){
        // Before the profile loads there is no userId to pass, so the tap is ignored.
        if (userInfo == null){
            return;
        }
        Intent intent = new Intent(this,UserHistoryActivity.class);
        intent.putExtra("userId",userInfo.getUserId());
        AppUtils.startActivity(this,intent);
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
        AppUtils.makeText(getActivity(),message);
    }

    @Override
    public void showMyUserInfo(MyUserInfoEntity user) {
        userInfo = user;
        mobile = user.getMobile();
        mTvName.setText(user.getName());
        // Work type "1" is shown as full time. Any other value, including null, is shown as part
        // time.
        mTvWorkType.setText(getString(R.string.Nature_of_the_work) + "：" + getString("1".equals(user.getWorkType()) ? R.string.full_time : R.string.part_time));
        mTvCreateDate.setText(getString(R.string.date_of_birth) + "：" + user.getBirthday());
        mTvSex.setText(getString(R.string.gender_colon) + user.getSex());
        // The royalty rate is shown as delivered, followed by a percent sign. For example, 15
        // appears as 15%.
        mTvEnrolment.setText(getString(R.string.Enrollment_commission) + "：" + user.getRoyaltyRatePercent() + "%");
        mTvNowMonthDX.setText(getString(R.string.Basic_salary) + "：" + user.getNowMonthDX() + " " + getString(R.string.yuan));
        mTvContact.setText(getString(R.string.contact_number) + "：" + user.getMobile());

        mTvFinance_0.setText(getString(R.string.This_month_s_class_fee)+ "：" + user.getNowMonthKsf()+ " " + getString(R.string.yuan));
        mTvFinance_1.setText(getString(R.string.This_month_s_commission_income) + "：" + user.getNowMonthTc() + " " + getString(R.string.yuan));
        mTvFinance_2.setText(getString(R.string.Wages_to_be_settled_this_month) + "：" + user.getNowMonthSalary() + " " + getString(R.string.yuan));
        mTvFinance_3.setText(getString(R.string.Settlement_salary_for_the_current_year) + "：" + user.getNowYearSalary() + " " + getString(R.string.yuan));
        mTvOtherPhone.setText(getString(R.string.Other_contact_phone) + "：" + user.getEmergencyPhone());
        mTvRemark.setText(user.getRemarks());
        // Each zw entry is added with a newline after it, and the last newline is then removed.
        // For example, entries A and B give "A\nB\n" and then "A\nB". A null or empty list gives
        // an empty string. A lone "\n" from a single empty entry is not trimmed because of the
        // length > 1 test.
        String job = "";
        for (int i = 0; (user.getZwList() != null) && (i < user.getZwList().size()); i++) {
            job += user.getZwList().get(i).getZw() + "\n";
        }
        if (job.length()>1) {
            job = job.substring(0, job.length() - 1);
        }
        mTvJobTime.setText(job + "");

        // The more icon and link are turned on only for a positive log count. The first two
        // logList entries fill the two history rows, and each row is made visible on its own, so a
        // one-entry list shows only the first row.
        if (user.getLogCount() > 0) {
            mImgLogMore.setVisibility(View.VISIBLE);
            mTvMore.setEnabled(true);
            if (user.getLogList().size() > 0) {
                MyUserInfoEntity.LogListBean logList = user.getLogList().get(0);
                mTvHistory_1_1.setText(logList.getContent());
                mTvHistory_1_2.setText(logList.getCreateDate());
                mTvHistory_1_1.setVisibility(View.VISIBLE);
                mTvHistory_1_2.setVisibility(View.VISIBLE);
            }
            if (user.getLogList().size() > 1) {
                MyUserInfoEntity.LogListBean logList = user.getLogList().get(1);;
                mTvHistory_2_1.setText(logList.getContent());
                mTvHistory_2_2.setText(logList.getCreateDate());
                mTvHistory_2_1.setVisibility(View.VISIBLE);
                mTvHistory_2_2.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the permission helper together with the activity.
        this.rxPermissions = null;
    }

    @Override
    public Activity getActivity() {
        // Returns this activity for calls that need an Activity, such as the toast in showMessage.
        return this;
    }
}
