/*
 * Connects the student enrollment form's layout to its activity. The constructor finds each view
 * by id under the given root and stores the widgets the activity reads in that activity's fields.
 * It attaches click listeners that pass taps on to the activity's handler methods. Every view that
 * gets a listener is also kept in this object's own fields, so unbind can later remove those
 * listeners. The constructor runs on the UI thread once the layout exists, and unbind may be
 * called only once, after which the activity's bound fields are null.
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

public class StudentCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null target marks the bindings as
   * already cleared.
   */
  private StudentCollectionActivity target;

  /**
   * Each viewXxx field keeps a view that got a click listener, so unbind can reach it later. This
   * includes views the activity never stores itself: the import row, the five pay-type buttons and
   * the submit button.
   */
  private View viewTvDate;

  private View viewTvBirthday;

  private View viewTvSmsCountry;

  private View viewTvCourse;

  private View viewTvClassName;

  private View viewTvCardList;

  private View viewTvDiscountList;

  private View viewTvSource;

  private View viewRlImportStudent;

  private View viewRbPlaytype1;

  private View viewRbPlaytype2;

  private View viewRbPlaytype3;

  private View viewRbPlaytype4;

  private View viewRbPlaytype5;

  private View viewTvSubmit;

  /**
   * Every lookup goes through ButterKnife's Utils. If an id is missing under source or a view has
   * the wrong type, it throws IllegalStateException naming the field or method in the description
   * string, so a layout that drops any of these ids fails here rather than with a later null.
   */
  @UiThread
  public StudentCollectionActivity_ViewBinding(final StudentCollectionActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // field, saved for unbind and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvdate' and method 'onClickSelectData'");
    target.mTvdate = Utils.castView(view, R.id.tv_date, "field 'mTvdate'", TextView.class);
    viewTvDate = view;
    // DebouncingOnClickListener drops any further click that arrives before the main thread has
    // re-enabled clicks, so a quick double tap calls onClickSelectData only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectData();
      }
    });
    // These inputs have no listener, so each is looked up and cast in one call and is not kept for
    // unbind.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mEtEmergencyPhone'", EditText.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    target.mEtTotalPay = Utils.findRequiredViewAsType(source, R.id.et_totalPay, "field 'mEtTotalPay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClickSelectBirthday'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
    target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    viewTvSmsCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSmsCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onClickSelectCourse'");
    target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    viewTvCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onClickSelectClassName'");
    target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    viewTvClassName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectClassName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_list, "field 'mTvCardList' and method 'onClickSelectCardList'");
    target.mTvCardList = Utils.castView(view, R.id.tv_card_list, "field 'mTvCardList'", TextView.class);
    viewTvCardList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectCardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discountList, "field 'mTvDiscountList' and method 'onClickSelectDiscountList'");
    target.mTvDiscountList = Utils.castView(view, R.id.tv_discountList, "field 'mTvDiscountList'", TextView.class);
    viewTvDiscountList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectDiscountList();
      }
    });
    // mViewClass is stored as a plain View with no cast, so any widget type with this id is
    // accepted.
    target.mllClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mllClass'", LinearLayout.class);
    target.mViewClass = Utils.findRequiredView(source, R.id.view_class, "field 'mViewClass'");
    target.rbSex0 = Utils.findRequiredViewAsType(source, R.id.rb_sex_0, "field 'rbSex0'", RadioButton.class);
    target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex_1, "field 'rbSex1'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClickSelectSource'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    viewTvSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectSource();
      }
    });
    target.etClockCount = Utils.findRequiredViewAsType(source, R.id.et_clockCount, "field 'etClockCount'", EditText.class);
    // Bound only for its click handler, because the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_import_student, "method 'onClickrlImportStudent'");
    viewRlImportStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickrlImportStudent();
      }
    });
    // All five pay-type buttons call the same handler and pass in the tapped view, so
    // onClickSelectPayTypeList has to tell them apart from its view argument.
    view = Utils.findRequiredView(source, R.id.rb_playtype_1, "method 'onClickSelectPayTypeList'");
    viewRbPlaytype1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_playtype_2, "method 'onClickSelectPayTypeList'");
    viewRbPlaytype2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_playtype_3, "method 'onClickSelectPayTypeList'");
    viewRbPlaytype3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_playtype_4, "method 'onClickSelectPayTypeList'");
    viewRbPlaytype4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_playtype_5, "method 'onClickSelectPayTypeList'");
    viewRbPlaytype5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectPayTypeList(v);
      }
    });
    // Like the other views bound only for a method, the submit button stays reachable afterwards
    // only through viewTvSubmit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclickSubmit'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSubmit();
      }
    });
  }

  /**
   * Clears in a fixed order. The target is read and nulled first, so a second call throws
   * IllegalStateException instead of clearing twice. Then the activity's fields are nulled, and
   * then every stored view loses its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.etClockCount = null;

    // Setting the listener to null removes the anonymous listener, which holds the activity, from
    // the view; nulling the field then stops this object from holding the view.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvSmsCountry.setOnClickListener(null);
    viewTvSmsCountry = null;
    viewTvCourse.setOnClickListener(null);
    viewTvCourse = null;
    viewTvClassName.setOnClickListener(null);
    viewTvClassName = null;
    viewTvCardList.setOnClickListener(null);
    viewTvCardList = null;
    viewTvDiscountList.setOnClickListener(null);
    viewTvDiscountList = null;
    viewTvSource.setOnClickListener(null);
    viewTvSource = null;
    viewRlImportStudent.setOnClickListener(null);
    viewRlImportStudent = null;
    viewRbPlaytype1.setOnClickListener(null);
    viewRbPlaytype1 = null;
    viewRbPlaytype2.setOnClickListener(null);
    viewRbPlaytype2 = null;
    viewRbPlaytype3.setOnClickListener(null);
    viewRbPlaytype3 = null;
    viewRbPlaytype4.setOnClickListener(null);
    viewRbPlaytype4 = null;
    viewRbPlaytype5.setOnClickListener(null);
    viewRbPlaytype5 = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
