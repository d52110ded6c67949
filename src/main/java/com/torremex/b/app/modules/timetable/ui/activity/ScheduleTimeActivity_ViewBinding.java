/*
 * Connects ScheduleTimeActivity's annotated fields and click handler to views found in the given
 * source view, and undoes that on unbind. The constructor looks up the RecyclerView, the count
 * label and the add button, and fails if any of them is missing; unbind clears them and may run
 * only once.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class ScheduleTimeActivity_ViewBinding implements Unbinder {
  private ScheduleTimeActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View addTimeView;

  @UiThread
  public ScheduleTimeActivity_ViewBinding(final ScheduleTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_time, "method 'onClickAddTime'");
    addTimeView = view;
    // The debouncing listener forwards taps to onClickAddTime.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAddTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTimeActivity target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvCount = null;

    addTimeView.setOnClickListener(null);
    addTimeView = null;
  }
}
