/*
 * Drives a two-step sign-up screen: the first panel collects phone, SMS code and company
 * invitation code and asks the presenter to verify them, and the second panel, shown once the
 * presenter reports success, collects and checks a password before asking the presenter to
 * register. Text watchers on the input fields keep the submit and confirm buttons enabled only
 * while the inputs reach minimum lengths. The step field tracks which panel is visible, so both
 * the back image and the hardware back key walk back one panel before closing. A country chosen
 * elsewhere arrives over EventBus and sets the dialing code sent with the SMS request.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.SmsCountryHolder;
import com.torremex.b.app.modules.user.contract.RegisterContract;
import com.torremex.app.modules.user.component.RegisterComponentImpl;
import com.torremex.b.app.modules.user.di.module.RegisterModule;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.model.entity.qo.RegisterQo;
import com.torremex.app.modules.user.presenter.RegisterPresenter;
import com.torremex.b.app.widget.CommonWebActivity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册
 */
public class RegisterActivity extends BaseToolbarActivity<RegisterPresenter> implements RegisterContract.View {


    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edtxt_code)
    EditText mEdtxtCode;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    @BindView(R.id.edtxt_pwd)
    EditText mEdtxtPwd;

    @BindView(R.id.ll_1)
    LinearLayout ll1;

    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.txt_submit)
    Button txtSubmit;

    @BindView(R.id.txt_confim)
    Button txtConfim;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.et_invitationCode)
    EditText mEtInvitationCode;
    @BindView(R.id.iv_user_password1)
    ImageView ivUserPassword1;
    @BindView(R.id.iv_user_password2)
    ImageView ivUserPassword2;


    /**
     * Null until a SmsCountryHolder event delivers a choice; while null, sendCode falls back to
     * the fixed code "86".
     */
    private SmsCountryEntity.SmsCountryListBean selectedCountry;

    /**
     * Each flag is recomputed by its field's text watcher, and updateSubmitState enables txtSubmit
     * only when all three are true.
     */
    private Boolean phoneValid = false;
    private Boolean codeValid = false;
    private Boolean inviteCodeValid = false;

    /**
     * The two lookaheads reject all-digit and all-letter strings, and the class allows only ASCII
     * letters and digits, 8 to 16 of them: "abc12345" passes, "12345678" and "abcdefgh" fail, and
     * "abc1234" is too short.
     */
    private String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
    private int step = 0; //步骤数 0-第一步 1-第二步
    private String phoneCountryCode;
    /**
     * Kept so onDestroy can cancel a running countdown that would otherwise keep updating the
     * send-code view after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component around a RegisterModule that is handed this activity as
        // the view, then injects into this activity.
        RegisterComponentImpl
                .builder().appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Full-screen mode is applied here, before the layout id is handed back.
        AppUtils.statuFullScreen(this);
        return R.layout.activity_user_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so country choices are received for the
        // life of the screen.
        EventBus.getDefault().register(this);
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only length is checked: any phone text of 6 or more characters counts as valid,
                // whatever its content.
                if (s.length() >= 6) {
                    phoneValid = true;
                } else {
                    phoneValid = false;
                }
                updateSubmitState();
            }
        });
        mEdtxtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code of 4 or more characters counts toward enabling submit.
                if (s.length() >= 4) {
                    codeValid = true;
                } else {
                    codeValid = false;
                }
                updateSubmitState();
            }
        });
        mEtInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An invitation code of 6 or more characters counts toward enabling submit.
                if (s.length() >= 6) {
                    inviteCodeValid = true;
                } else {
                    inviteCodeValid = false;
                }
                updateSubmitState();
            }
        });

        mEdtxtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears while the field has text; the focus listener below also
                // hides it when the field loses focus.
                if (s.length() > 0) {
                    ivUserPassword1.setVisibility(View.VISIBLE);
                } else {
                    ivUserPassword1.setVisibility(View.GONE);
                }

                // Confirm is enabled once both password fields hold at least 8 characters; lengths
                // are counted untrimmed here, while onClickConfim trims before checking the
                // pattern. The confirm field's watcher repeats this test, so typing in either
                // field updates the button.
                if (mEdtxtPwd.getText().length() >= 8 && mEtConfirmPwd.getText().length() >= 8) {
                    txtConfim.setEnabled(true);
                } else {
                    txtConfim.setEnabled(false);
                }
            }
        });

        mEtConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivUserPassword2.setVisibility(View.VISIBLE);
                } else {
                    ivUserPassword2.setVisibility(View.GONE);
                }

                if (mEdtxtPwd.getText().length() >= 8 && mEtConfirmPwd.getText().length() >= 8) {
                    txtConfim.setEnabled(true);
                } else {
                    txtConfim.setEnabled(false);
                }
            }
        });

        mEdtxtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The icon shows only while the field is focused and non-empty; losing focus
                // always hides it.
                if (hasFocus) {
                    if (mEdtxtPwd.getText().toString().length() > 0) {
                        ivUserPassword1.setVisibility(View.VISIBLE);
                    } else {
                        ivUserPassword1.setVisibility(View.GONE);
                    }
                } else {
                    ivUserPassword1.setVisibility(View.GONE);
                }
            }


        });
        mEtConfirmPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mEtConfirmPwd.getText().toString().length() > 0) {
                        ivUserPassword2.setVisibility(View.VISIBLE);
                    } else {
                        ivUserPassword2.setVisibility(View.GONE);
                    }
                } else {
                    ivUserPassword2.setVisibility(View.GONE);
                }
            }

        });
    }

    @OnClick(R.id.iv_user_password1)
    void btnUserPassword1() {
        // Clearing the text fires the watcher, which hides the icon and disables confirm.
        mEdtxtPwd.setText("");
    }

    @OnClick(R.id.iv_user_password2)
    void btnUserPassword2() {
        mEtConfirmPwd.setText("");
    }

    private void updateSubmitState() {
        // Example: phone "138001" (6 characters), code "1234" (4) and invitation "ABC123" (6)
        // enable the button; deleting one code digit disables it again.
        txtSubmit.setEnabled(codeValid && phoneValid && inviteCodeValid);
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
    public void onRegisterSuccess() {//注册成功
        // getActivity returns this, so the toast uses this screen as its context before the screen
        // closes.
        AppUtils.makeText(getActivity(), R.string.registration_success);
        this.finish();
    }

    @Override
    public void onVerifySuccess() {//验证成功，进入设置密码
        // Switches to the password panel; the phone, code and invitation fields keep their text,
        // which onClickConfim reads again.
        step = 1;
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.txt_send_code)
    void sendCode(final TextView textView) {
        // Only emptiness is checked here, on the raw text; the phone is trimmed only when it is
        // sent.
        if (TextUtils.isEmpty(mEdtPhone.getText().toString())) {
            AppUtils.makeText(this, getString(R.string.Please_enter_the_phone_number));
            return;
        }
        if (selectedCountry == null) {
            phoneCountryCode = "86";
        } else {
            phoneCountryCode = selectedCountry.getPhonecode();
        }

        // The countdown starts as soon as the request is issued, without waiting for the
        // presenter's result.
        mPresenter.sendSmsCode(mEdtPhone.getText().toString().trim(), phoneCountryCode);
        // Runs 60 seconds in 1-second ticks; each tick keeps the view disabled and shows whole
        // seconds left, so 42,500 ms remaining shows 42 followed by the second string, and
        // onFinish re-enables the view with the regain text.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                textView.setEnabled(false);
                textView.setText(l / 1000 + getString(R.string.second));
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(R.string.regain);
            }
        }.start();
    }

    @OnClick(R.id.txt_submit)
    void onClickSubmit() {
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtxtCode.getText().toString().trim();
        String invitationCode = mEtInvitationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(this, R.string.please_enter_verification_code);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(this, R.string.please_enter_verification_code);
            return;
        }
        if (TextUtils.isEmpty(invitationCode)) {
            AppUtils.makeText(this, R.string.Please_enter_the_company_invitation_code);
            return;
        }
        // The verify request carries only mobile, invitation code and SMS code; the password is
        // added later in onClickConfim.
        RegisterQo qo = new RegisterQo();
        qo.setMobile(phone);
        qo.setInvitationCode(invitationCode);
        qo.setSmsCode(code);
        mPresenter.verifyRegister(qo);
    }

    @OnClick(R.id.txt_confim)
    void onClickConfim() {
        String password = mEdtxtPwd.getText().toString().trim();
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtxtCode.getText().toString().trim();
        String password2 = mEtConfirmPwd.getText().toString().trim();
        String invitationCode = mEtInvitationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(this, R.string.please_enter_verification_code);
            return;
        }
        if (TextUtils.isEmpty(invitationCode)) {
            AppUtils.makeText(this, R.string.Please_enter_the_company_invitation_code);
            return;
        }
        // Checks run in order and stop at the first failure (code, invitation code, pattern, then
        // match), so a mismatched pair that also breaks the pattern reports only the pattern
        // message.
        if (!Pattern.matches(passwordPattern, password)) {
            AppUtils.makeText(this, R.string.The_password_is_8_16_digits_and_contains_numbers_and_letters);
            return;
        }
        if (!password.equals(password2)) {
            AppUtils.makeText(this, R.string.Inconsistent_password_entered_twice);
            return;
        }
        // Both password copies are sent along with the step-one fields, all re-read from their
        // views at click time.
        RegisterQo qo = new RegisterQo();
        qo.setSmsCode(code);
        qo.setMobile(phone);
        qo.setPassword(password);
        qo.setPassword2(password2);
        qo.setInvitationCode(invitationCode);
        mPresenter.register(qo);
    }

    /**
     * 返回键
     */
    @OnClick(R.id.img_back)
    void onclickBack() {
        if (step == 2) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            step = 1;
        } else if (step == 1) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            step = 0;
        } else {
            finish();
        }
    }

    @OnClick(R.id.ll_sms_country)
    void onClickSmsCountry() {
        // The choice made there comes back through onMessageEvent rather than as an activity
        // result.
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    /**
     * 用户服务协议
     */
    @OnClick(R.id.tv_serviceagreement)
    void onclickServiceAgreement() {
        CommonWebActivity.start(this, getString(R.string.user_service_protocol), "http://static.company.example/fuwu.html");
    }

    /**
     * 隐私政策
     */
    @OnClick(R.id.tv_protocol)
    void onclickProtocol() {
        CommonWebActivity.start(this, getString(R.string.user_privacy_agreement), "http://static.company.example/yinsi.html");
    }

    /**
     * 如何获取邀请码
     */
    @OnClick(R.id.tv_help)
    void onclickHelp() {
        CommonWebActivity.start(this, getString(R.string.How_to_get_the_company_invitation_code), "http://static.company.example/huoqu.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the timer here stop callbacks into a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key and routing it through onclickBack makes it undo a panel step
        // before the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onclickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder smsCountryHolder) {
        // Events without a country are ignored, keeping any earlier choice; otherwise the label
        // shows the dialing code as "+code ". MAIN delivery lets this update the label directly.
        if (smsCountryHolder.getSmsCountry() != null) {
            selectedCountry = smsCountryHolder.getSmsCountry();
            tvSmsCountry.setText("+" + selectedCountry.getPhonecode() + " ");
        }
    }
}
