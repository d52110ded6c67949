/*
 * Binds the fragment's mRecyclerView to the view with id recyclerView, and clears it again on
 * unbind.
 */
package com.torremex.b.app.modules.student.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class StudentTypeFragment_ViewBinding implements Unbinder {
  private StudentTypeFragment target;

  @UiThread
  public StudentTypeFragment_ViewBinding(StudentTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentTypeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
