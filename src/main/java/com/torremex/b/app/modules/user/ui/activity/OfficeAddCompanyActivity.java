/*
 * Lets a user add a store, or edit or delete an existing one, with optional manager name, mobile,
 * remark, basic salary and royalty rate. A CompanyEntity passed as "CompanyObj" switches the
 * screen to edit mode: fields are pre-filled, and a delete menu appears for users with the
 * "app:company:del" permission. submitForm validates the input, fills the shared companyAddQo and
 * passes it to the presenter. The presenter answers through the CompanyAddContract.View callbacks,
 * which either ask for a second confirmation with an SMS code or post a CompanyAddHolder event and
 * finish.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.CompanyAddHolder;
import com.torremex.b.app.modules.user.contract.CompanyAddContract;
import com.torremex.app.modules.user.component.DaggerOfficeAddCompanyComponent;
import com.torremex.b.app.modules.user.di.module.OfficeAddCompanyModule;
import com.torremex.b.app.modules.user.model.entity.CompanyEntity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;
import com.torremex.app.modules.user.presenter.OfficeAddCompanyPresenter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.b.app.widget.dialog.DeleteDialog;
import com.torremex.b.app.widget.dialog.RepeatTipsDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OfficeAddCompanyActivity extends BaseToolbarActivity<OfficeAddCompanyPresenter> implements CompanyAddContract.View {

    @BindView(R.id.et_userMobile)
    EditText mEtUserMobile;
    @BindView(R.id.et_userName)
    EditText mEtUserName;
    @BindView(R.id.et_remaks)
    EditText mEtRemaks;
    @BindView(R.id.et_companyName)
    EditText mEtCompanyName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_userBasicSalary)
    EditText mEtUserBasicSalary;
    @BindView(R.id.et_userRoyaltyRatePercent)
    EditText mEtUserRoyaltyRatePercent;

    /**
     * Editable fields whose soft keyboard is hidden before submitting. It is filled in initView
     * and is empty until then.
     */
    private List<View> focusViews = new ArrayList<>();
    /**
     * One request object is reused for every submit and stays set after the presenter call, so the
     * success callbacks post the values last submitted.
     */
    private CompanyAddQo companyAddQo = new CompanyAddQo();
    /**
     * Non-null only in edit mode. It decides between add and update in submitForm, the title and
     * button texts, and whether the delete menu is inflated.
     */
    private CompanyEntity company;
    /**
     * Created on the first second-confirmation callback and reused afterwards; its confirm
     * listener is replaced on every call.
     */
    private RepeatTipsDialog repeatTipsDialog;
    private ConfirmDeleteDialog confirmDeleteDialog;
    private DeleteDialog deleteDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOfficeAddCompanyComponent.builder()
                .appComponent(appComponent)
                .initialize(new OfficeAddCompanyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        focusViews.add(mEtCompanyName);
        focusViews.add(mEtUserName);
        focusViews.add(mEtUserMobile);
        focusViews.add(mEtRemaks);
        focusViews.add(mEtUserBasicSalary);
        focusViews.add(mEtUserRoyaltyRatePercent);

        confirmDeleteDialog = new ConfirmDeleteDialog(this);

        deleteDialog = new DeleteDialog(this);
        // Deleting takes two steps: choosing delete in DeleteDialog opens ConfirmDeleteDialog, and
        // only its confirm callback calls the presenter. deleteDialog is shown only from the
        // delete menu item, which is inflated only when company is non-null.
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                // The confirm listener is set again each time onDel fires, so the latest one
                // always targets the current company's id.
                confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean confirm) {
                        // 确定删除
                        mPresenter.deleteCompany(company.getCompanyId());
                    }

                    @Override
                    public void onCanael() {

                    }
                }).show();
            }

        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Edit mode is chosen only when the extra exists and deserializes to a non-null
        // CompanyEntity. Otherwise the screen stays in add mode with the layout's default texts.
        if (getIntent().hasExtra("CompanyObj")) {
            company = (CompanyEntity) getIntent().getSerializableExtra("CompanyObj");
        }
        if (company != null) {
            tvSubmit.setText(getString(R.string.Confirm_the_changes));
            tvTitle.setText(R.string.Modify_store);

            mEtCompanyName.setText(company.getName());

            mEtUserName.setText(company.getMasterName());
            mEtUserMobile.setText(company.getMasterMobile());
            mEtRemaks.setText(company.getRemaks());
            mEtUserBasicSalary.setText(company.getUserBasicSalary());
            mEtUserRoyaltyRatePercent.setText(company.getUserRoyaltyRatePercent());

            // Focus goes to the store name with the cursor at its end; for example, a 6-character
            // name puts the selection at index 6. getName() must be non-null here, or length()
            // throws.
            mEtCompanyName.setFocusable(true);
            mEtCompanyName.setFocusableInTouchMode(true);
            mEtCompanyName.requestFocus();
            mEtCompanyName.setSelection(company.getName().length());
        }

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_office_add_company;
    }

    @OnClick({R.id.tv_submit})
    void onClickSubmit() {
        submitForm();
    }

    // 是否删除
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu even when nothing is inflated, so in add mode or without
        // the permission the toolbar has no delete item.
        if (company!=null && AuthenticationUtils.hasPermission("app:company:del"))
            getMenuInflater().inflate(R.menu.menu_del, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_del) {
            deleteDialog.show();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    private void submitForm() {

        // The keyboard is hidden before any check, so it closes even when validation fails and the
        // method returns early.
        DeviceUtils.hideSoftKeyboard(this, focusViews);

        // The store name is the only field that is always required, and trim makes whitespace-only
        // input count as empty.
        if (TextUtils.isEmpty(mEtCompanyName.getText().toString().trim())) {
            showMessage(getString(R.string.Please_fill_in_the_store_name));
            return;
        }

        // Manager name and mobile become required together once any of salary, royalty rate, name
        // or mobile has text. For example, salary "3000" with an empty name stops at the
        // manager-name message, while all four empty passes with no manager. The remark does not
        // trigger this check.
        if (!TextUtils.isEmpty(mEtUserBasicSalary.getText().toString().trim()) ||
                !TextUtils.isEmpty(mEtUserRoyaltyRatePercent.getText().toString().trim()) ||
                !TextUtils.isEmpty(mEtUserName.getText().toString().trim()) ||
                !TextUtils.isEmpty(mEtUserMobile.getText().toString().trim())) {
            if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
                showMessage(getString(R.string.Please_fill_in_the_name_of_the_manager));
                return;
            }
            if (TextUtils.isEmpty(mEtUserMobile.getText().toString().trim())) {
                showMessage(getString(R.string.Please_fill_in_the_store_manager_s_mobile_phone));
                return;
            }
        }

        // Add mode sends only form values, with no company id or user id.
        if (company == null) {// 添加
            companyAddQo.setCompanyName(mEtCompanyName.getText().toString().trim());
            companyAddQo.setUserBasicSalary(mEtUserBasicSalary.getText().toString().trim());
            companyAddQo.setRemaks(mEtRemaks.getText().toString().trim());
            companyAddQo.setUserMobile(mEtUserMobile.getText().toString().trim());
            companyAddQo.setUserName(mEtUserName.getText().toString().trim());
            companyAddQo.setUserRoyaltyRatePercent(mEtUserRoyaltyRatePercent.getText().toString().trim());
            mPresenter.addCompany(companyAddQo);
        } else {// 更新
            companyAddQo.setCompanyName(mEtCompanyName.getText().toString().trim());
            companyAddQo.setUserBasicSalary(mEtUserBasicSalary.getText().toString().trim());
            companyAddQo.setRemaks(mEtRemaks.getText().toString().trim());
            // Update adds the entity's company id and user id so the presenter can identify the
            // record being edited.
            companyAddQo.setCompanyId(company.getCompanyId());
            companyAddQo.setUserId(company.getUserId());
            companyAddQo.setUserMobile(mEtUserMobile.getText().toString().trim());
            companyAddQo.setUserName(mEtUserName.getText().toString().trim());
            companyAddQo.setUserRoyaltyRatePercent(mEtUserRoyaltyRatePercent.getText().toString().trim());
            mPresenter.updateCompany(companyAddQo);
        }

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
    public Activity getActivity() {
        return this;
    }

    /**
     * The posted event carries companyAddQo, so listeners receive the submitted values before this
     * screen closes.
     */
    @Override
    public void onAddSuccess() {
        showMessage(getString(R.string.Added_successfully));
        EventBus.getDefault().post(new CompanyAddHolder(companyAddQo));
        finish();
    }

    /**
     * Shows the modified-success message, posts the same CompanyAddHolder event as onAddSuccess
     * and closes the screen.
     */
    @Override
    public void hideLoading() {
        showMessage(getString(R.string.Successfully_modified));
        EventBus.getDefault().post(new CompanyAddHolder(companyAddQo));
        finish();
    }

    /**
     * The presenter asks for a second confirmation. The dialog shows the manager's mobile and
     * collects an SMS code. Confirming flags the request with twiceSure "1" plus the code, then
     * resends it through addCompany.
     */
    @Override
    public void showAddSuccess(CompanyAddQo companyAddQo, String msg) {
        if (repeatTipsDialog == null) repeatTipsDialog = new RepeatTipsDialog(getActivity());
        repeatTipsDialog.setMobile(companyAddQo.getUserMobile());
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String smsCode) {
                // It is the object passed in by the presenter, not necessarily the field, that
                // gets flagged and resent.
                companyAddQo.setTwiceSure("1");
                companyAddQo.setSmsCode(smsCode);
                mPresenter.addCompany(companyAddQo);
            }
        });
        repeatTipsDialog.show();
    }

    /**
     * Same second-confirmation flow as showAddSuccess, but the flagged request is resent through
     * updateCompany.
     */
    @Override
    public void showUpdateSuccess(CompanyAddQo companyAddQo, String msg) {
        if (repeatTipsDialog == null) repeatTipsDialog = new RepeatTipsDialog(getActivity());
        repeatTipsDialog.setMobile(companyAddQo.getUserMobile());
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String smsCode) {
                companyAddQo.setTwiceSure("1");
                companyAddQo.setSmsCode(smsCode);
                mPresenter.updateCompany(companyAddQo);
            }
        });
        repeatTipsDialog.show();
    }

    @Override
    public void closePage() {
        showMessage(getString(R.string.successfully_deleted));

        // The cached office bean stored under "OFFICE_BEAN" decides which event follows a delete.
        UserEntity.UserOfficeListBean userOfficeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");

        // A missing bean, a missing company list, or a list of exactly one company posts the
        // defaultType event. Any other list posts defaultCode; for example, a list of 3 companies
        // posts defaultCode.
        if (userOfficeListBean == null || null == userOfficeListBean.getCompanyList() || (userOfficeListBean != null && userOfficeListBean.getCompanyList().size() == 1)) {

            EventBus.getDefault().post(new CompanyAddHolder(CompanyAddHolder.defaultType));
        } else {
            EventBus.getDefault().post(new CompanyAddHolder(CompanyAddHolder.defaultCode));
        }

        finish();
    }
}
