/*
 * Binds the course-change screen's views to its activity and routes their clicks to the activity's
 * handlers. Five text views are assigned to activity fields, and each also gets a click handler.
 * The submit view only gets a click handler. Every clickable view is also kept in a private field
 * so that unbind can detach its listener later. The constructor has to run after the activity's
 * layout is inflated. Each lookup is required, so a missing id makes ButterKnife throw, and the
 * quoted description string names the missing field or method in that exception.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class CourseChangeActivity_ViewBinding implements Unbinder {
  /**
   * This field doubles as the bound/unbound flag: unbind sets it to null, and a null value means
   * the bindings are already gone.
   */
  private CourseChangeActivity target;

  private View selClassRoomView;

  private View selTeacherView;

  private View hourView;

  private View timeView;

  private View hourPriceView;

  private View submitView;

  @UiThread
  public CourseChangeActivity_ViewBinding(final CourseChangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_selClassRoom, "field 'tvSelClassRoom' and method 'onClickSelectClassRoom'");
    target.tvSelClassRoom = Utils.castView(view, R.id.tv_selClassRoom, "field 'tvSelClassRoom'", TextView.class);
    selClassRoomView = view;
    // ButterKnife's debouncing listener ignores any click that arrives before the previous click
    // has been handled on the main thread. A quick double tap therefore calls the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectClassRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selTeacher, "field 'mTvSelTeacher' and method 'onClickSelectTeacher'");
    target.mTvSelTeacher = Utils.castView(view, R.id.tv_selTeacher, "field 'mTvSelTeacher'", TextView.class);
    selTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectTeacher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'mTvHour' and method 'onClickSelectCourse'");
    target.mTvHour = Utils.castView(view, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    hourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'OnClickSelectTime'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSelectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hour_price, "field 'tvHourPrice' and method 'onClickTeacherKsf'");
    target.tvHourPrice = Utils.castView(view, R.id.tv_hour_price, "field 'tvHourPrice'", TextView.class);
    hourPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTeacherKsf();
      }
    });
    // The submit view has no field on the activity, so it is never cast; the binding only needs it
    // to attach and later remove the click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChangeActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared here. After unbind, the activity
    // must not touch them.
    target.tvSelClassRoom = null;
    target.mTvSelTeacher = null;
    target.mTvHour = null;
    target.mTvTime = null;
    target.tvHourPrice = null;

    // Removing each listener drops the anonymous handler's reference to the activity before the
    // view reference itself is released.
    selClassRoomView.setOnClickListener(null);
    selClassRoomView = null;
    selTeacherView.setOnClickListener(null);
    selTeacherView = null;
    hourView.setOnClickListener(null);
    hourView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    hourPriceView.setOnClickListener(null);
    hourPriceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
