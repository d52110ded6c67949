/*
 * Binds a LoginActivity to its layout. The constructor fills its four view fields and attaches
 * debouncing click listeners that pass taps to six of its methods: the clear-password icon, the
 * login button, registration, forgotten password and the two agreement links. The clicked views
 * are kept in fields so unbind can remove the listeners and null everything. unbind may run only
 * once.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivUserPasswordView;
  private View btnLoginView;
  private View tvRegisterView;
  private View txtForgotPasswordView;
  private View tvProtocolView;
  private View tvServiceAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etUserName'", EditText.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
    // This view is both the ivUserPassword field and a click target, so it is looked up once,
    // cast, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_user_password, "field 'ivUserPassword' and method 'btnUserPassword'");
    // castView fails at bind time if the view with this id is not an ImageView.
    target.ivUserPassword = Utils.castView(view, R.id.iv_user_password, "field 'ivUserPassword'", ImageView.class);
    ivUserPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUserPassword();
      }
    });
    // Likewise, the login button is both the txtSubmit field and the trigger for btnLogin1. It
    // must be a Button.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'txtSubmit' and method 'btnLogin1'");
    target.txtSubmit = Utils.castView(view, R.id.btn_login, "field 'txtSubmit'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin1();
      }
    });
    // The remaining four views carry only click handlers, so no activity field is set for them.
    // findRequiredView still throws if any of them is missing.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'forgotegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgot_password, "method 'forgotPassword'");
    txtForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onclickProtocol'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serviceagreement, "method 'onclickServiceAgreement'");
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickServiceAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etUserPassword = null;
    target.ivUserPassword = null;
    target.txtSubmit = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    ivUserPasswordView.setOnClickListener(null);
    ivUserPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    txtForgotPasswordView.setOnClickListener(null);
    txtForgotPasswordView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
  }
}
