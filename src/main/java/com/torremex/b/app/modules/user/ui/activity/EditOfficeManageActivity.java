/*
 * Screen for renaming an organisation. The office bean and user bean are read back from device
 * storage under the keys "OFFICE_BEAN" and "KEY_USER_BEAN" and used to prefill the form. On submit
 * the presenter receives the office id and the new name. finishEditing, the View callback for a
 * completed edit, shows a toast, posts a CompanyAddHolder event on the default EventBus and closes
 * the screen. showLoading and stopLoading map onto the base class progress dialog.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.CompanyAddHolder;
import com.torremex.b.app.modules.user.contract.EditOfficeContract;
import com.torremex.app.modules.user.component.DaggerEditOfficeManageComponent;
import com.torremex.b.app.modules.user.di.module.EditOfficeManageModule;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.app.modules.user.presenter.EditOfficeManagePresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑机构
 */
public class EditOfficeManageActivity extends BaseToolbarActivity<EditOfficeManagePresenter> implements EditOfficeContract.View {
    @BindView(R.id.tv_officeName)
    EditText tvOfficeName;

    @BindView(R.id.et_name)
    TextView etName;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_office_manage;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component plus a module wrapping this view,
        // then injects mPresenter. OnClickSubmit relies on this having run first.
        DaggerEditOfficeManageComponent.builder()
                .appComponent(appComponent)
                .editOfficeManageModule(new EditOfficeManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

        // If nothing is stored under the key, the name field simply stays empty; the check happens
        // again on submit.
        UserEntity.UserOfficeListBean bean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        if (bean != null) {
            tvOfficeName.setText(bean.getOfficeName());
            // Puts the cursor after the last character so the user can keep typing at the end of
            // the prefilled name.
            tvOfficeName.setSelection(tvOfficeName.getText().length());  //将光标移至文字末尾
        }

        UserEntity userBean  = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (userBean != null) {
            etName.setText(userBean.getName());
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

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
    public void showMessage(@NonNull String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void finishEditing() {
        showMessage(getString(R.string.Successfully_modified));

        // The event is posted before finish() so that subscribers, such as a list that should
        // reload, are notified while this screen is still closing.
        EventBus.getDefault().post(new CompanyAddHolder());

        finish();
    }

    @OnClick(R.id.tv_submit)
    void OnClickSubmit() {
        // Only a completely empty field is rejected; the text is not trimmed, so a name made only
        // of spaces passes this check.
        if (TextUtils.isEmpty(tvOfficeName.getText().toString())) {
            showMessage(getString(R.string.Please_enter_the_name_of_the_institution));
            return;
        }

        // The office bean is read from storage again here instead of being kept from initView.
        // Submit therefore fails with a message if the stored entry is gone.
        UserEntity.UserOfficeListBean bean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        if (bean == null) {
            showMessage(getString(R.string.Organization_does_not_exist));
            return;
        }

        // Sends the untrimmed text exactly as typed, together with the stored office id.
        mPresenter.editOffice(bean.getOfficeId(), tvOfficeName.getText().toString());
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
