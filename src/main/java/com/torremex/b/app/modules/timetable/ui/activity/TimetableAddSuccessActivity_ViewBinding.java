/*
 * Attaches the success screen's three buttons to TimetableAddSuccessActivity's handlers through
 * ButterKnife. The activity has no bound fields, so only the views are kept, each solely so unbind
 * can clear its listener.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class TimetableAddSuccessActivity_ViewBinding implements Unbinder {
  private TimetableAddSuccessActivity target;

  private View continueView;

  private View lookTimetableView;

  private View backHomeView;

  @UiThread
  public TimetableAddSuccessActivity_ViewBinding(TimetableAddSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_continue is missing and quotes the method name, so a layout
    // change that drops a button fails at binding time.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClickContinue'");
    continueView = view;
    // The debouncing listener ignores rapid repeats, so a double tap on look-timetable does not
    // start TimetableActivity twice or post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_timetable, "method 'onClickLookTimetable'");
    lookTimetableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookTimetable();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backHome, "method 'onClickBackHome'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableAddSuccessActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    continueView.setOnClickListener(null);
    continueView = null;
    lookTimetableView.setOnClickListener(null);
    lookTimetableView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
