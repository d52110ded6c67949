/*
 * Fills SelectCourseActivity's RecyclerView field from the source view and sends clicks on ll_add
 * to OnClickAdd through a debounced listener. unbind clears the field and that listener, and
 * throws if it has already run.
 */
package com.torremex.b.app.modules.timetable.ui.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  private SelectCourseActivity activity;

  /**
   * Stored only so unbind can detach the add listener.
   */
  private View addView;

  @UiThread
  public SelectCourseActivity_ViewBinding(final SelectCourseActivity activity, View source) {
    this.activity = activity;

    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Only the click is wired; the view is not kept in any activity field.
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'OnClickAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClickAdd();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectCourseActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes a second unbind throw at the null check.
    this.activity = null;

    activity.mRecyclerView = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
