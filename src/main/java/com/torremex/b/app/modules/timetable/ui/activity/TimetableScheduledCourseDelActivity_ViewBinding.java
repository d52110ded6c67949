/*
 * Connects TimetableScheduledCourseDelActivity's RecyclerView and total label, and sends taps on
 * tv_submit to its confirm method through a debouncing listener. The submit view is kept in its
 * own field so unbind can remove that listener after clearing the activity's fields. A second call
 * to unbind throws.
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

public class TimetableScheduledCourseDelActivity_ViewBinding implements Unbinder {
  private TimetableScheduledCourseDelActivity target;

  /**
   * tv_submit is bound only for its click, so the activity has no field for it, and this reference
   * is the only way unbind can reach it.
   */
  private View submitView;

  @UiThread
  public TimetableScheduledCourseDelActivity_ViewBinding(TimetableScheduledCourseDelActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // findRequiredView throws if tv_submit is missing from the layout, so every layout this
    // activity uses must contain it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'confirm'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableScheduledCourseDelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTotal = null;

    // The listener captures target, so removing it stops the submit view from keeping the activity
    // reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
