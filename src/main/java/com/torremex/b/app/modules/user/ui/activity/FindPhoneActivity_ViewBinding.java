/*
 * Links the back button in the find-phone layout to the activity's onclickBack and removes that
 * link on unbind. The button must exist in the layout or binding fails at once.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class FindPhoneActivity_ViewBinding implements Unbinder {
  private FindPhoneActivity target;

  private View viewBack;

  @UiThread
  public FindPhoneActivity_ViewBinding(final FindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onclickBack'");
    // Stored so unbind can remove the listener from the same view after the activity reference is
    // cleared.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPhoneActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
