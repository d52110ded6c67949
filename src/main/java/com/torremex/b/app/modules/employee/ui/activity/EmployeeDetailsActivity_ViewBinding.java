/*
 * Connects EmployeeDetailsActivity's annotated fields and click handler to its layout: the
 * constructor looks up every view by id and stores it in the matching field, and unbind later
 * clears them. Each lookup throws if the id is missing or the view has the wrong type, with the
 * field name given in the message. The img_log_more and tv_more views both send clicks to
 * onclickMore and are also kept here so unbind can detach their listeners. A binding can be
 * cleared only once.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class EmployeeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, and that is how a second unbind is detected.
   */
  private EmployeeDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View imgLogMoreView;
  private View tvMoreView;

  @UiThread
  public EmployeeDetailsActivity_ViewBinding(final EmployeeDetailsActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mImageCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'mImageCall'", ImageView.class);
    // The view is found and then cast in two steps because the same view also gets a click
    // listener below; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.img_log_more, "field 'mImgLogMore' and method 'onclickMore'");
    target.mImgLogMore = Utils.castView(view, R.id.img_log_more, "field 'mImgLogMore'", ImageView.class);
    imgLogMoreView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap opens the history screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onclickMore'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    // A second view sends clicks to the same handler, so the icon and the text both open history.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMore();
      }
    });
    // The remaining fields have no click handler and are simply found by id and cast to their
    // declared type.
    target.mTvHistory_1_1 = Utils.findRequiredViewAsType(source, R.id.tv_history_1_1, "field 'mTvHistory_1_1'", TextView.class);
    target.mTvHistory_1_2 = Utils.findRequiredViewAsType(source, R.id.tv_history_1_2, "field 'mTvHistory_1_2'", TextView.class);
    target.mTvHistory_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_history_2_1, "field 'mTvHistory_2_1'", TextView.class);
    target.mTvHistory_2_2 = Utils.findRequiredViewAsType(source, R.id.tv_history_2_2, "field 'mTvHistory_2_2'", TextView.class);
    target.mTvFinance_1 = Utils.findRequiredViewAsType(source, R.id.tv_finance_1, "field 'mTvFinance_1'", TextView.class);
    target.mTvFinance_2 = Utils.findRequiredViewAsType(source, R.id.tv_finance_2, "field 'mTvFinance_2'", TextView.class);
    target.mTvFinance_3 = Utils.findRequiredViewAsType(source, R.id.tv_finance_3, "field 'mTvFinance_3'", TextView.class);
    target.llHistory1 = Utils.findRequiredViewAsType(source, R.id.ll_history_1, "field 'llHistory1'", LinearLayout.class);
    target.llHistory2 = Utils.findRequiredViewAsType(source, R.id.ll_history_2, "field 'llHistory2'", LinearLayout.class);
    target.llHistoryNodata = Utils.findRequiredViewAsType(source, R.id.ll_history_nodata, "field 'llHistoryNodata'", LinearLayout.class);
    target.mTvOtherPhone = Utils.findRequiredViewAsType(source, R.id.tv_other_phone, "field 'mTvOtherPhone'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvEnrolment = Utils.findRequiredViewAsType(source, R.id.tv_Enrolment, "field 'mTvEnrolment'", TextView.class);
    target.mTvNowMonthDX = Utils.findRequiredViewAsType(source, R.id.tv_nowMonthDX, "field 'mTvNowMonthDX'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvFinance_0 = Utils.findRequiredViewAsType(source, R.id.tv_finance_0, "field 'mTvFinance_0'", TextView.class);
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.llJob = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    target.llTeacherKsf = Utils.findRequiredViewAsType(source, R.id.ll_teacher_ksf, "field 'llTeacherKsf'", LinearLayout.class);
    target.mTvLastMonthFinance_0 = Utils.findRequiredViewAsType(source, R.id.tv_LastMonth_finance_0, "field 'mTvLastMonthFinance_0'", TextView.class);
    target.mTvLastMonthFinance_1 = Utils.findRequiredViewAsType(source, R.id.tv_LastMonth_finance_1, "field 'mTvLastMonthFinance_1'", TextView.class);
    target.mTvLastMonthFinance_2 = Utils.findRequiredViewAsType(source, R.id.tv_LastMonth_finance_2, "field 'mTvLastMonthFinance_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local variable and clears the field before nulling the views, so a
    // repeated call hits the exception instead of running twice.
    EmployeeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views.
    target.mTvName = null;
    target.mTvWorkType = null;
    target.mImageCall = null;
    target.mImgLogMore = null;
    target.mTvMore = null;
    target.mTvHistory_1_1 = null;
    target.mTvHistory_1_2 = null;
    target.mTvHistory_2_1 = null;
    target.mTvHistory_2_2 = null;
    target.mTvFinance_1 = null;
    target.mTvFinance_2 = null;
    target.mTvFinance_3 = null;
    target.llHistory1 = null;
    target.llHistory2 = null;
    target.llHistoryNodata = null;
    target.mTvOtherPhone = null;
    target.mTvRemark = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvEnrolment = null;
    target.mTvNowMonthDX = null;
    target.mTvContact = null;
    target.mTvFinance_0 = null;
    target.tvZw = null;
    target.llJob = null;
    target.llTeacherKsf = null;
    target.mTvLastMonthFinance_0 = null;
    target.mTvLastMonthFinance_1 = null;
    target.mTvLastMonthFinance_2 = null;

    // Listeners are removed from the kept views so that the views no longer hold references to the
    // activity.
    imgLogMoreView.setOnClickListener(null);
    imgLogMoreView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
