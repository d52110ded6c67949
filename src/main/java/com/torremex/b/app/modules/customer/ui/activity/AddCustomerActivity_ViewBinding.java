/*
 * Links AddCustomerActivity's annotated fields to views found under a source view, and wires its
 * four click handlers. Required lookups throw when a view is missing or has the wrong type, and
 * the message names the field involved. Each clickable view is also kept in a field of its own so
 * that unbind can detach its listener. unbind clears all field references and listeners, and it
 * may run only once.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  private AddCustomerActivity target;

  /**
   * The four clickable views, held only so that unbind can remove their listeners.
   */
  private View view2131231690;

  private View view2131231534;

  private View view2131231689;

  private View view2131231700;

  @UiThread
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.rbSex0 = Utils.findRequiredViewAsType(source, R.id.rb_sex_0, "field 'rbSex0'", RadioButton.class);
    target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex_1, "field 'rbSex1'", RadioButton.class);
    target.etEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergencyPhone, "field 'etEmergencyPhone'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // The clickable views are fetched untyped first because the same view is needed both for the
    // cast field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClickSource'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    view2131231690 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSource();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCource' and method 'onClickCourse'");
    target.tvCource = Utils.castView(view, R.id.tv_course, "field 'tvCource'", TextView.class);
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
    target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    view2131231689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmsCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.etName = null;
    target.etMobile = null;
    target.rbSex0 = null;
    target.rbSex1 = null;
    target.etEmergencyPhone = null;
    target.etRemarks = null;
    target.etAge = null;
    target.tvSource = null;
    target.tvCource = null;
    target.tvSmsCountry = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.radioGroup = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // handlers.
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231700.setOnClickListener(null);
    view2131231700 = null;
  }
}
