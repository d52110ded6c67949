/*
 * Binds the RecyclerView of StudentCardListActivity to its field and throws if the id is missing
 * or is not a RecyclerView. unbind clears that field once.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class StudentCardListActivity_ViewBinding implements Unbinder {
  private StudentCardListActivity target;

  @UiThread
  public StudentCardListActivity_ViewBinding(StudentCardListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCardListActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
