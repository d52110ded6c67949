/*
 * Screen that lets a signed-in user reset their password using an SMS code. initView loads the
 * stored user and shows their mobile number. sendCode asks the presenter to send an SMS to that
 * number and starts a 60-second countdown on the tapped button. submit checks the code and both
 * password entries and passes a ResetpwdQo to the presenter. The presenter reports success through
 * onPasswordChanged, which closes the screen. The stored user object supplies the phone number to
 * both sendCode and submit.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.contract.ResetpwdContract;
import com.torremex.app.modules.user.component.UpdatePwdComponentImpl;
import com.torremex.b.app.modules.user.di.module.UpdatePwdModule;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.ResetpwdQo;
import com.torremex.app.modules.user.presenter.UpdatePwdPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.StatusBarUtil;

import java.util.regex.Pattern;

public class UpdateUserPwdActivity extends BaseToolbarActivity<UpdatePwdPresenter> implements ResetpwdContract.View {


    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edtxt_code)
    EditText mEdtxtCode;
    @BindView(R.id.tv_pass_title)
    TextView tvPassTitle;
    @BindView(R.id.edtxt_pwd)
    EditText mEdtxtPwd;
    @BindView(R.id.tv_submit)
    TextView txtSubmit;


    // 8 to 16 letters and digits, neither all digits nor all letters
    private String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";


    @BindView(R.id.edtxt_confirm_pwd)
    EditText mEdtxtConfirmPwd;

    private UserEntity user;

    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_update_user_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        UpdatePwdComponentImpl.builder()
                .appComponent(appComponent)
                .updatePwdModule(new UpdatePwdModule(this))
                .build()
                .inject(this);
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarBlackFont(this);
        // The user is read from device storage; if it is missing, the phone box stays empty and
        // both sendCode and submit stop early with a prompt.
        user = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (user != null && user.getMobile() != null) {
            mEdtPhone.setText(user.getMobile());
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
        AppUtils.makeText(this, message);
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onDestroy() {
        // The countdown is cancelled so that its ticks do not update the button after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_send_code)
    void sendCode(final TextView textView) {
        // With no stored user there is no number to send to, so no request is made and no timer is
        // started.
        if (user == null) {
            AppUtils.makeText(this, getString(R.string.Please_enter_the_phone_number));
            return;
        }
        String phone = user.getMobile();
        // The countdown starts straight after this call, whether or not the request succeeds.
        mPresenter.sendSmsCode(phone, null);
        // The timer runs for 60000 ms in 1000 ms steps. For example, 42500 ms remaining shows 42
        // followed by the second string, and the button stays disabled until onFinish enables it
        // again and shows the regain text.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(false);
                textView.setText(millisUntilFinished / 1000 + getString(R.string.second));
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(R.string.regain);
            }
        };
        countDownTimer.start();
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        // The number is taken from the stored user, not from the text in mEdtPhone, so edits to
        // that box have no effect.
        String phone = user == null ? null : user.getMobile();
        String code = mEdtxtCode.getText().toString().trim();
        String pwd = mEdtxtPwd.getText().toString().trim();
        String rpwd = mEdtxtConfirmPwd.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            AppUtils.makeText(this, getString(R.string.Please_enter_the_phone_number));
            return;
        }
        // Accepted lengths are 6 to 11 characters inclusive, so a 12-digit number is rejected.
        if (phone.length() < 6 || phone.length() > 11) {
            AppUtils.makeText(this, R.string.Please_enter_the_correct_phone_number);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(this, R.string.please_enter_verification_code);
            return;
        }
        // The password is trimmed before this check. For example, abc12345 passes, while 12345678
        // (all digits), abcdefgh (all letters), abc_1234 (a symbol) and abc1234 (7 characters) all
        // fail.
        if (!Pattern.matches(passwordPattern, pwd)) {
            AppUtils.makeText(this, R.string.Password_must_be_8_digits_long_and_contain_numbers_letters);
            return;
        }
        if (TextUtils.isEmpty(rpwd)) {
            AppUtils.makeText(this, R.string.Please_enter_your_password_repeatedly);
            return;
        }

        // Both values were trimmed, so entries that differ only in leading or trailing spaces
        // count as equal.
        if (!pwd.equals(rpwd)) {
            AppUtils.makeText(this, R.string.Inconsistent_password_entered_twice);
            return;
        }
        // Both password entries are sent, together with the code and the phone number from the
        // stored user.
        ResetpwdQo resetpwdEntity = new ResetpwdQo();
        resetpwdEntity.setCode(code);
        resetpwdEntity.setMobile(phone);
        resetpwdEntity.setPassword(pwd);
        resetpwdEntity.setPassword2(rpwd);
        mPresenter.changePassword(resetpwdEntity);
    }

    @Override
    public void onPasswordChanged() {
        AppUtils.makeText(getActivity(),R.string.password_has_been_updated);
        finish();
    }
}
