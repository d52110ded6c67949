/*
 * Wires ClassroomAddSuccessActivity's tv_submit and ll_cancel clicks to onClickSubmit and
 * onClickCancel, keeping both views so unbind can remove the listeners. No fields are bound, so
 * unbind only clears the listeners and the target.
 */
package com.torremex.b.app.modules.firstlogin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class ClassroomAddSuccessActivity_ViewBinding implements Unbinder {
  private ClassroomAddSuccessActivity target;

  private View submitView;
  private View cancelView;

  @UiThread
  public ClassroomAddSuccessActivity_ViewBinding(final ClassroomAddSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_submit view, so binding fails at once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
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
    // A second unbind finds target null and throws IllegalStateException instead of a
    // NullPointerException on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
