/*
 * Looks up the required recycler view in the source view and assigns it to the activity's field.
 * unbind clears that field once, and throws if it is called again.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class CourseChangeHistoryActivity_ViewBinding implements Unbinder {
  private CourseChangeHistoryActivity target;

  @UiThread
  public CourseChangeHistoryActivity_ViewBinding(CourseChangeHistoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChangeHistoryActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
