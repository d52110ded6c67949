/*
 * Connects LeaveApplyListFragment's mRecyclerView to the recyclerView view of the given source,
 * and clears it on unbind; once unbound, the binding cannot be reused.
 */
package com.torremex.b.app.modules.employee.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class LeaveApplyListFragment_ViewBinding implements Unbinder {
  private LeaveApplyListFragment target;

  @UiThread
  public LeaveApplyListFragment_ViewBinding(LeaveApplyListFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveApplyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
