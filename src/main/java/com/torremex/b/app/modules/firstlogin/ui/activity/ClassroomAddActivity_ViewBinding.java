/*
 * Connects ClassroomAddActivity's three EditText fields and its submit and cancel clicks to views
 * found in the given source view, and undoes that in unbind. The constructor and unbind form a
 * pair: unbind may run once, and a second call throws.
 */
package com.torremex.b.app.modules.firstlogin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class ClassroomAddActivity_ViewBinding implements Unbinder {
  private ClassroomAddActivity target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View submitView;
  private View cancelView;

  @UiThread
  public ClassroomAddActivity_ViewBinding(final ClassroomAddActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not an
    // EditText, so a layout missing these ids fails here rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.mEtRemaks = Utils.findRequiredViewAsType(source, R.id.et_remaks, "field 'mEtRemaks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    // The debounced listener forwards to onClickSubmit, so rapid repeated taps do not each trigger
    // a submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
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
    // Copied to a local before this.target is cleared so the activity's fields can still be nulled
    // below.
    ClassroomAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.etName = null;
    target.etNum = null;
    target.mEtRemaks = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
