/*
 * Runs a three-panel password reset: the first panel takes a phone number and SMS code, the second
 * a new password, and the third confirms success and offers a return to login. The step field
 * records which panel is showing, so the back image and the back key can step backwards before
 * closing. Text watchers enable the submit and confirm buttons from field lengths. The presenter
 * makes the requests, and the view callbacks hideLoading and onPasswordChanged switch panels. The
 * chosen dialling code arrives as an EventBus event from SmsCountryActivity, so registration
 * happens in initView and is undone in onDestroy.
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
import com.torremex.b.app.event.TextHolder;
import com.torremex.b.app.event.SmsCountryHolder;
import com.torremex.b.app.modules.user.contract.ResetpwdContract;
import com.torremex.app.modules.user.component.UpdatePwdComponentImpl;
import com.torremex.b.app.modules.user.di.module.UpdatePwdModule;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.model.entity.qo.ResetpwdQo;
import com.torremex.app.modules.user.presenter.UpdatePwdPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码：验证手机号后重置密码
 */
public class UpdatePwdActivity extends BaseToolbarActivity<UpdatePwdPresenter> implements ResetpwdContract.View {


    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edtxt_code)
    EditText mEdtxtCode;
    @BindView(R.id.edtxt_pwd)
    EditText mEdtxtPwd;
    @BindView(R.id.txt_confim)
    Button txtConfim;
    @BindView(R.id.txt_submit)
    Button txtSubmit;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.iv_user_password)
    ImageView ivUserPassword;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;

    /**
     * The dialling code sent with the SMS request; it falls back to 86 when no country has been
     * picked.
     */
    private String phoneCode;
    private SmsCountryEntity.SmsCountryListBean selectedCountry;

    private Boolean phoneValid = false;
    private Boolean codeValid = false;
    /**
     * Set when the code is submitted and posted back on the way to login; the confirm step reads
     * the phone field afresh instead.
     */
    private String mobile;
    //*长度为8到16位，数字、大小写字母组成 = 数字和字母同时存在
    private String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
    /**
     * 0 shows the phone panel, 1 the password panel and 2 the success panel; 3 is set just before
     * closing for login.
     */
    private int step = 0;
    private CountDownTimer countDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        UpdatePwdComponentImpl
                .builder()
                .appComponent(appComponent)
                .updatePwdModule(new UpdatePwdModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        AppUtils.statuFullScreen(this);
        return R.layout.activity_user_updatepwd;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        // 电话号码输入框添加监听
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only length is checked: six or more characters count as a phone number, whatever
                // they are.
                if (editable.length() >= 6) {
                    phoneValid = true;
                } else {
                    phoneValid = false;
                }
                updateSubmitButton();
            }
        });
        mEdtxtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Four or more characters count as a code; submit needs both this flag and the
                // phone flag.
                if (editable.length() >= 4) {
                    codeValid = true;
                } else {
                    codeValid = false;
                }
                updateSubmitButton();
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
                // The clear icon follows whether there is text; the focus listener below also
                // hides it when the field loses focus.
                if (s.length() > 0) {
                    ivUserPassword.setVisibility(View.VISIBLE);
                } else {
                    ivUserPassword.setVisibility(View.GONE);
                }
                // Eight characters unlock confirm, but the full pattern is only checked when
                // confirm is clicked.
                txtConfim.setEnabled(s.length() >= 8);
            }
        });

        mEdtxtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mEdtxtPwd.getText().toString().length() > 0) {
                        ivUserPassword.setVisibility(View.VISIBLE);
                    } else {
                        ivUserPassword.setVisibility(View.GONE);
                    }
                } else {
                    ivUserPassword.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick(R.id.iv_user_password)
    void btnUserPassword() {
        mEdtxtPwd.setText("");
    }

    private void updateSubmitButton() {
        txtSubmit.setEnabled(codeValid && phoneValid);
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

    /**
     * Shows the success panel and sets step 2, so a back press returns to the password panel.
     */
    @Override
    public void onPasswordChanged() {
        step = 2;
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.VISIBLE);
        AppUtils.makeText(getActivity(), R.string.password_has_been_updated);
    }

    /**
     * Despite its name, this moves to the password panel and sets step 1; stopLoading is what
     * closes the progress dialog.
     */
    @Override
    public void hideLoading() {
        step = 1;
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
        ll3.setVisibility(View.GONE);
    }

    /**
     * The clicked view is the code button itself, so the countdown can disable and relabel it.
     */
    @OnClick(R.id.txt_getcode)
    void sendCode(final TextView textView) {
        if (TextUtils.isEmpty(mEdtPhone.getText().toString())) {
            AppUtils.makeText(this, getString(R.string.Please_enter_the_phone_number));
            return;
        }
        if (selectedCountry == null) {
            phoneCode = "86";
        } else {
            phoneCode = selectedCountry.getPhonecode();
        }
        // The request goes out before the timer starts, and the timer runs whatever the request's
        // outcome.
        mPresenter.sendSmsCode(mEdtPhone.getText().toString().trim(), phoneCode);

        // Sixty seconds in one-second ticks; integer division shows whole seconds, so 42500 ms
        // left shows 42 followed by the seconds label. The button stays disabled until onFinish
        // re-enables it with the regain label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(false);
                textView.setText((millisUntilFinished / 1000) + getString(R.string.second));
            }

            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(R.string.regain);
            }
        };
        countDownTimer.start();
    }

    /**
     * Submit sends only the mobile and the code; the code's emptiness is checked again here, but
     * the phone is not.
     */
    @OnClick(R.id.txt_submit)
    void onClickSubmit() {
        mobile = mEdtPhone.getText().toString().trim();
        String code = mEdtxtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(this, R.string.please_enter_verification_code);
            return;
        }
        ResetpwdQo bean = new ResetpwdQo();
        bean.setCode(code);
        bean.setMobile(mobile);
        mPresenter.resetPassword(bean);

    }

    @OnClick(R.id.txt_confim)
    void onClickConfim() {
        String pwd = mEdtxtPwd.getText().toString().trim();
        String mobile = mEdtPhone.getText().toString().trim();
        String code = mEdtxtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(this, R.string.please_enter_verification_code);
            return;
        } else if (!Pattern.matches(passwordPattern, pwd)) {
            AppUtils.makeText(this, R.string.The_password_is_8_16_digits_and_contains_numbers_and_letters);
        } else {
            ResetpwdQo bean = new ResetpwdQo();
            bean.setCode(code);
            bean.setMobile(mobile);
            bean.setPassword(pwd);
            // The same password fills both fields, so no second entry box is needed.
            bean.setPassword2(pwd);
            mPresenter.changePassword(bean);
        }
    }

    @OnClick(R.id.txt_login)
    void onClickLogin() {
        // 通过事件回传手机号
        step = 3;
        // The phone number goes back in a TextHolder event; it is the one captured at submit.
        EventBus.getDefault().post(new TextHolder().setText(mobile));
        finish();
    }

    @OnClick(R.id.img_back)
    void onclickBack() {
        // Each press steps back one panel; from step 0 or 3 the screen closes.
        if (step == 2) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
            step = 1;
        } else if (step == 1) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            step = 0;
        } else {
            finish();
        }
    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its callbacks stop touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder smsCountryHolder) {
        // A holder with no country is ignored; otherwise the choice is kept for the next code
        // request and shown as a plus sign followed by the code.
        if (smsCountryHolder.getSmsCountry() != null) {
            this.selectedCountry = smsCountryHolder.getSmsCountry();
            tvSmsCountry.setText("+" + selectedCountry.getPhonecode() + " ");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and routed through the same step logic as the back
        // image.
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

    @Override
    public void initData(Bundle savedInstanceState) {
    }

}
