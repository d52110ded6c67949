/*
 * Login screen. It restores the last phone number and updates the login button so it is enabled
 * only while the phone field has at least 6 characters and the password at least 8. It then hands
 * the trimmed credentials to the presenter. On start it asks the presenter for the app version and
 * offers an update when the server's version code is higher than the installed one. After a
 * successful login it picks the next screen from the stored user and company data. It also
 * receives TextHolder events from the default EventBus between registering in initView and
 * unregistering in onDestroy.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.TextHolder;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.firstlogin.ui.activity.ClassroomAddActivity;
import com.torremex.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import com.torremex.b.app.modules.user.contract.AppVersionContract;
import com.torremex.app.modules.user.component.DaggerLoginComponent;
import com.torremex.b.app.modules.user.di.module.LoginModule;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.app.modules.user.presenter.LoginUserPresenter;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.b.app.utils.VersionUpdateUtils;
import com.torremex.b.app.widget.CommonWebActivity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登陆
 */
public class LoginActivity extends BaseToolbarActivity<LoginUserPresenter> implements AppVersionContract.View {


    @BindView(R.id.et_login_name)
    EditText etUserName;
    @BindView(R.id.et_user_password)
    EditText etUserPassword;
    @BindView(R.id.iv_user_password)
    ImageView ivUserPassword;
    @BindView(R.id.btn_login)
    Button txtSubmit;
    /**
     * Validity flags set by the text watchers. updateSubmitState enables the button only when both
     * are true. Both start as false, so they are never null.
     */
    private Boolean phoneValid = false;
    private Boolean passwordValid = false;


    @Override
    public void setupActivityComponent(AppComponent component) {
        // Injection goes through LoginModule, which is given this activity as its view.
        DaggerLoginComponent
                .builder()
                .appComponent(component)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {

        // requestWindowFeature must come before the content view is set, so it has to run before
        // the returned layout is applied. The fullscreen flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_user_login;
    }



    @Override
    public void initView() {

        // Prefills the phone field from the stored last phone number and puts the cursor at its
        // end. The flag is set here directly because the watcher below is attached afterwards and
        // never sees this setText. For example, a stored 11-digit number makes phoneValid true at
        // once.
        if (!TextUtils.isEmpty(DataHelper.getStringSF(this.getActivity(), "KEY_USER_LAST_PHONE"))) {
            etUserName.setText(DataHelper.getStringSF(this.getActivity(), "KEY_USER_LAST_PHONE"));
            etUserName.setSelection(etUserName.getText().length());
            if (etUserName.getText().length() >= 6) {
                phoneValid = true;
            }
        }
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold matches the 6-character check in btnLogin1. For example, 5
                // characters leave phoneValid false and the button disabled.
                if (s.length() >= 6) {
                    phoneValid = true;
                } else {
                    phoneValid = false;
                }
                updateSubmitState();
            }
        });
        etUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows whenever the password field holds any text.
                if (s.length() > 0) {
                    ivUserPassword.setVisibility(View.VISIBLE);
                } else {
                    ivUserPassword.setVisibility(View.GONE);
                }

                // This counts the raw length, while btnLogin1 checks again after trimming. For
                // example, 7 characters plus a trailing space enable the button, but the tap then
                // shows the length message.
                if (s.length() >= 8) {
                    passwordValid = true;
                } else {
                    passwordValid = false;
                }
                updateSubmitState();
            }
        });
        etUserPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Gaining focus shows the clear icon only if the field already holds text. Losing
                // focus always hides it.
                if (hasFocus) {

                    String loadpwd = etUserPassword.getText().toString();
                    if (!TextUtils.isEmpty(loadpwd) && loadpwd.length() > 0) {
                        ivUserPassword.setVisibility(View.VISIBLE);
                    } else {
                        ivUserPassword.setVisibility(View.GONE);
                    }
                } else {
                    ivUserPassword.setVisibility(View.GONE);
                }
            }
        });
        // Pairs with the unregister in onDestroy. onMessageEvent gets TextHolder posts only
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.iv_user_password)
    void btnUserPassword() {
        // Clearing the text fires the password watcher, which hides this icon, marks the password
        // invalid and disables the button.
        etUserPassword.setText("");
    }

    private void updateSubmitState() {
        txtSubmit.setEnabled(passwordValid && phoneValid);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.checkAppVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // BackOff defaults to true when the extra is missing, so back just finishes this
            // screen. When a caller passes false, back calls AppUtils.killAll instead. Returning
            // true consumes the key so the default back handling does not also run.
            if (!Boolean.valueOf(getIntent().getBooleanExtra("BackOff", true))) {
                AppUtils.killAll();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        AppUtils.makeText(this, message);
    }

    @Override
    public void onLoginSuccess() {
        AppUtils.killAll();
        UserEntity userBean = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        UserEntity.UserOfficeListBean.CompanyListBean companyBean = (UserEntity.UserOfficeListBean.CompanyListBean) DataHelper.getDeviceData(this, "COMPANY_BEAN");
        // An office admin goes to OfficeManageAddActivity when isFirst is "1" or no company is
        // stored. Otherwise a shop manager with isFirst "1" goes to ClassroomAddActivity. Everyone
        // else, including a missing user record, goes to MainActivity. For example, an admin with
        // isFirst "0" and a stored company ends up on MainActivity.
        if (userBean != null && ("1".equals(userBean.getIsFirst()) || companyBean == null) && UserHelper.
                isOfficeAdmin(this)) {
            AppUtils.startActivity(this, OfficeManageAddActivity.class);
        } else if (userBean != null && "1".equals(userBean.getIsFirst()) && UserHelper.isShopManager(this)) {
            AppUtils.startActivity(this, ClassroomAddActivity.class);
        } else {
            AppUtils.startActivity(this, MainActivity.class);
        }
    }

    @Override
    public void showAppVersion(ResultData<AppVersionEntity> data) {
        if (data.getData() != null) {
            // An update is offered only for a strictly higher server version code. For example,
            // installed 12 and server "13" trigger it, while equal codes do not. A null payload
            // skips the comparison entirely.
            if (DeviceUtils.getVersionCode(this) < Integer.parseInt(data.getData().getAppVersionCode())) {
                new VersionUpdateUtils().update(this, data.getData());
            }
        }
    }

    @OnClick(R.id.btn_login)
    void btnLogin1() {
        // Both values are trimmed before the checks and before being sent, so surrounding spaces
        // never reach the presenter.
        String userName = etUserName.getText().toString().trim();
        String password = etUserPassword.getText().toString().trim();
        // The checks run in order: empty phone, short phone, short password. Each one stops at its
        // own message, so login is requested only when all three pass.
        if (TextUtils.isEmpty(userName)) {
            AppUtils.makeText(this, getString(R.string.Please_enter_the_phone_number));
            return;
        }
        if (userName.length() < 6) {
            AppUtils.makeText(this, getString(R.string.mobile_number_cannot_be_less_than_6_digits));
            return;
        }
        if (password.length() < 8) {
            AppUtils.makeText(this, getString(R.string.password_length_cannot_be_less_than_8_bits));
            return;
        }
        mPresenter.login(userName, password);
    }

    @OnClick(R.id.tv_register)
    void forgotegister() {
        AppUtils.startActivity(this, RegisterActivity.class);
    }

    @OnClick(R.id.txt_forgot_password)
    void forgotPassword() {
        AppUtils.startActivity(this, UpdatePwdActivity.class);
    }
    @OnClick(R.id.tv_protocol)
    void onclickProtocol(){
        // Opens the privacy agreement page in the shared web screen, titled with a localized
        // string.
        CommonWebActivity.start(this, getString(R.string.user_privacy_agreement), "http://static.app.example/yinsi.html");
    }


    @OnClick(R.id.tv_serviceagreement)
    void onclickServiceAgreement(){
        CommonWebActivity.start(this, getString(R.string.user_service_protocol), "http://static.app.example/fuwu.html");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextHolder holder){
        // Replaces the phone field with the posted text and moves the cursor to its end.
        // ThreadMode.MAIN delivers this on the UI thread, and the setText fires the phone watcher,
        // which checks the length again.
        etUserName.setText(holder.getText());
        etUserName.setSelection(etUserName.getText().length());
    }

    @Override
    public Activity getActivity() {
        // Returns this activity for calls that need an Activity, such as the DataHelper lookups.
        return this;
    }


}
