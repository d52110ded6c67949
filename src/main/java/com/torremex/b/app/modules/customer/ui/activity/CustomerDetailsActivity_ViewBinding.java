/*
 * Butter Knife binding for CustomerDetailsActivity: the constructor finds each bound view in the
 * given root, stores it on the activity and attaches click listeners that call jumpRecord and
 * onclickCall. Each lookup throws if its view is missing or has the wrong type. The two clickable
 * views are also kept in fields, so unbind can detach their listeners after nulling the activity's
 * view fields.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  private CustomerDetailsActivity target;

  /**
   * Held so unbind can remove the listener from the note link.
   */
  private View jumpRecordView;

  /**
   * Held so unbind can remove the listener from the call icon.
   */
  private View callView;

  @UiThread
  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mRLTextInfo = Utils.findRequiredViewAsType(source, R.id.rl_1_1, "field 'mRLTextInfo'", RelativeLayout.class);
    target.mTvOtherPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_phone_info, "field 'mTvOtherPhoneInfo'", TextView.class);
    target.mTvRemarkInfo = Utils.findRequiredViewAsType(source, R.id.tv_remark_info, "field 'mTvRemarkInfo'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGenJin = Utils.findRequiredViewAsType(source, R.id.tv_genjin, "field 'mTvGenJin'", TextView.class);
    target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'mTvCreateDate'", TextView.class);
    // tv_jump_record is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_jump_record, "field 'tvJumpRecord' and method 'jumpRecord'");
    target.tvJumpRecord = Utils.castView(view, R.id.tv_jump_record, "field 'tvJumpRecord'", TextView.class);
    jumpRecordView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not start the note screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpRecord(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // image_call has no field on the activity, only a listener, so this binding keeps the view
    // solely in callView.
    view = Utils.findRequiredView(source, R.id.image_call, "method 'onclickCall'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRLTextInfo = null;
    target.mTvOtherPhoneInfo = null;
    target.mTvRemarkInfo = null;
    target.mTvSource = null;
    target.mTvName = null;
    target.mTvGenJin = null;
    target.mTvCreateDate = null;
    target.tvJumpRecord = null;
    target.tvAge = null;
    target.tvCourse = null;
    target.tvPhone = null;
    target.tvSex = null;

    // The listeners are removed so the views no longer hold callbacks into the activity.
    jumpRecordView.setOnClickListener(null);
    jumpRecordView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
