/*
 * Connects a PrivateCourseSetActivity to its layout. It fills three view fields and routes clicks
 * on the advanced-settings switch, the back view and the add-row view to the activity's handlers
 * through debouncing listeners. The back and add-row views are bound for clicks only and get no
 * field. unbind nulls the fields and detaches all three listeners; a second call throws.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class PrivateCourseSetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which the check in unbind relies on.
   */
  private PrivateCourseSetActivity target;

  /**
   * These views are kept only so that unbind can clear their listeners.
   */
  private View viewAdvancedSettings;

  private View viewBack;

  private View viewAddClass;

  @UiThread
  public PrivateCourseSetActivity_ViewBinding(final PrivateCourseSetActivity target, View source) {
    this.target = target;

    View view;
    target.llAdvancedSettings = Utils.findRequiredViewAsType(source, R.id.ll_advanced_settings, "field 'llAdvancedSettings'", LinearLayout.class);
    // The quoted text names both the field and the handler, for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.switch_advanced_settings, "field 'switchAdvancedSettings' and method 'onClickAdvancedSettings'");
    target.switchAdvancedSettings = Utils.castView(view, R.id.switch_advanced_settings, "field 'switchAdvancedSettings'", Switch.class);
    viewAdvancedSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casts the clicked view to Switch so it matches the handler's parameter type.
        target.onClickAdvancedSettings(Utils.<Switch>castParam(p0, "doClick", 0, "onClickAdvancedSettings", 0, Switch.class));
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view has a click handler but no field, so only the listener and the kept reference are
    // set.
    view = Utils.findRequiredView(source, R.id.tvback, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_class, "method 'onclickAddClass'");
    viewAddClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAddClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateCourseSetActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields again and touch views that
    // are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdvancedSettings = null;
    target.switchAdvancedSettings = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their references to the activity.
    viewAdvancedSettings.setOnClickListener(null);
    viewAdvancedSettings = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddClass.setOnClickListener(null);
    viewAddClass = null;
  }
}
