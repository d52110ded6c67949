/*
 * Connects EnrollSuccessActivity to its layout. Seventeen views are looked up in source and stored
 * in the activity's fields, and two clickable views, the face button and the toolbar back view,
 * are wired to onclickFace and quit. Those two views are kept in private fields here only so
 * unbind can detach their listeners. unbind undoes all of this once and rejects a second call.
 */
package com.torremex.b.app.modules.enroll.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class EnrollSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it serves as the already-unbound flag.
   */
  private EnrollSuccessActivity target;

  private View faceView;

  private View toolbarBackView;

  /**
   * Runs on the main thread. Each lookup throws if its id is absent from source or the view has
   * another type, and the field name from the description string appears in that exception.
   */
  @UiThread
  public EnrollSuccessActivity_ViewBinding(final EnrollSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvdate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvdate'", TextView.class);
    // Ids named like edit fields are bound as TextView; the type check passes for any TextView
    // subclass, EditText included.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mTvPhone'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mTvRemarks'", TextView.class);
    target.mTvTotalPay = Utils.findRequiredViewAsType(source, R.id.et_totalPay, "field 'mTvTotalPay'", TextView.class);
    target.mTvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    target.mEtClockCount = Utils.findRequiredViewAsType(source, R.id.et_clockCount, "field 'mEtClockCount'", TextView.class);
    target.mLlClockCount = Utils.findRequiredViewAsType(source, R.id.ll_clockCount, "field 'mLlClockCount'", LinearLayout.class);
    target.mTvSourse = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSourse'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvCardList = Utils.findRequiredViewAsType(source, R.id.tv_card_list, "field 'mTvCardList'", TextView.class);
    target.mTvDiscountList = Utils.findRequiredViewAsType(source, R.id.tv_discountList, "field 'mTvDiscountList'", TextView.class);
    target.mTvPayTypeList = Utils.findRequiredViewAsType(source, R.id.tv_payTypeList, "field 'mTvPayTypeList'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.tv_emergency_phone, "field 'mTtEmergencyPhone'", TextView.class);
    // tv_face has no matching field on the activity, only a handler, so findRequiredView is used
    // without a cast.
    view = Utils.findRequiredView(source, R.id.tv_face, "method 'onclickFace'");
    faceView = view;
    // The debouncing listener drops rapid repeat clicks, which helps keep a quick double tap from
    // opening face registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFace();
      }
    });
    // The toolbar back view calls quit, which posts the StudentSelectHolder event, so it behaves
    // like the hardware back key.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "method 'quit'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quit();
      }
    });
  }

  /**
   * Clears the target first so that a repeated call throws; overriding classes must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnrollSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so initData or any other code that touches
    // them must not run after unbind.
    target.mTvdate = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvSex = null;
    target.mTvRemarks = null;
    target.mTvTotalPay = null;
    target.mTvSuccess = null;
    target.mEtClockCount = null;
    target.mLlClockCount = null;
    target.mTvSourse = null;
    target.mTvCourse = null;
    target.mTvClassName = null;
    target.mTvCardList = null;
    target.mTvDiscountList = null;
    target.mTvPayTypeList = null;
    target.mTvBirthday = null;
    target.mTtEmergencyPhone = null;

    // Removing the listeners breaks the path from the views back to the activity that the
    // anonymous listeners captured.
    faceView.setOnClickListener(null);
    faceView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
