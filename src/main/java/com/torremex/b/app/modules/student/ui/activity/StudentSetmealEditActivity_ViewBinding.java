/*
 * Connects StudentSetmealEditActivity to its inflated layout: the constructor looks up each
 * required view, casts it into the activity's matching field and hooks click listeners that call
 * the activity's handlers. Views carrying a listener are kept in fields so unbind can detach the
 * listeners and null every reference. unbind may run only once, and a second call throws.
 */
package com.torremex.b.app.modules.student.ui.activity;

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

public class StudentSetmealEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what marks the bindings as already released.
   */
  private StudentSetmealEditActivity target;

  /**
   * Views that carry a click listener are kept only so unbind can remove those listeners.
   */
  private View classHourView;

  private View rbType1View;

  private View rbType2View;

  private View startDateView;

  private View endDateView;

  private View courseTypeView;

  private View totalHoursView;

  private View submitView;

  @UiThread
  public StudentSetmealEditActivity_ViewBinding(StudentSetmealEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so the
    // layout and the activity must keep these ids in step.
    view = Utils.findRequiredView(source, R.id.tv_classHour, "field 'mTvClassHour' and method 'onclickTotalHours'");
    target.mTvClassHour = Utils.castView(view, R.id.tv_classHour, "field 'mTvClassHour'", TextView.class);
    classHourView = view;
    // DebouncingOnClickListener drops clicks that arrive while one is still being handled, so a
    // quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tv_classHour and ll_total_hours route to onclickTotalHours, so either one opens the
        // same dialog.
        target.onclickTotalHours();
      }
    });
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    // Only the visibility of these views is toggled, so they are bound as plain View without a
    // cast.
    target.vEndDate = Utils.findRequiredView(source, R.id.v_end_date, "field 'vEndDate'");
    target.llValidDays = Utils.findRequiredViewAsType(source, R.id.ll_validDays, "field 'llValidDays'", LinearLayout.class);
    target.vValidDays = Utils.findRequiredView(source, R.id.v_validDays, "field 'vValidDays'");
    // The radio buttons get click listeners rather than check-change listeners, so onclickRbType1
    // and onclickRbType2 run only on user taps; initView calls them directly when prefilling.
    view = Utils.findRequiredView(source, R.id.rb_type_1, "field 'rbType1' and method 'onclickRbType1'");
    target.rbType1 = Utils.castView(view, R.id.rb_type_1, "field 'rbType1'", RadioButton.class);
    rbType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRbType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_2, "field 'rbType2' and method 'onclickRbType2'");
    target.rbType2 = Utils.castView(view, R.id.rb_type_2, "field 'rbType2'", RadioButton.class);
    rbType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRbType2();
      }
    });
    target.mEtValidDays = Utils.findRequiredViewAsType(source, R.id.et_validDays, "field 'mEtValidDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onclickStartDate'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onclickEndDate'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickEndDate();
      }
    });
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tvEffectiveDate'", TextView.class);
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvEffective'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_courseType, "field 'mTvCourseType' and method 'onclickSelectType'");
    target.mTvCourseType = Utils.castView(view, R.id.tv_courseType, "field 'mTvCourseType'", TextView.class);
    courseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSelectType();
      }
    });
    target.mEtTotalPay = Utils.findRequiredViewAsType(source, R.id.et_totalPay, "field 'mEtTotalPay'", EditText.class);
    // This row has no field; like tv_classHour, it opens the total-hours dialog.
    view = Utils.findRequiredView(source, R.id.ll_total_hours, "method 'onclickTotalHours'");
    totalHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTotalHours();
      }
    });
    // The submit view has no field; initPermission looks it up by id to hide it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSetmealEditActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails instead of touching views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mTvClassHour = null;
    target.llEndDate = null;
    target.vEndDate = null;
    target.llValidDays = null;
    target.vValidDays = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.mEtValidDays = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvEffectiveDate = null;
    target.tvEffective = null;
    target.mTvCourseType = null;
    target.mEtTotalPay = null;

    // The listeners capture the activity, so removing them drops the views' links back to it.
    classHourView.setOnClickListener(null);
    classHourView = null;
    rbType1View.setOnClickListener(null);
    rbType1View = null;
    rbType2View.setOnClickListener(null);
    rbType2View = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    courseTypeView.setOnClickListener(null);
    courseTypeView = null;
    totalHoursView.setOnClickListener(null);
    totalHoursView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
