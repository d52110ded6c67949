/*
 * Connects the activity's layout to its fields and click handlers. The constructor looks up each
 * view by id, casts it to the field's type, assigns it to the target and attaches debounced click
 * listeners that call the four @OnClick methods; a required view that is absent raises an error
 * naming the field. unbind reverses this by nulling every field and detaching every listener, and
 * it may run only once.
 */
package com.torremex.b.app.modules.employee.ui.activity;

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

public class EmployeeAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the binding is already released.
   */
  private EmployeeAddActivity target;

  /**
   * Views with click listeners are kept so unbind can detach those listeners after the target's
   * fields are cleared.
   */
  private View workTypeView;

  private View birthdayView;

  private View submitView;

  private View smsCountryView;

  @UiThread
  public EmployeeAddActivity_ViewBinding(final EmployeeAddActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mEtEmergencyPhone'", EditText.class);
    // One lookup serves both as the field and as the click source; the description names both uses
    // so an error for a missing view reports both.
    view = Utils.findRequiredView(source, R.id.et_work_type, "field 'mEtWorkType' and method 'onClickWorkType'");
    target.mEtWorkType = Utils.castView(view, R.id.et_work_type, "field 'mEtWorkType'", EditText.class);
    workTypeView = view;
    // The debouncing listener collapses rapid repeated clicks into one call to onClickWorkType.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWorkType();
      }
    });
    target.mEtBasicSalary = Utils.findRequiredViewAsType(source, R.id.et_basic_salary, "field 'mEtBasicSalary'", EditText.class);
    target.mEtRoyaltyRatePercent = Utils.findRequiredViewAsType(source, R.id.et_royalty_rate_percent, "field 'mEtRoyaltyRatePercent'", EditText.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClickSelectBirthday'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectBirthday();
      }
    });
    target.rbSex0 = Utils.findRequiredViewAsType(source, R.id.rb_sex_0, "field 'rbSex0'", RadioButton.class);
    target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex_1, "field 'rbSex1'", RadioButton.class);
    target.llBasicSalary = Utils.findRequiredViewAsType(source, R.id.ll_basic_salary, "field 'llBasicSalary'", LinearLayout.class);
    // viewBasicSalary is declared as a plain View, so no cast is needed.
    target.viewBasicSalary = Utils.findRequiredView(source, R.id.view_basic_salary, "field 'viewBasicSalary'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // Submit is debounced as well, so a quick double tap does not call onclickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
    target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    smsCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSmsCountry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAddActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtEmergencyPhone = null;
    target.mEtWorkType = null;
    target.mEtBasicSalary = null;
    target.mEtRoyaltyRatePercent = null;
    target.mEtRemarks = null;
    target.mTvBirthday = null;
    target.rbSex0 = null;
    target.rbSex1 = null;
    target.llBasicSalary = null;
    target.viewBasicSalary = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.tvSmsCountry = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through handlers that capture target.
    workTypeView.setOnClickListener(null);
    workTypeView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    smsCountryView.setOnClickListener(null);
    smsCountryView = null;
  }
}
