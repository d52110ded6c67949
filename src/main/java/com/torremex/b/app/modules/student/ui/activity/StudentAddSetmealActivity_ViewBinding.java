/*
 * Binds the views of StudentAddSetmealActivity to its fields and routes its clicks, as Butter
 * Knife does for @BindView and @OnClick. The constructor looks up each id in the source view,
 * casts it and stores it in the activity field. For clickable views it also attaches a debouncing
 * listener that calls the matching activity method, and keeps the view here. unbind reverses this:
 * it nulls the activity fields and detaches each stored listener, and it may be called only once.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class StudentAddSetmealActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private StudentAddSetmealActivity target;

  /**
   * Clickable views are held separately so unbind can still remove their listeners after the
   * activity fields are nulled.
   */
  private View viewTvClassHour;

  private View viewRbType1;

  private View viewRbType2;

  private View viewTvStartDate;

  private View viewTvEndDate;

  private View viewTvCourseType;

  private View viewTvSubmit;

  private View viewVShowDel;

  @UiThread
  public StudentAddSetmealActivity_ViewBinding(final StudentAddSetmealActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_classHour, "field 'mTvClassHour' and method 'onclickTotalHours'");
    // castView throws if the view is not a TextView, so the layout's view types must match the
    // field types.
    target.mTvClassHour = Utils.castView(view, R.id.tv_classHour, "field 'mTvClassHour'", TextView.class);
    viewTvClassHour = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run a handler such as submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickTotalHours();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    target.vEndDate = Utils.findRequiredView(source, R.id.v_end_date, "field 'vEndDate'");
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.llValidDays = Utils.findRequiredViewAsType(source, R.id.ll_validDays, "field 'llValidDays'", LinearLayout.class);
    target.vValidDays = Utils.findRequiredView(source, R.id.v_validDays, "field 'vValidDays'");
    // The radio buttons use click listeners, so the mode switch and refresh run when the user taps
    // them, not on checked changes made in code.
    view = Utils.findRequiredView(source, R.id.rb_type_1, "field 'rbType1' and method 'onclickRbType1'");
    target.rbType1 = Utils.castView(view, R.id.rb_type_1, "field 'rbType1'", RadioButton.class);
    viewRbType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickRbType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_2, "field 'rbType2' and method 'onclickRbType2'");
    target.rbType2 = Utils.castView(view, R.id.rb_type_2, "field 'rbType2'", RadioButton.class);
    viewRbType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickRbType2();
      }
    });
    target.mEtValidDays = Utils.findRequiredViewAsType(source, R.id.et_validDays, "field 'mEtValidDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onclickStartDate'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    viewTvStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onclickEndDate'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEndDate();
      }
    });
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tvEffectiveDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_courseType, "field 'mTvCourseType' and method 'onclickSelectType'");
    target.mTvCourseType = Utils.castView(view, R.id.tv_courseType, "field 'mTvCourseType'", TextView.class);
    viewTvCourseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSelectType();
      }
    });
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_show_del, "field 'vShowDel' and method 'onclickShowDel'");
    target.vShowDel = Utils.castView(view, R.id.v_show_del, "field 'vShowDel'", ImageView.class);
    viewVShowDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickShowDel();
      }
    });
    target.llCardData = Utils.findRequiredViewAsType(source, R.id.ll_card_data, "field 'llCardData'", LinearLayout.class);
    target.llCardDay = Utils.findRequiredViewAsType(source, R.id.ll_card_day, "field 'llCardDay'", LinearLayout.class);
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvEffective'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAddSetmealActivity target = this.target;
    // A second unbind fails at once rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree after unbinding.
    target.mTvClassHour = null;
    target.llEndDate = null;
    target.vEndDate = null;
    target.mEtPrice = null;
    target.llValidDays = null;
    target.vValidDays = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.mEtValidDays = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvEffectiveDate = null;
    target.mTvCourseType = null;
    target.mEtRemarks = null;
    target.tvSubmit = null;
    target.vShowDel = null;
    target.llCardData = null;
    target.llCardDay = null;
    target.tvEffective = null;

    // Listeners are detached because each one captures the activity as target and would otherwise
    // keep it reachable from the views.
    viewTvClassHour.setOnClickListener(null);
    viewTvClassHour = null;
    viewRbType1.setOnClickListener(null);
    viewRbType1 = null;
    viewRbType2.setOnClickListener(null);
    viewRbType2 = null;
    viewTvStartDate.setOnClickListener(null);
    viewTvStartDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewTvCourseType.setOnClickListener(null);
    viewTvCourseType = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewVShowDel.setOnClickListener(null);
    viewVShowDel = null;
  }
}
