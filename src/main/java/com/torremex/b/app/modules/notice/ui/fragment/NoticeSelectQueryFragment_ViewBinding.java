/*
 * Connects NoticeSelectQueryFragment to its layout. The constructor looks up the list, the query
 * field and the total label and stores them in the fragment's fields, then routes taps on the
 * cancel and submit views to onClickSwitchView and onClickSubmit. unbind reverses this by nulling
 * the fields and detaching both listeners, and it may be called only once.
 */
package com.torremex.b.app.modules.notice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class NoticeSelectQueryFragment_ViewBinding implements Unbinder {
  private NoticeSelectQueryFragment target;

  private View viewCancelQuery;

  private View viewSubmit;

  @UiThread
  public NoticeSelectQueryFragment_ViewBinding(final NoticeSelectQueryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the layout and the fields must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'mEtQuery'", EditText.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "method 'onClickSwitchView'");
    viewCancelQuery = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitchView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSelectQueryFragment target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtQuery = null;
    target.mTvTotal = null;

    viewCancelQuery.setOnClickListener(null);
    viewCancelQuery = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
