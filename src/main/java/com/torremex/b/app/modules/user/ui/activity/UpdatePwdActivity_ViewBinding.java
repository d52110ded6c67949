/*
 * Butter Knife binding for UpdatePwdActivity. The constructor looks up every view in the source
 * hierarchy and stores it in the activity's fields. It attaches debounced click listeners that
 * forward taps to the activity's handler methods. The view each listener sits on is kept so that
 * unbind can detach it. unbind nulls the activity's view fields and removes every listener, and it
 * may run only once per binding.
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

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * Each of these View fields holds a view that received a click listener, so that unbind can
   * clear that listener even though some of these views have no matching field on the activity.
   */
  private View viewTxtSubmit;

  private View viewTxtConfim;

  private View viewIvUserPassword;

  private View viewTxtSendCode;

  private View viewTxtLogin;

  private View viewImgBack;

  private View viewLlSmsCountry;

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an IllegalStateException naming the field if the id is absent
    // from the layout or has another type, so a layout change surfaces at bind time rather than as
    // a later null.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtxtCode = Utils.findRequiredViewAsType(source, R.id.edtxt_code, "field 'mEdtxtCode'", EditText.class);
    target.tvSmsCountry = Utils.findRequiredViewAsType(source, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    target.mEdtxtPwd = Utils.findRequiredViewAsType(source, R.id.edtxt_pwd, "field 'mEdtxtPwd'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClickSubmit'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", Button.class);
    viewTxtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confim, "field 'txtConfim' and method 'onClickConfim'");
    target.txtConfim = Utils.castView(view, R.id.txt_confim, "field 'txtConfim'", Button.class);
    viewTxtConfim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfim();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_password, "field 'ivUserPassword' and method 'btnUserPassword'");
    target.ivUserPassword = Utils.castView(view, R.id.iv_user_password, "field 'ivUserPassword'", ImageView.class);
    viewIvUserPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUserPassword();
      }
    });
    // This view is bound only as a click target, so the activity gets no field for it; castParam
    // casts the clicked view to TextView before it is passed to sendCode.
    view = Utils.findRequiredView(source, R.id.txt_send_code, "method 'sendCode'");
    viewTxtSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode(Utils.castParam(p0, "doClick", 0, "sendCode", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "method 'onClickLogin'");
    viewTxtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onclickBack'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms_country, "method 'onClickSmsCountry'");
    viewLlSmsCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmsCountry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind call on the same binding fails here, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are nulled, so the activity keeps no references to views
    // after it is unbound.
    target.mEdtPhone = null;
    target.mEdtxtCode = null;
    target.tvSmsCountry = null;
    target.mEdtxtPwd = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.txtSubmit = null;
    target.txtConfim = null;
    target.ivUserPassword = null;

    // Listeners are removed before the stored views are dropped, so the anonymous listeners stop
    // holding the activity.
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;
    viewTxtConfim.setOnClickListener(null);
    viewTxtConfim = null;
    viewIvUserPassword.setOnClickListener(null);
    viewIvUserPassword = null;
    viewTxtSendCode.setOnClickListener(null);
    viewTxtSendCode = null;
    viewTxtLogin.setOnClickListener(null);
    viewTxtLogin = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlSmsCountry.setOnClickListener(null);
    viewLlSmsCountry = null;
  }
}
