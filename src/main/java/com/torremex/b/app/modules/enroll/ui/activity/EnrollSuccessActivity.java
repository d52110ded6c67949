/*
 * Shows a read-only summary of a completed enrollment, filled from an EnrollAddQo passed in the
 * launching intent under "EnrollObj". initView reads the intent extras, adjusts the title and the
 * clock-count row when the type extra is "Collection", and registers with EventBus. initData then
 * copies the entity's values into the bound TextViews. The user can open face registration for the
 * enrolled user, or leave, which posts StudentSelectHolder(true) before closing. A FinishEvent
 * posted anywhere closes the screen on the main thread.
 */
package com.torremex.b.app.modules.enroll.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.FinishEvent;
import com.torremex.b.app.event.StudentSelectHolder;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnrollSuccessActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_date)
    TextView mTvdate;
    @BindView(R.id.et_name)
    TextView mTvName;
    @BindView(R.id.et_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.et_remarks)
    TextView mTvRemarks;
    @BindView(R.id.et_totalPay)
    TextView mTvTotalPay;
    @BindView(R.id.tv_success)
    TextView mTvSuccess;
    @BindView(R.id.et_clockCount)
    TextView mEtClockCount;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_emergency_phone)
    TextView mTtEmergencyPhone;
    @BindView(R.id.ll_clockCount)
    LinearLayout mLlClockCount;
    @BindView(R.id.tv_source)
    TextView mTvSourse;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_card_list)
    TextView mTvCardList;
    @BindView(R.id.tv_discountList)
    TextView mTvDiscountList;
    @BindView(R.id.tv_payTypeList)
    TextView mTvPayTypeList;
    /**
     * Taken from the entity in initView and passed on to face registration; it stays null if the
     * intent has no "EnrollObj" extra.
     */
    private String userId;
    private EnrollAddQo enrollQo;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_enroll_success;
    }

    /**
     * Fills the views only when enrollQo is already set, which happens in initView. Without that
     * extra, every field keeps its layout text.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (enrollQo != null) {
            mTvName.setText(enrollQo.getName());
            mTvPhone.setText(enrollQo.getMobile());
            mTvSex.setText(enrollQo.getSex());
            mTvRemarks.setText(enrollQo.getRemarks());
            mTvdate.setText(enrollQo.getData());
            mTvTotalPay.setText(enrollQo.getTotalPay());
            mTvCourse.setText(enrollQo.getCourseName());
            mTvSourse.setText(enrollQo.getDataFromStr());
            mTvClassName.setText(enrollQo.getClassName());
            mTvCardList.setText(enrollQo.getCardName());
            mTvDiscountList.setText(enrollQo.getDiscountName());
            mTvPayTypeList.setText(enrollQo.getPayTypeName());
            mEtClockCount.setText(enrollQo.getClockCount());

            mTvBirthday.setText(enrollQo.getBirthdayStr());
            mTtEmergencyPhone.setText(enrollQo.getEmergencyPhone());
        }
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("EnrollObj")) {
            enrollQo = (EnrollAddQo) getIntent().getSerializableExtra("EnrollObj");
            userId = enrollQo.getUserId();
        }
        // Only the exact string "Collection" switches to the supplement title and success text and
        // shows the clock-count row; any other type keeps the layout defaults.
        if (getIntent().hasExtra("type") && "Collection".equals(getIntent().getStringExtra("type"))) {
            setTitle(getString(R.string.Supplement));
            mTvSuccess.setText(R.string.Successful_completion);
            mLlClockCount.setVisibility(View.VISIBLE);
        }
        // Registered here and unregistered in onDestroy, so a FinishEvent reaches the activity
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    /**
     * Opens face registration for the enrolled user; the type extra tells that screen which flow
     * started it.
     */
    @OnClick(R.id.tv_face)
    void onclickFace() {
        Intent intent = new Intent(this, FaceRegDetecterActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", "EnrollSuccessActivity");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes this screen on the main thread whenever any FinishEvent is posted, whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent msg) {
        finish();
    }


    /**
     * Both the toolbar back view and the hardware back key end here, so both back paths post
     * StudentSelectHolder(true) before finishing.
     */
    @OnClick(R.id.tv_toolbar_back)
    void quit() {
        EventBus.getDefault().post(new StudentSelectHolder(true));
        finish();

    }

    /**
     * Returning true for KEYCODE_BACK consumes the event, so the default back handling never runs
     * and quit decides how the screen exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 捕捉返回事件按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
