/*
 * Binds MainActivity's bottom layout: the constructor looks up R.id.majorLayout in the given root
 * view and assigns it to the activity's field, and unbind clears that field. Binding is one-shot,
 * because unbind drops the target reference and a second unbind throws IllegalStateException.
 */
package com.torremex.b.app.modules.welcome.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.MainBottomLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // If the view is absent or of another type, findRequiredViewAsType throws an exception that
    // names the field.
    target.mainBottomLayout = Utils.findRequiredViewAsType(source, R.id.majorLayout, "field 'mainBottomLayout'", MainBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a repeated unbind fails at the null check instead
    // of touching the activity.
    this.target = null;

    target.mainBottomLayout = null;
  }
}
