/*
 * Binds the confirm list's RecyclerView into TimetableAddConfirmListActivity through ButterKnife.
 * The constructor fails if the layout has no recyclerView id of that type. unbind nulls the field
 * and throws if called a second time.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class TimetableAddConfirmListActivity_ViewBinding implements Unbinder {
  private TimetableAddConfirmListActivity target;

  @UiThread
  public TimetableAddConfirmListActivity_ViewBinding(TimetableAddConfirmListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableAddConfirmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
