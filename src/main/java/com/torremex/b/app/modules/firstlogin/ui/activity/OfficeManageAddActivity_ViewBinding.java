/*
 * Binds OfficeManageAddActivity's four EditText inputs, its tv_officeName TextView and its submit
 * click to views found in the source view, and releases them in unbind. Only tv_submit gets a
 * listener, so only submitView is kept for clearing.
 */
package com.torremex.b.app.modules.firstlogin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class OfficeManageAddActivity_ViewBinding implements Unbinder {
  private OfficeManageAddActivity target;

  private View submitView;

  @UiThread
  public OfficeManageAddActivity_ViewBinding(final OfficeManageAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a wrong layout
    // fails during binding.
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'mEtCompanyName'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mEtUserName'", EditText.class);
    target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_userMobile, "field 'mEtUserMobile'", EditText.class);
    target.mEtRemaks = Utils.findRequiredViewAsType(source, R.id.et_remaks, "field 'mEtRemaks'", EditText.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_officeName, "field 'tvOfficeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    // Debounced, so repeated fast taps on submit do not each send an add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets unbind clear the activity's fields after this.target is set to null, and
    // that null is what makes a second unbind throw.
    OfficeManageAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCompanyName = null;
    target.mEtUserName = null;
    target.mEtUserMobile = null;
    target.mEtRemaks = null;
    target.tvOfficeName = null;

    // Removing the listener drops the link from the view back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
