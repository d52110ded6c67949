/*
 * Wires OfficeManageAddSuccessActivity's tv_submit and ll_cancel clicks to its onClickSubmit and
 * onClickCancel through debounced listeners, keeping both views so unbind can detach them. No
 * fields are bound, so unbind clears only the listeners and the target, and it may run once.
 */
package com.torremex.b.app.modules.firstlogin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class OfficeManageAddSuccessActivity_ViewBinding implements Unbinder {
  private OfficeManageAddSuccessActivity target;

  private View submitView;
  private View cancelView;

  @UiThread
  public OfficeManageAddSuccessActivity_ViewBinding(final OfficeManageAddSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
    // ll_cancel must exist in the layout, or binding throws here.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checking target first makes a repeat unbind throw IllegalStateException instead of a
    // NullPointerException on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
