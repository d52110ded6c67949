/*
 * Shows one customer's details, loaded by CustomerDetailsPresenter for the USER_ID extra, with a
 * masked mobile number, follow-up notes, a dial action, an edit menu and a link to the note
 * screen. initView reads the id and name and registers on the EventBus, and initData asks the
 * presenter for the record. showCustomerDetails fills the views and keeps the record, the name and
 * the full mobile number for the edit, note and call actions. A PlaceholderHolderA event reloads
 * the record, and an IntValueHolderC event either closes the screen or reloads it.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.IntValueHolderC;
import com.torremex.b.app.event.PlaceholderHolderA;
import com.torremex.b.app.modules.customer.contract.CustomerInfoContract;
import com.torremex.b.app.modules.customer.di.component.DaggerCustomerDetailsComponent;
import com.torremex.b.app.modules.customer.di.module.CustomerDetailsModule;
import com.torremex.b.app.modules.customer.presenter.CustomerDetailsPresenter;
import com.torremex.b.app.modules.notepad.ui.activity.NotepadActivity;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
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
 * 客户详情
 */
public class CustomerDetailsActivity extends BaseToolbarActivity<CustomerDetailsPresenter> implements CustomerInfoContract.View{

    @BindView(R.id.rl_1_1)
    RelativeLayout mRLTextInfo;

    @BindView(R.id.tv_other_phone_info)
    TextView mTvOtherPhoneInfo;

    @BindView(R.id.tv_remark_info)
    TextView mTvRemarkInfo;

    @BindView(R.id.tv_source)
    TextView mTvSource;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_genjin)
    TextView mTvGenJin;

    @BindView(R.id.tv_createDate)
    TextView mTvCreateDate;

    @BindView(R.id.tv_jump_record)
    TextView tvJumpRecord;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_course)
    TextView tvCourse;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_sex)
    TextView tvSex;


    /**
     * Comes from the USER_ID extra; used for every loadDetail call and passed on to the note
     * screen.
     */
    private String userId;
    /**
     * The full, unmasked number used by the dial action, while tvPhone shows a masked form.
     */
    private String mobile;
    private String followUpRecords;// 跟进记录
    /**
     * Starts as the USER_NAME extra and is replaced by the loaded name in showCustomerDetails.
     */
    private String userName;
    /**
     * The last loaded record, passed as CustomerObj to AddCustomerActivity by the edit item.
     */
    private UserEntity customer; // 客户数据

    RxPermissions permissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCustomerDetailsComponent.builder()
                .appComponent(appComponent)
                .customerDetailsModule(new CustomerDetailsModule(this))
                .build()
                .injectActivity(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_customer_details;
    }

    @Override
    public void initView() {
        // Both extras are set by CustomerActivity's row tap.
        userId = getIntent().getStringExtra("USER_ID");
        userName = getIntent().getStringExtra("USER_NAME");

        EventBus.getDefault().register(this);
    }

    @Override
    public void initPermission() {

        // 添加跟进记录
        if (!AuthenticationUtils.hasPermission("app:dengji:record")) {
            // Hidden when the record permission is missing, so jumpRecord cannot be reached from
            // this view.
            tvJumpRecord.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the id is sent; the loaded record comes back through showCustomerDetails.
        mPresenter.loadDetail(userId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without the edit permission, no menu is inflated, so the edit item never appears.
        if (AuthenticationUtils.hasPermission("app:dengji:edit")) {
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 修改事件
        if (item.getItemId() == R.id.action_edit) {
            Intent intent2 = new Intent(CustomerDetailsActivity.this, AddCustomerActivity.class);
            intent2.putExtra("CustomerObj", customer);
            AppUtils.startActivity(this, intent2);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_jump_record)
    void jumpRecord(View view) {
        // The note screen takes a student list item, so the customer's id and name are wrapped in
        // one.
        StudentEntity.StudentListBean studentObj = new StudentEntity.StudentListBean();
        studentObj.setUserId(userId);
        studentObj.setName(userName);

        Intent intent = new Intent(CustomerDetailsActivity.this, NotepadActivity.class);
        intent.putExtra("StudentEntity", studentObj);
        AppUtils.startActivity(this, intent);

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
    public void showCustomerDetails(final UserEntity entity) {
        customer = entity;

        // Replaces the name from the intent, so jumpRecord passes on the loaded name.
        userName = entity.getName();

        mTvName.setText(entity.getName());
        mobile = entity.getMobile();

        // Joins the follow-up entries with newlines and drops the final newline, e.g. ["a", "b"]
        // builds "a\nb\n" and ends as "a\nb"; a null or empty list leaves the text empty.
        followUpRecords = "";
        if (entity.getGenJinList() != null && entity.getGenJinList().size() > 0) {
            followUpRecords = "";
            for (String gj: entity.getGenJinList()
                 ) {
                followUpRecords += gj + "\n";
            }
            followUpRecords = TextUtils.substring(followUpRecords, 0, followUpRecords.length() - 1);
        }

        // Empty text shows a centred hint at size 12 in place of the notes.
        if (TextUtils.isEmpty(followUpRecords)) {
            mTvGenJin.setText(R.string.Record_the_follow_up_situation_you_can_easily_grasp_the_customer_information_hurry_to_record_it);
            mTvGenJin.setGravity(Gravity.CENTER);
            mTvGenJin.setTextSize(12);
        } else {
            mTvGenJin.setText(followUpRecords);
            mTvGenJin.setGravity(Gravity.LEFT);
        }

        tvSex.setText(entity.getSex());
        mTvOtherPhoneInfo.setText(entity.getEmergencyPhone());
        mTvCreateDate.setText(entity.getCreateDate() + " " + getString(R.string.Registration_information));
        mTvRemarkInfo.setText(entity.getRemarks());
        mTvSource.setText(entity.getDataFromStr());

        tvAge.setText(entity.getAge());
        tvCourse.setText(entity.getIntentCourse());
        tvPhone.setText(entity.getMobile());

        // 手机号中间部分用星号遮挡
        if (entity.getMobile() != null) {
            // Keeps the first ceil(n/4) characters, then writes ceil(n/3) stars, then the
            // characters from index zero+star on; for an 11-digit number, zero is 3 and star is 4,
            // so digits 0–2, four stars and digits 7–10 show. account is computed before the loop
            // counts star down.
            int zero = (int) Math.ceil(entity.getMobile().length() / 4.0);
            int star = (int) Math.ceil(entity.getMobile().length() / 3.0);
            int account = zero + star;
            String temp = entity.getMobile().substring(0, zero);
            while (star-- > 0) {
                temp += "*";
            }

            // The tail is added only when characters remain past the starred span; a 1-digit
            // number becomes that digit followed by one star.
            if (entity.getMobile().length() > (account) ) {
                temp = temp + entity.getMobile().substring(account);
            }

            tvPhone.setText(temp);
        }
    }

    @OnClick(R.id.image_call)
    void onclickCall() {

        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Uses the unmasked number kept by showCustomerDetails; the empty failure
                // callbacks mean a denial does nothing.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                startActivity(intent2);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, permissions);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.permissions = null;
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 自动刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaceholderHolderA event) {
        // Reloads the same customer by the id kept from the intent.
        mPresenter.loadDetail(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderC event) {
        // An event that carries IntValueHolderC.defaultValue closes this screen; any other value
        // reloads the record.
        if (event.getValue() == IntValueHolderC.defaultValue) {
            this.finish();
        } else {
            mPresenter.loadDetail(userId);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
