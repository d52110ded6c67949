/*
 * Binds EditOfficeManageActivity's name EditText and user-name TextView from the layout, and wires
 * the submit view to OnClickSubmit through a debouncing listener. That listener ignores rapid
 * repeat taps, so one tap sends one edit request.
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

public class EditOfficeManageActivity_ViewBinding implements Unbinder {
  private EditOfficeManageActivity target;

  private View submitView;

  @UiThread
  public EditOfficeManageActivity_ViewBinding(final EditOfficeManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_officeName, "field 'tvOfficeName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSubmit();
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it nulls both bound fields and removes the submit listener
   * so the view no longer references the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditOfficeManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfficeName = null;
    target.etName = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
