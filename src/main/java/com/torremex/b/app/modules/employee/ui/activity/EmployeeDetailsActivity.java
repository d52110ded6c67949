/*
 * Shows one employee's profile, pay figures, position history and up to two latest log entries,
 * loaded through the presenter. The intent extras pick the mode: with "UserId" it calls
 * editEmployeeDetails, otherwise loadEmployeeDetails with "EmployeeId". Both presenter callbacks,
 * showEmployeeDetails and onEmployeeEdited, render the same way. The rendered entity and its phone
 * number are kept in fields that the dial button, edit menu and history link read later. The
 * screen registers with EventBus in initView and unregisters in onDestroy, and an IntValueHolderD
 * event either closes the screen or repeats the load.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.IntValueHolderD;
import com.torremex.b.app.modules.employee.component.DaggerEmployeeDetailsComponent;
import com.torremex.b.app.modules.employee.contract.EmployeeDetailsContract;
import com.torremex.b.app.modules.employee.module.EmployeeDetailsModule;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.presenter.EmployeeDetailsPresenter;
import com.torremex.b.app.modules.user.ui.activity.UserHistoryActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工详情
 *
 */

public class EmployeeDetailsActivity extends BaseToolbarActivity<EmployeeDetailsPresenter> implements EmployeeDetailsContract.View {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.image_call)
    ImageView mImageCall;
    /**
     * Made visible in showEmployeeDetails only when the entity has logs and the user holds the
     * history permission; clicks go to onclickMore.
     */
    @BindView(R.id.img_log_more)
    ImageView mImgLogMore;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_history_1_1)
    TextView mTvHistory_1_1;
    @BindView(R.id.tv_history_1_2)
    TextView mTvHistory_1_2;
    @BindView(R.id.tv_history_2_1)
    TextView mTvHistory_2_1;
    @BindView(R.id.tv_history_2_2)
    TextView mTvHistory_2_2;

    @BindView(R.id.tv_finance_1)
    TextView mTvFinance_1;
    @BindView(R.id.tv_finance_2)
    TextView mTvFinance_2;
    @BindView(R.id.tv_finance_3)
    TextView mTvFinance_3;

    @BindView(R.id.ll_history_1)
    LinearLayout llHistory1;
    @BindView(R.id.ll_history_2)
    LinearLayout llHistory2;
    @BindView(R.id.ll_history_nodata)
    LinearLayout llHistoryNodata;
    @BindView(R.id.tv_other_phone)
    TextView mTvOtherPhone;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_Enrolment)
    TextView mTvEnrolment;
    @BindView(R.id.tv_nowMonthDX)
    TextView mTvNowMonthDX;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_finance_0)
    TextView mTvFinance_0;

    /**
     * Handed to PermissionUtils.callPhone by the dial button and set to null in onDestroy.
     */
    RxPermissions rxPermissions;
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    /**
     * Phone number of the last rendered entity; it stays null until showEmployeeDetails runs, and
     * the dial button does nothing while it is null.
     */
    private String mobile;
    @BindView(R.id.ll_teacher_ksf)
    LinearLayout llTeacherKsf;
    /**
     * Last-month counterparts of the finance rows; unlike tv_finance_0, these are filled on every
     * render regardless of the teacher flag.
     */
    @BindView(R.id.tv_LastMonth_finance_0)
    TextView mTvLastMonthFinance_0;
    @BindView(R.id.tv_LastMonth_finance_1)
    TextView mTvLastMonthFinance_1;
    @BindView(R.id.tv_LastMonth_finance_2)
    TextView mTvLastMonthFinance_2;



    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view so the presenter can be
        // injected into mPresenter.
        DaggerEmployeeDetailsComponent
                .builder()
                .appComponent(appComponent)
                .employeeDetailsModule(new EmployeeDetailsModule(this))
                .build()
                .inject(this);
    }


    /**
     * Read from the intent in initView; initData depends on these, so initView has to run before
     * it.
     */
    private String employeeId;
    private String employeeName;
    /**
     * When non-null, the screen works in user mode: it loads with editEmployeeDetails, hides the
     * call button and offers no edit menu.
     */
    private String userId;
    /**
     * The last entity passed to showEmployeeDetails; the edit menu and the history link read it.
     */
    private EmployeeEntity employee;

    @Override
    public void initView() {
        employeeId = getIntent().getStringExtra("EmployeeId");
        employeeName = getIntent().getStringExtra("EmployeeName");

        userId = getIntent().getStringExtra("UserId");

        mImageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing the button before details arrive is ignored, because there is no number
                // to dial yet.
                if (mobile == null) {
                    return;
                }

                // The dialer opens only from the success callback, once the phone permission is
                // granted; both failure callbacks leave the screen unchanged.
                PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {

                        // ACTION_DIAL opens the dialer with the number filled in from a "tel:"
                        // URI; the user still confirms the call.
                        Intent callPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        startActivity(callPhone);

                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, rxPermissions);
            }
        });

        // Paired with the unregister in onDestroy so the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxPermissions = null;

        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_employee_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // User mode is decided only by whether the "UserId" extra was present, not by its content.
        if (userId != null) {
            mPresenter.editEmployeeDetails(userId);
            mImageCall.setVisibility(View.INVISIBLE);
        } else {
            mPresenter.loadEmployeeDetails(employeeId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit item appears only outside user mode and with the edit permission; returning
        // true still shows a menu that has no items.
        if (userId == null && AuthenticationUtils.hasPermission("app:employee:edit")) {
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            Intent intent = new Intent(this, EmployeeAddActivity.class);
            // The edit screen gets the whole entity under "userObj", including the EmployeeId
            // stamped on it in showEmployeeDetails.
            intent.putExtra("userObj",employee);
            AppUtils.startActivity(this, intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public Activity getActivity() {
        return this;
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

    @Override
    public void showEmployeeDetails(EmployeeEntity entity) {
        mobile = entity.getMobile();
        employee = entity;
        // Copies the intent's EmployeeId onto the entity so the edit screen receives it; in user
        // mode that value is null.
        employee.setEmployeeId(employeeId);

        mTvName.setText(entity.getName());
        // Only the exact string "1" means full time; any other value, null included, shows part
        // time.
        mTvWorkType.setText(getString("1".equals(entity.getWorkType()) ? R.string.full_time : R.string.part_time));
        // The percent sign is appended to the raw value, e.g. 15 shows "15%".
        mTvEnrolment.setText(entity.getRoyaltyRatePercent() + "%");
        mTvNowMonthDX.setText(getString(R.string.currency_symbol) + entity.getBasicSalary());
        mTvContact.setText(entity.getMobile());
        tvZw.setText(entity.getZw());

        // This row is only ever made visible here, so once shown it stays visible on later renders
        // even if the flag changes.
        if ("1".equals(entity.getHasTeacher())) {
            mTvFinance_0.setText(getString(R.string.currency_symbol) + " " + entity.getNowMonthKsf());
            llTeacherKsf.setVisibility(View.VISIBLE);
        }
        // Each amount is the currency symbol, a space and the value as text, unlike tv_nowMonthDX
        // above, which has no space.
        mTvFinance_1.setText(getString(R.string.currency_symbol) + " " + entity.getNowMonthTc());
        mTvFinance_2.setText(getString(R.string.currency_symbol) + " " + entity.getNowMonthSalary());
        mTvFinance_3.setText(getString(R.string.currency_symbol) + " " + entity.getNowYearSalary());

        mTvLastMonthFinance_0.setText(getString(R.string.currency_symbol) + " " + entity.getLastMonthKsf());
        mTvLastMonthFinance_1.setText(getString(R.string.currency_symbol) + " " + entity.getLastMonthTc());
        mTvLastMonthFinance_2.setText(getString(R.string.currency_symbol) +  " " + entity.getLastMonthpaySalary());


        mTvOtherPhone.setText(entity.getEmergencyPhone());
        mTvRemark.setText(entity.getRemarks());
        mTvBirthday.setText(entity.getBirthday());
        mTvSex.setText(entity.getSex());

        LayoutInflater inflater = LayoutInflater.from(this);
        // Clearing first keeps a reload or an edit callback from adding the position rows a second
        // time.
        llJob.removeAllViews();
        //职位
        for (int i = 0; entity.getZwList() != null && i < entity.getZwList().size(); i++) {

            // Inflated without a parent, so layout params are set by hand: full width and 33dp
            // converted to pixels.
            View view = inflater.inflate(R.layout.include_employee_details_item, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtils.dip2px(this, 33)
            ));

            TextView tvTime = (TextView) view.findViewById(R.id.tv_job_time);
            TextView tvName = (TextView) view.findViewById(R.id.tv_job_name);

            tvTime.setText(entity.getZwList().get(i).getZwDate());
            tvName.setText(entity.getZwList().get(i).getZw());

            llJob.addView(view);
        }
        // The section is hidden when the list is null or empty, matching the loop, which added
        // nothing in that case.
        if (entity.getZwList() != null && entity.getZwList().size() > 0) {
            llJob.setVisibility(View.VISIBLE);
        } else {
            llJob.setVisibility(View.GONE);
        }

        // logCount decides whether the history block shows at all, while logList supplies the
        // rows; with no logs only the no-data row is visible.
        if (entity.getLogCount() > 0) {

            if (AuthenticationUtils.hasPermission("app:employee:history")) {
                mImgLogMore.setVisibility(View.VISIBLE);
                mTvMore.setEnabled(true);
            }

            // Only the first two log entries are shown, in list order; row one takes index 0 and
            // row two takes index 1.
            if (entity.getLogList().size() > 0) {
                EmployeeEntity.LogListBean logBean = entity.getLogList().get(0);
                llHistory1.setVisibility(View.VISIBLE);
                mTvHistory_1_1.setText(logBean.getContent());
                mTvHistory_1_2.setText(logBean.getCreateDate());
                mTvHistory_1_1.setVisibility(View.VISIBLE);
                mTvHistory_1_2.setVisibility(View.VISIBLE);
            }

            if (entity.getLogList().size() > 1) {
                llHistory2.setVisibility(View.VISIBLE);
                EmployeeEntity.LogListBean logBean = entity.getLogList().get(1);
                mTvHistory_2_1.setText(logBean.getContent());
                mTvHistory_2_2.setText(logBean.getCreateDate());
                mTvHistory_2_1.setVisibility(View.VISIBLE);
                mTvHistory_2_2.setVisibility(View.VISIBLE);
            } else {
                // With a single entry the second row is hidden so stale text from an earlier
                // render is not left showing.
                llHistory2.setVisibility(View.GONE);
            }

            llHistoryNodata.setVisibility(View.GONE);
        } else {
            llHistory1.setVisibility(View.GONE);
            llHistory2.setVisibility(View.GONE);
            llHistoryNodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onEmployeeEdited(EmployeeEntity entity) {
        // An edit result is rendered exactly like a first load.
        showEmployeeDetails(entity);
    }

    @OnClick({R.id.img_log_more,R.id.tv_more})
    void onclickMore() {
        Intent intent = new Intent(this, UserHistoryActivity.class);
        // The history screen is keyed by the entity's userId, not by the EmployeeId extra.
        intent.putExtra("userId", employee.getUserId());
        AppUtils.startActivity(this, intent);
    }

    /**
     * Delivered on the main thread because the handler may call finish or start a presenter load
     * that updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderD event) {

        // The default value closes the screen. Any other value reloads the same way initData does.
        if (event.getValue() == IntValueHolderD.defaultValue) {
            finish();
        } else if (userId != null) {
            mPresenter.editEmployeeDetails(userId);
        } else {
            mPresenter.loadEmployeeDetails(employeeId);
        }
    }
    
}
