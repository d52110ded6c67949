/*
 * Fills SelectClassRoomActivity's RecyclerView field from the source view and routes clicks on
 * ll_add to OnClickAdd through a debounced listener. unbind nulls the field, detaches that
 * listener, and throws if the binding was already cleared.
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

public class SelectClassRoomActivity_ViewBinding implements Unbinder {
  private SelectClassRoomActivity activity;

  /**
   * Held only so unbind can remove the add listener.
   */
  private View addView;

  @UiThread
  public SelectClassRoomActivity_ViewBinding(final SelectClassRoomActivity activity, View source) {
    this.activity = activity;

    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Not cast or stored on the activity; only its click handler is wired.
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
    SelectClassRoomActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the field so a repeated unbind fails at the check above.
    this.activity = null;

    activity.mRecyclerView = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
