/*
 * Connects a ClockInTodayActivity to its layout: the constructor finds two RecyclerViews and two
 * TextViews in the source view by id and stores them in the activity's fields, and unbind sets
 * those fields back to null.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class ClockInTodayActivity_ViewBinding implements Unbinder {
  private ClockInTodayActivity target;

  @UiThread
  public ClockInTodayActivity_ViewBinding(ClockInTodayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // requested class, so the layout and these fields must stay in step.
    target.mRecyclerViewYes = Utils.findRequiredViewAsType(source, R.id.recyclerView_Yes, "field 'mRecyclerViewYes'", RecyclerView.class);
    target.recyclerViewNo = Utils.findRequiredViewAsType(source, R.id.recyclerView_No, "field 'recyclerViewNo'", RecyclerView.class);
    target.mTvClockinYes = Utils.findRequiredViewAsType(source, R.id.tv_clockin_yes, "field 'mTvClockinYes'", TextView.class);
    target.mTvClockinNo = Utils.findRequiredViewAsType(source, R.id.tv_clockin_no, "field 'mTvClockinNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInTodayActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewYes = null;
    target.recyclerViewNo = null;
    target.mTvClockinYes = null;
    target.mTvClockinNo = null;
  }
}
