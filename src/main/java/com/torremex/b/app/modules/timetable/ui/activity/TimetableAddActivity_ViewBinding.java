/*
 * Wires the add-timetable screen's layout to TimetableAddActivity using ButterKnife. The
 * constructor looks up each view by id, stores it in the activity's fields and attaches debouncing
 * click listeners that forward to the activity's handler methods. Views that get a listener are
 * also kept in this object's own fields so unbind can detach those listeners later. unbind may run
 * only once: it drops the activity reference first, then nulls the activity's view fields and
 * clears every listener attached here.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class TimetableAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings are already cleared,
   * and unbind checks for that.
   */
  private TimetableAddActivity target;

  /**
   * Each View field below holds a view that got a click listener, kept only so unbind can remove
   * it. Views bound purely to activity fields, such as tv_end_time, are not kept here.
   */
  private View hourView;

  private View classNameView;

  private View timeView;

  private View classLayout;

  private View courseLayout;

  private View confirmView;

  private View selTeacherView;

  private View repeat1View;

  private View repeat2View;

  private View classRoomView;

  private View teacherKsfView;

  private View subscribeView;

  private View repeat0View;

  private View onemoreView;

  /**
   * Must run on the UI thread. Utils.findRequiredView throws when an id is missing from source and
   * puts the quoted description in the message. A layout lacking any of these ids therefore fails
   * here rather than at first use.
   */
  @UiThread
  public TimetableAddActivity_ViewBinding(TimetableAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'mTvHour' and method 'onClickSelectCourse2'");
    target.mTvHour = Utils.castView(view, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    hourView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
    // debounced view, until the main thread has handled the current one. A double tap therefore
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectCourse2();
      }
    });
    // The class name text and the ll_class row bound below both route to onClickSelectClass, so
    // tapping either runs the same handler.
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onClickSelectClass'");
    target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    classNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectClass();
      }
    });
    // End time, class hour, course name, add count, the add-button row and the two subscribe views
    // are bound to fields only. They get no listener and are not tracked for unbind.
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'OnClickSelectTime'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSelectTime();
      }
    });
    // castView fails with the quoted description if the view at ll_class is not a LinearLayout,
    // which keeps the field type and the layout in step.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'mllClass' and method 'onClickSelectClass'");
    target.mllClass = Utils.castView(view, R.id.ll_class, "field 'mllClass'", LinearLayout.class);
    classLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectClass();
      }
    });
    target.mEtClassHour = Utils.findRequiredViewAsType(source, R.id.et_class_hour, "field 'mEtClassHour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'mllCourse' and method 'onClickSelectCourse'");
    target.mllCourse = Utils.castView(view, R.id.ll_course, "field 'mllCourse'", LinearLayout.class);
    courseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectCourse();
      }
    });
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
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
    target.mTvAddCount = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'mTvAddCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_repeat_1, "field 'mRbRepeat1' and method 'onClickSelectRepeat1'");
    target.mRbRepeat1 = Utils.castView(view, R.id.rb_repeat_1, "field 'mRbRepeat1'", RadioButton.class);
    repeat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectRepeat1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_repeat_2, "field 'mRbRepeat2' and method 'onClickSelectRepeat2'");
    target.mRbRepeat2 = Utils.castView(view, R.id.rb_repeat_2, "field 'mRbRepeat2'", RadioButton.class);
    repeat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectRepeat2();
      }
    });
    target.mLlTimetableAddBtn = Utils.findRequiredViewAsType(source, R.id.ll_timetable_add_btn, "field 'mLlTimetableAddBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selClassRoom, "field 'tvSelClassRoom' and method 'onClickSelectClassRoom'");
    target.tvSelClassRoom = Utils.castView(view, R.id.tv_selClassRoom, "field 'tvSelClassRoom'", TextView.class);
    classRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectClassRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_ksf, "field 'tvTeacherKsf' and method 'onClickSelectTeacherKsf'");
    target.tvTeacherKsf = Utils.castView(view, R.id.tv_teacher_ksf, "field 'tvTeacherKsf'", TextView.class);
    teacherKsfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectTeacherKsf();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onClickSubscribe'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubscribe();
      }
    });
    // These two are assigned without a cast, so the activity fields take a plain View.
    target.v_subscribe = Utils.findRequiredView(source, R.id.v_subscribe, "field 'v_subscribe'");
    target.ll_subscribe = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'll_subscribe'");
    // rb_repeat_0 gets a handler but no activity field, unlike rb_repeat_1 and rb_repeat_2. The
    // view is kept here only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.rb_repeat_0, "method 'onClickSelectRepeat0'");
    repeat0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectRepeat0();
      }
    });
    // tv_onemore likewise has no field; it is tracked only for clearing its listener.
    view = Utils.findRequiredView(source, R.id.tv_onemore, "method 'onClickOnemore'");
    onemoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnemore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as cleared, so any later call is
    // rejected even if a step below throws.
    this.target = null;

    // Drops the activity's references to the views so they no longer hold the view tree once
    // unbound.
    target.mTvHour = null;
    target.mTvClassName = null;
    target.mTvEndTime = null;
    target.mTvTime = null;
    target.mllClass = null;
    target.mEtClassHour = null;
    target.mllCourse = null;
    target.mTvCourseName = null;
    target.tvConfirm = null;
    target.mTvSelTeacher = null;
    target.mTvAddCount = null;
    target.mRbRepeat1 = null;
    target.mRbRepeat2 = null;
    target.mLlTimetableAddBtn = null;
    target.tvSelClassRoom = null;
    target.tvTeacherKsf = null;
    target.tvSubscribe = null;
    target.v_subscribe = null;
    target.ll_subscribe = null;

    // Each anonymous listener captured target, so removing the listeners breaks the views'
    // references to the activity. The tracked views are then dropped.
    hourView.setOnClickListener(null);
    hourView = null;
    classNameView.setOnClickListener(null);
    classNameView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    classLayout.setOnClickListener(null);
    classLayout = null;
    courseLayout.setOnClickListener(null);
    courseLayout = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    selTeacherView.setOnClickListener(null);
    selTeacherView = null;
    repeat1View.setOnClickListener(null);
    repeat1View = null;
    repeat2View.setOnClickListener(null);
    repeat2View = null;
    classRoomView.setOnClickListener(null);
    classRoomView = null;
    teacherKsfView.setOnClickListener(null);
    teacherKsfView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    repeat0View.setOnClickListener(null);
    repeat0View = null;
    onemoreView.setOnClickListener(null);
    onemoreView = null;
  }
}
