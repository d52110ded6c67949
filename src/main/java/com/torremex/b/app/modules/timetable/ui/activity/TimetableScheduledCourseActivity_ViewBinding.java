/*
 * Binds the single RecyclerView of TimetableScheduledCourseActivity on creation and nulls it in
 * unbind. No click listeners are involved.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class TimetableScheduledCourseActivity_ViewBinding implements Unbinder {
  private TimetableScheduledCourseActivity target;

  @UiThread
  public TimetableScheduledCourseActivity_ViewBinding(TimetableScheduledCourseActivity target,
      View source) {
    this.target = target;

    // This throws if the layout has no RecyclerView with the id recyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind finds target already null and throws.
    TimetableScheduledCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
