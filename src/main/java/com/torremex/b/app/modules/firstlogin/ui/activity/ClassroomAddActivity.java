/*
 * Collects a classroom's name, capacity and an mEtRemaks note, checks the first two, and hands all
 * three trimmed strings to the injected ClassroomAddPresenter. Results come back through the
 * ClassroomAddContractView methods: showLoading and stopLoading drive the progress dialog,
 * showMessage passes text to AppUtils.makeText, and onAddSuccess moves on to
 * ClassroomAddSuccessActivity. Cancel leaves for MainActivity instead.
 */
package com.torremex.b.app.modules.firstlogin.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.firstlogin.contract.ClassroomAddContract;
import com.torremex.b.app.modules.firstlogin.di.component.FirstLoginComponent;
import com.torremex.b.app.modules.firstlogin.di.module.ClassroomAddModule;
import com.torremex.app.modules.firstlogin.presenter.ClassroomAddPresenter;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassroomAddActivity extends BaseToolbarActivity<ClassroomAddPresenter> implements ClassroomAddContract.ClassroomAddContractView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_remaks)
    EditText mEtRemaks;
    /**
     * Holds the fields whose soft keyboard submit hides; it is filled in initView and stays empty
     * until that runs.
     */
    private List<View> views = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view so inject can fill
        // mPresenter, which submit dereferences.
        FirstLoginComponent
                .builder()
                .appComponent(appComponent)
                .classroomAddModule(new ClassroomAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initToolbarHelper() {
        super.initToolbarHelper();
        // Hides the toolbar back text, so this screen offers no toolbar way back.
        mActionBarHelper.mTvBack.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        views.add(etName);
        views.add(etNum);
        views.add(mEtRemaks);
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.activity_classroom_add;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        submit();
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        AppUtils.startActivity(this, MainActivity.class);
        finish();
    }

    private void submit() {
        DeviceUtils.hideSoftKeyboard(this, views);
        // Text is trimmed first, so a name of only spaces counts as empty: the prompt is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showMessage(getString(R.string.Please_enter_a_classroom_name));
            return;
        }
        // Capacity is only checked for being non-empty, so a value such as "abc" passes here and
        // reaches the presenter as text.
        if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
            showMessage(getString(R.string.Please_enter_the_capacity));
            return;
        }
        // Each field is read and trimmed again, and the mEtRemaks note may be an empty string.
        mPresenter.addClassroom(etName.getText().toString().trim(), etNum.getText().toString().trim(), mEtRemaks.getText().toString().trim());
    }

    @Override
    public void onAddSuccess() {
        showMessage(getString(R.string.Added_successfully));
        // Finishing after starting the next screen removes this form, so going back from the
        // success screen does not return to it.
        AppUtils.startActivity(this, ClassroomAddSuccessActivity.class);
        finish();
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
}
