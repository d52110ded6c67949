/*
 * Connects EmployeeActivity's RecyclerView and SwipeRefreshLayout fields to the views with
 * matching ids in the given source view. The unbind method later clears those fields again. Each
 * binding instance can be unbound once.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class EmployeeActivity_ViewBinding implements Unbinder {
  private EmployeeActivity target;

  @UiThread
  public EmployeeActivity_ViewBinding(EmployeeActivity target, View source) {
    this.target = target;

    // Both views are required, so a layout without either id fails here instead of leaving a null
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeActivity target = this.target;
    // A second unbind throws, because the target was cleared to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
