/*
 * Connects RegisterActivity to its layout: required views are looked up by id in the root view and
 * stored in the activity's fields, and each clickable view gets a DebouncingOnClickListener that
 * calls the matching activity method. References to every clickable view are kept in this object,
 * so unbind can detach their listeners after it clears the activity's fields. A missing id or a
 * view of the wrong type fails construction instead of leaving a null field.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the binding as spent.
     */
    private RegisterActivity target;

    /**
     * These references are held so unbind can remove the listeners; views that have only a click
     * method, such as the send-code view, exist here and not on the activity.
     */
    private View viewTxtSubmit;
    private View viewTxtConfim;
    private View viewIvUserPassword1;
    private View viewIvUserPassword2;
    private View viewTxtSendCode;
    private View viewImgBack;
    private View viewLlSmsCountry;
    private View viewTvHelp;
    private View viewTvProtocol;
    private View viewTvServiceAgreement;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mEdtxtCode = Utils.findRequiredViewAsType(source, R.id.edtxt_code, "field 'mEdtxtCode'", EditText.class);
        target.tvSmsCountry = Utils.findRequiredViewAsType(source, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
        target.mEdtxtPwd = Utils.findRequiredViewAsType(source, R.id.edtxt_pwd, "field 'mEdtxtPwd'", EditText.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        // One lookup serves both the field and the listener: the view is found once, cast for the
        // field, then given the click handler.
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClickSubmit'");
        target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", Button.class);
        viewTxtSubmit = view;
        // The debouncing listener filters repeated clicks that arrive in quick succession, so a
        // burst of taps does not call onClickSubmit several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_confim, "field 'txtConfim' and method 'onClickConfim'");
        target.txtConfim = Utils.castView(view, R.id.txt_confim, "field 'txtConfim'", Button.class);
        viewTxtConfim = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickConfim();
            }
        });
        target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
        target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitationCode, "field 'mEtInvitationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_user_password1, "field 'ivUserPassword1' and method 'btnUserPassword1'");
        target.ivUserPassword1 = Utils.castView(view, R.id.iv_user_password1, "field 'ivUserPassword1'", ImageView.class);
        viewIvUserPassword1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnUserPassword1();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_password2, "field 'ivUserPassword2' and method 'btnUserPassword2'");
        target.ivUserPassword2 = Utils.castView(view, R.id.iv_user_password2, "field 'ivUserPassword2'", ImageView.class);
        viewIvUserPassword2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnUserPassword2();
            }
        });
        // The send-code view has no field; it is handed to sendCode as the clicked view, cast to
        // TextView, and that is how the countdown knows which view to update.
        view = Utils.findRequiredView(source, R.id.txt_send_code, "method 'sendCode'");
        viewTxtSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam fails with an error naming doClick and sendCode if the clicked view is
                // not a TextView.
                target.sendCode(Utils.castParam(v, "doClick", 0, "sendCode", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onclickBack'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sms_country, "method 'onClickSmsCountry'");
        viewLlSmsCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSmsCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onclickHelp'");
        viewTvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onclickProtocol'");
        viewTvProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickProtocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_serviceagreement, "method 'onclickServiceAgreement'");
        viewTvServiceAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickServiceAgreement();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Calling unbind twice throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are cleared first, then each stored view loses its listener, so no
        // click can reach the activity after unbinding.
        target.mEdtPhone = null;
        target.mEdtxtCode = null;
        target.tvSmsCountry = null;
        target.mEdtxtPwd = null;
        target.ll1 = null;
        target.ll2 = null;
        target.txtSubmit = null;
        target.txtConfim = null;
        target.mEtConfirmPwd = null;
        target.mEtInvitationCode = null;
        target.ivUserPassword1 = null;
        target.ivUserPassword2 = null;

        viewTxtSubmit.setOnClickListener(null);
        viewTxtSubmit = null;
        viewTxtConfim.setOnClickListener(null);
        viewTxtConfim = null;
        viewIvUserPassword1.setOnClickListener(null);
        viewIvUserPassword1 = null;
        viewIvUserPassword2.setOnClickListener(null);
        viewIvUserPassword2 = null;
        viewTxtSendCode.setOnClickListener(null);
        viewTxtSendCode = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewLlSmsCountry.setOnClickListener(null);
        viewLlSmsCountry = null;
        viewTvHelp.setOnClickListener(null);
        viewTvHelp = null;
        viewTvProtocol.setOnClickListener(null);
        viewTvProtocol = null;
        viewTvServiceAgreement.setOnClickListener(null);
        viewTvServiceAgreement = null;
    }
}
