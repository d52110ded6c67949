/*
 * Connects a PrivateSelectCourseActivity to its layout. It fills the recycler view field and
 * routes taps on the add view to OnClickAdd through a debouncing listener. unbind nulls the field
 * and detaches the listener; a second call throws.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class PrivateSelectCourseActivity_ViewBinding implements Unbinder {
  private PrivateSelectCourseActivity target;

  /**
   * Kept only so that unbind can remove the add view's listener.
   */
  private View viewAdd;

  @UiThread
  public PrivateSelectCourseActivity_ViewBinding(final PrivateSelectCourseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'OnClickAdd'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateSelectCourseActivity target = this.target;
    // Throws on a repeat call, since the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener drops its reference to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
