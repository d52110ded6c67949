/*
 * Collects a store entry (company name, optional manager name and mobile, and an mEtRemaks note),
 * validates it, copies it into a single CompanyAddQo and passes that to the injected
 * OfficeManageAddPresenter. The contract view methods carry results back: showRepeatTips opens a
 * RepeatTipsDialog whose confirmed code resubmits the request, and onAddSuccess posts a
 * CompanyAddHolder on the default EventBus before opening OfficeManageAddSuccessActivity. The
 * isEnableBack intent extra, read in initView, decides whether the back key may close the screen.
 */
package com.torremex.b.app.modules.firstlogin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.CompanyAddHolder;
import com.torremex.b.app.modules.firstlogin.contract.OfficeManageAddContract;
import com.torremex.b.app.modules.firstlogin.di.component.OfficeManageAddComponent;
import com.torremex.b.app.modules.firstlogin.di.module.OfficeManageAddModule;
import com.torremex.app.modules.firstlogin.presenter.OfficeManageAddPresenter;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;
import com.torremex.b.app.widget.dialog.RepeatTipsDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OfficeManageAddActivity extends BaseToolbarActivity<OfficeManageAddPresenter>
        implements OfficeManageAddContract.OfficeManageAddContractView {
    @BindView(R.id.et_companyName)
    EditText mEtCompanyName;
    @BindView(R.id.et_userName)
    EditText mEtUserName;
    @BindView(R.id.et_userMobile)
    EditText mEtUserMobile;
    @BindView(R.id.et_remaks)
    EditText mEtRemaks;
    @BindView(R.id.tv_officeName)
    TextView tvOfficeName;
    /**
     * Starts as true; initView replaces it from the intent, and a missing extra also gives true.
     */
    private boolean enableBack = true;
    private List<View> views = new ArrayList<>();
    /**
     * One instance reused across submits; submit overwrites its four fields each time, and
     * onAddSuccess posts this same object.
     */
    private CompanyAddQo companyAddQo = new CompanyAddQo();
    /**
     * Created on the first showRepeatTips and reused afterwards.
     */
    private RepeatTipsDialog tipsDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        OfficeManageAddComponent
                .builder()
                .appComponent(appComponent)
                .officeManageAddModule(new OfficeManageAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initToolbarHelper() {
        super.initToolbarHelper();
        mActionBarHelper.mTvBack.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.activity_office_manage_add;
    }

    @Override
    public void initView() {
        enableBack = getIntent().getBooleanExtra("isEnableBack", true);
        views.add(mEtCompanyName);
        views.add(mEtUserName);
        views.add(mEtUserMobile);
        views.add(mEtRemaks);
        // Reads the object stored under OFFICE_BEAN; when it is null the office name view is left
        // unchanged.
        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        if (officeListBean != null) {
            tvOfficeName.setText(officeListBean.getOfficeName());
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        submit();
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
    public void onAddSuccess() {
        // The CompanyAddHolder wraps companyAddQo, which holds the values set by the last submit.
        EventBus.getDefault().post(new CompanyAddHolder(companyAddQo));
        showMessage(getString(R.string.Added_successfully));
        Intent intent = new Intent(getActivity(), OfficeManageAddSuccessActivity.class);
        // Passes false so OfficeManageAddSuccessActivity's cancel skips AppUtils.killAll.
        intent.putExtra("isEnableBack", false);
        AppUtils.startActivity(getActivity(), intent);
        finish();
    }

    private void submit() {
        DeviceUtils.hideSoftKeyboard(this, views);
        // Trimmed text, so whitespace alone counts as missing; submit stops at the first failed
        // check and sends nothing.
        if (TextUtils.isEmpty(mEtCompanyName.getText().toString().trim())) {
            showMessage(getString(R.string.Please_fill_in_the_store_name));
            return;
        }
        // Manager name and mobile are optional, but must be given together
        if (!TextUtils.isEmpty(mEtUserName.getText().toString().trim())
                || !TextUtils.isEmpty(mEtUserMobile.getText().toString().trim())) {
            // Example: mobile filled and name blank makes the outer test true and stops here with
            // the manager-name message; both blank skips this block entirely.
            if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
                showMessage(getString(R.string.Please_fill_in_the_name_of_the_manager));
                return;
            }
            if (TextUtils.isEmpty(mEtUserMobile.getText().toString().trim())) {
                showMessage(getString(R.string.Please_fill_in_the_store_manager_s_mobile_phone));
                return;
            }
        }
        // Every field is written even when empty, so blank optional inputs become empty strings
        // instead of keeping values from an earlier submit.
        companyAddQo.setCompanyName(mEtCompanyName.getText().toString().trim());
        companyAddQo.setRemaks(mEtRemaks.getText().toString().trim());
        companyAddQo.setUserMobile(mEtUserMobile.getText().toString().trim());
        companyAddQo.setUserName(mEtUserName.getText().toString().trim());
        mPresenter.addCompany(companyAddQo);
    }

    @Override
    public void showRepeatTips(CompanyAddQo addQo, String tips) {
        // Lazy creation keeps one dialog for the activity's life, so repeated tips reuse it.
        if (tipsDialog == null) {
            tipsDialog = new RepeatTipsDialog(getActivity());
        }
        tipsDialog.setMobile(addQo.getUserMobile());
        // The listener is replaced on each call, so a confirm resubmits the addQo from the latest
        // tip.
        tipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String code) {
                // Marks addQo with the twice-sure value "1" and the code typed in the dialog, then
                // sends it through the same addCompany path, which may lead back here with a
                // further tip.
                addQo.setTwiceSure("1");
                addQo.setSmsCode(code);
                mPresenter.addCompany(addQo);
            }
        });
        tipsDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only closes this screen when going back is allowed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (enableBack) finish();
            // Returning true consumes the back key even when enableBack is false, so default back
            // handling never runs and the screen stays open.
            return true;
        }
        // Keys other than back get the normal handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
