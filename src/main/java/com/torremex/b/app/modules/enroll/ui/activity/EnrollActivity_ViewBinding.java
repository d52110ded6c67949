/*
 * Looks up the enrollment form's views in the given root view and stores seventeen of them in
 * EnrollActivity's fields. It then attaches click listeners to fifteen views, and each listener
 * calls one of the activity's handlers. A view that is both a field and clickable is found once
 * with findRequiredView and cast, so the same instance can also be kept in a private field here
 * for unbinding. Views that are only clickable are held solely in these private fields. The
 * constructor binds everything and unbind reverses it once. Each lookup throws if the id is
 * missing from source or the view has the wrong type, and the error names the field or method.
 */
package com.torremex.b.app.modules.enroll.ui.activity;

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

public class EnrollActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private EnrollActivity target;

  /**
   * Each clickable view is kept in a private View field like this one so unbind can remove its
   * listener; the activity never sees these fields.
   */
  private View dateView;

  private View birthdayView;

  private View smsCountryView;

  private View courseView;

  private View classNameView;

  private View cardListView;

  private View discountListView;

  private View sourceView;

  private View importStudentView;

  private View payType1View;

  private View payType2View;

  private View payType3View;

  private View payType4View;

  private View payType5View;

  private View submitView;

  /**
   * Must run on the main thread. The ids are looked up one after another, so if one is missing
   * construction fails partway and the fields assigned before it stay set.
   */
  @UiThread
  public EnrollActivity_ViewBinding(final EnrollActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing tv_date reports
    // both uses in the exception.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvdate' and method 'onClickSelectData'");
    target.mTvdate = Utils.castView(view, R.id.tv_date, "field 'mTvdate'", TextView.class);
    dateView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs. The anonymous
    // class captures the final target, which is why unbind has to clear these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectData();
      }
    });
    // These five inputs are bound as fields only, with no handler; findRequiredViewAsType checks
    // that each one is an EditText.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mEtEmergencyPhone'", EditText.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    target.mEtTotalPay = Utils.findRequiredViewAsType(source, R.id.et_totalPay, "field 'mEtTotalPay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClickSelectBirthday'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectBirthday();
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
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onClickSelectCourse'");
    target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onClickSelectClassName'");
    target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    classNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectClassName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_list, "field 'mTvCardList' and method 'onClickSelectCardList'");
    target.mTvCardList = Utils.castView(view, R.id.tv_card_list, "field 'mTvCardList'", TextView.class);
    cardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectCardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discountList, "field 'mTvDiscountList' and method 'onClickSelectDiscountList'");
    target.mTvDiscountList = Utils.castView(view, R.id.tv_discountList, "field 'mTvDiscountList'", TextView.class);
    discountListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectDiscountList();
      }
    });
    // mllClass and mViewClass are plain fields with no listeners; mViewClass is taken as a View,
    // so no type check is done for it.
    target.mllClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mllClass'", LinearLayout.class);
    target.mViewClass = Utils.findRequiredView(source, R.id.view_class, "field 'mViewClass'");
    // The two sex radio buttons get no click handlers here, so their checked state is not reported
    // through this class.
    target.rbSex0 = Utils.findRequiredViewAsType(source, R.id.rb_sex_0, "field 'rbSex0'", RadioButton.class);
    target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex_1, "field 'rbSex1'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClickSelectSource'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectSource();
      }
    });
    // From here on the views are click-only: the description mentions only the method, and no
    // field on the activity receives them.
    view = Utils.findRequiredView(source, R.id.rl_import_student, "method 'onClickrlImportStudent'");
    importStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrlImportStudent();
      }
    });
    // All five pay-type buttons call the same handler and pass the clicked view v, which is how
    // the handler can tell them apart; every other handler takes no argument.
    view = Utils.findRequiredView(source, R.id.rb_playtype_1, "method 'onClickSelectPayTypeList'");
    payType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_playtype_2, "method 'onClickSelectPayTypeList'");
    payType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_playtype_3, "method 'onClickSelectPayTypeList'");
    payType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_playtype_4, "method 'onClickSelectPayTypeList'");
    payType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_playtype_5, "method 'onClickSelectPayTypeList'");
    payType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    // Submit is bound last, so if any earlier lookup throws, the submit button never gets its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the teardown, so even if a later step throws, a repeat
    // call is still rejected.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so any use of
    // those fields after unbind throws NullPointerException.
    target.mTvdate = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtEmergencyPhone = null;
    target.mEtRemarks = null;
    target.mEtTotalPay = null;
    target.mTvBirthday = null;
    target.tvSmsCountry = null;
    target.mTvCourse = null;
    target.mTvClassName = null;
    target.mTvCardList = null;
    target.mTvDiscountList = null;
    target.mllClass = null;
    target.mViewClass = null;
    target.rbSex0 = null;
    target.rbSex1 = null;
    target.tvSource = null;

    // Each listener is removed before its field is nulled because the listener holds the activity.
    // A view that outlived the activity would otherwise keep the activity reachable.
    dateView.setOnClickListener(null);
    dateView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    smsCountryView.setOnClickListener(null);
    smsCountryView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    classNameView.setOnClickListener(null);
    classNameView = null;
    cardListView.setOnClickListener(null);
    cardListView = null;
    discountListView.setOnClickListener(null);
    discountListView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
    importStudentView.setOnClickListener(null);
    importStudentView = null;
    payType1View.setOnClickListener(null);
    payType1View = null;
    payType2View.setOnClickListener(null);
    payType2View = null;
    payType3View.setOnClickListener(null);
    payType3View = null;
    payType4View.setOnClickListener(null);
    payType4View = null;
    payType5View.setOnClickListener(null);
    payType5View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
