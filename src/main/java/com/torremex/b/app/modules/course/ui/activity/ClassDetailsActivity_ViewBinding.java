/*
 * Binds each annotated view of ClassDetailsActivity from the root view, and wires five of them to
 * the activity's click handlers through debouncing listeners. Each clickable view is kept in a
 * field so unbind can remove its listener after clearing every bound field.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class ClassDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which also serves as the guard against a
   * second unbind.
   */
  private ClassDetailsActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's fields alone would not
   * reach them after they are nulled.
   */
  private View studentView;
  private View noClockView;
  private View noTeacherView;
  private View noApproverView;
  private View timetableView;

  @UiThread
  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target, View source) {
    this.target = target;

    target.mRecyclerViewStudent = Utils.findRequiredViewAsType(source, R.id.recyclerView_Student, "field 'mRecyclerViewStudent'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The quoted text names both for the
    // error raised when the id is missing.
    View studentView = Utils.findRequiredView(source, R.id.tv_student, "field 'mTvStudent' and method 'onClickStudent'");
    // The cast checks the found view's type against the field's type and fails if they differ.
    target.mTvStudent = Utils.castView(studentView, R.id.tv_student, "field 'mTvStudent'", TextView.class);
    this.studentView = studentView;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not open the same
    // screen twice. The listener holds the activity through the captured target.
    studentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStudent();
      }
    });
    // Fields without click handlers use the combined find-and-cast lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvUseClockCount = Utils.findRequiredViewAsType(source, R.id.tv_useClockCount, "field 'tvUseClockCount'", TextView.class);
    target.tvAllClockCount = Utils.findRequiredViewAsType(source, R.id.tv_allClockCount, "field 'tvAllClockCount'", TextView.class);
    target.llClock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'llClock'", LinearLayout.class);
    View noClockView = Utils.findRequiredView(source, R.id.ll_no_clock, "field 'llNoClock' and method 'onClickNoClock'");
    target.llNoClock = Utils.castView(noClockView, R.id.ll_no_clock, "field 'llNoClock'", LinearLayout.class);
    this.noClockView = noClockView;
    noClockView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoClock();
      }
    });
    View noTeacherView = Utils.findRequiredView(source, R.id.ll_no_teacher, "field 'llNoTeacher' and method 'onClickNoTeacher'");
    target.llNoTeacher = Utils.castView(noTeacherView, R.id.ll_no_teacher, "field 'llNoTeacher'", LinearLayout.class);
    this.noTeacherView = noTeacherView;
    noTeacherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoTeacher();
      }
    });
    target.tvTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_title, "field 'tvTeacherTitle'", TextView.class);
    target.tvaApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tvaApprover'", TextView.class);
    View noApproverView = Utils.findRequiredView(source, R.id.ll_no_approver, "field 'llNoApprover' and method 'onClickNoApprover'");
    target.llNoApprover = Utils.castView(noApproverView, R.id.ll_no_approver, "field 'llNoApprover'", LinearLayout.class);
    this.noApproverView = noApproverView;
    noApproverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoApprover();
      }
    });
    target.tvApproverTitle = Utils.findRequiredViewAsType(source, R.id.tv_approver_title, "field 'tvApproverTitle'", TextView.class);
    // The timetable link is bound like the other clickable views. showClassDetails also hides or
    // shows it depending on the clock count.
    View timetableView = Utils.findRequiredView(source, R.id.tv_timetable, "field 'tvTimetable' and method 'onClickTimetable'");
    target.tvTimetable = Utils.castView(timetableView, R.id.tv_timetable, "field 'tvTimetable'", TextView.class);
    this.timetableView = timetableView;
    timetableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimetable();
      }
    });
    target.ivTimetable = Utils.findRequiredViewAsType(source, R.id.iv_timetable, "field 'ivTimetable'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailsActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws here instead
    // of acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds views from its layout.
    target.mRecyclerViewStudent = null;
    target.mTvStudent = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvTeacher = null;
    target.tvUseClockCount = null;
    target.tvAllClockCount = null;
    target.llClock = null;
    target.llNoClock = null;
    target.llNoTeacher = null;
    target.tvTeacherTitle = null;
    target.tvaApprover = null;
    target.llNoApprover = null;
    target.tvApproverTitle = null;
    target.tvTimetable = null;
    target.ivTimetable = null;

    // Removing the listeners breaks the path from the views back to the activity through the
    // captured target. Each view field is then dropped.
    studentView.setOnClickListener(null);
    studentView = null;
    noClockView.setOnClickListener(null);
    noClockView = null;
    noTeacherView.setOnClickListener(null);
    noTeacherView = null;
    noApproverView.setOnClickListener(null);
    noApproverView = null;
    timetableView.setOnClickListener(null);
    timetableView = null;
  }
}
