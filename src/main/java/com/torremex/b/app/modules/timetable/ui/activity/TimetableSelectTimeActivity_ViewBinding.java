/*
 * Connects a TimetableSelectTimeActivity to its inflated layout: the constructor finds five views
 * by id, stores them in the activity's fields, and attaches click handlers to the week-date text
 * and the submit button. It keeps its own references to those two clickable views. unbind undoes
 * all of this and works only once, because it clears the stored activity and a second call throws.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class TimetableSelectTimeActivity_ViewBinding implements Unbinder {
  private TimetableSelectTimeActivity activity;

  /**
   * Kept so unbind can detach the week-date listener after the activity's own field has been
   * nulled.
   */
  private View weekDateView;

  private View submitView;

  @UiThread
  public TimetableSelectTimeActivity_ViewBinding(TimetableSelectTimeActivity activity,
      View view) {
    this.activity = activity;

    activity.mRecyclerViewTitle = Utils.findRequiredViewAsType(view, R.id.recyclerViewTitle, "field 'mRecyclerViewTitle'", RecyclerView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the handler, so a missing tv_week_date makes the
    // lookup error say what needed it; castView then requires the view to be a TextView.
    View view1 = Utils.findRequiredView(view, R.id.tv_week_date, "field 'tvWeekDate' and method 'onClickWeekDate'");
    activity.tvWeekDate = Utils.castView(view1, R.id.tv_week_date, "field 'tvWeekDate'", TextView.class);
    weekDateView = view1;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has
    // finished dispatching, so one burst of taps calls onClickWeekDate once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickWeekDate();
      }
    });
    // Same pattern as the week-date view: the submit button fills btnSubmit and its clicks go to
    // onclickLogin.
    View view2 = Utils.findRequiredView(view, R.id.btn_submit, "field 'btnSubmit' and method 'onclickLogin'");
    activity.btnSubmit = Utils.castView(view2, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclickLogin();
      }
    });
    activity.tvSelCount = Utils.findRequiredViewAsType(view, R.id.tv_sel_count, "field 'tvSelCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableSelectTimeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields below, so a second unbind call stops at the null check instead of
    // touching views already released.
    this.activity = null;

    activity.mRecyclerViewTitle = null;
    activity.mRecyclerView = null;
    activity.tvWeekDate = null;
    activity.btnSubmit = null;
    activity.tvSelCount = null;

    // Removing the listener drops the anonymous class that still references the activity.
    weekDateView.setOnClickListener(null);
    weekDateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
