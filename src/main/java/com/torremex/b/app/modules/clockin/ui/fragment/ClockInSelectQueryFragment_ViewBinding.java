/*
 * Connects the six layout views of a ClockInSelectQueryFragment to its fields and sends taps on
 * the cancel-query and submit views to onClickSwitchView and onClickSubmit. The two clickable
 * views are kept here only so that unbind can detach their listeners. unbind clears the fragment's
 * fields and may be called once, throwing on a second call.
 */
package com.torremex.b.app.modules.clockin.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class ClockInSelectQueryFragment_ViewBinding implements Unbinder {
  private ClockInSelectQueryFragment target;

  private View cancelQueryView;

  private View submitView;

  @UiThread
  public ClockInSelectQueryFragment_ViewBinding(final ClockInSelectQueryFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // requested class, so a layout that drops one of these ids fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'mEtQuery'", EditText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "method 'onClickSwitchView'");
    cancelQueryView = view;
    // A debouncing listener, so a tap that closely follows another is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInSelectQueryFragment target = this.target;
    // Clearing target before the rest makes a repeated call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtQuery = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mLlTitle = null;
    target.mTvTotal = null;

    // Removing the listeners stops the views from referencing the fragment through the anonymous
    // listener classes.
    cancelQueryView.setOnClickListener(null);
    cancelQueryView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
