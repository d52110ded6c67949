/*
 * Butter Knife binding for UpdateUserPwdActivity. It finds the required views, stores them in the
 * activity's fields, and routes debounced taps on the submit and send-code views to submit and
 * sendCode. unbind clears the fields and the listeners, and may run only once.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class UpdateUserPwdActivity_ViewBinding implements Unbinder {
  private UpdateUserPwdActivity target;

  private View viewTvSubmit;

  private View viewTvSendCode;

  @UiThread
  public UpdateUserPwdActivity_ViewBinding(final UpdateUserPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtxtCode = Utils.findRequiredViewAsType(source, R.id.edtxt_code, "field 'mEdtxtCode'", EditText.class);
    target.tvPassTitle = Utils.findRequiredViewAsType(source, R.id.tv_pass_title, "field 'tvPassTitle'", TextView.class);
    target.mEdtxtPwd = Utils.findRequiredViewAsType(source, R.id.edtxt_pwd, "field 'mEdtxtPwd'", EditText.class);
    // The submit view is cast to TextView for the txtSubmit field and is also the target of the
    // submit click.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'txtSubmit' and method 'submit'");
    target.txtSubmit = Utils.castView(view, R.id.tv_submit, "field 'txtSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mEdtxtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edtxt_confirm_pwd, "field 'mEdtxtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'sendCode'");
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView and passed in, so sendCode can run its countdown on
        // that same view.
        target.sendCode(Utils.castParam(p0, "doClick", 0, "sendCode", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserPwdActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtxtCode = null;
    target.tvPassTitle = null;
    target.mEdtxtPwd = null;
    target.txtSubmit = null;
    target.mEdtxtConfirmPwd = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
  }
}
