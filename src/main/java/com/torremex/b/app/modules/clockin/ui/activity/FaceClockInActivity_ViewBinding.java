/*
 * Connects FaceClockInActivity to its layout: finds the RecyclerView for mRecyclerView and routes
 * clicks on tv_checkin to onclickCheckin; unbind undoes both and throws if called a second time.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class FaceClockInActivity_ViewBinding implements Unbinder {
  private FaceClockInActivity target;

  /**
   * Held so unbind can remove the click listener installed in the constructor.
   */
  private View checkinView;

  @UiThread
  public FaceClockInActivity_ViewBinding(final FaceClockInActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkin, "method 'onclickCheckin'");
    checkinView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving before the first has been handled,
    // so a quick double tap calls onclickCheckin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCheckin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    checkinView.setOnClickListener(null);
    checkinView = null;
  }
}
