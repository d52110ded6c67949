/*
 * Wires MyUserInfoActivity's layout views into its fields and sends clicks on the rl_3 container
 * to onClickJumpHistory; unbind later clears all of it. The constructor runs on the UI thread
 * against the inflated source view. Every lookup is required, so a missing id or a wrong widget
 * type fails during binding rather than at first use. unbind may run only once; it nulls each
 * field it set and detaches the click listener.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class MyUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is kept so unbind can reach it, and unbind sets it
     * to null to mark the binding as cleared.
     */
    private MyUserInfoActivity target;

    /**
     * Held only so unbind can remove the listener attached here, because the activity has no field
     * for this container.
     */
    private View historyView;

    @UiThread
    public MyUserInfoActivity_ViewBinding(final MyUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, if source lacks the id or the view
        // is not of the given class. The layout and the field types must therefore change
        // together.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'mTvWorkType'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        target.mTvEnrolment = Utils.findRequiredViewAsType(source, R.id.tv_Enrolment, "field 'mTvEnrolment'", TextView.class);
        target.mTvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'mTvJobTime'", TextView.class);
        target.mIvCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'mIvCall'", ImageView.class);
        target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'mTvCreateDate'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvNowMonthDX = Utils.findRequiredViewAsType(source, R.id.tv_nowMonthDX, "field 'mTvNowMonthDX'", TextView.class);
        target.mTvHistory_1_1 = Utils.findRequiredViewAsType(source, R.id.tv_history_1_1, "field 'mTvHistory_1_1'", TextView.class);
        target.mTvHistory_1_2 = Utils.findRequiredViewAsType(source, R.id.tv_history_1_2, "field 'mTvHistory_1_2'", TextView.class);
        target.mTvHistory_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_history_2_1, "field 'mTvHistory_2_1'", TextView.class);
        target.mTvHistory_2_2 = Utils.findRequiredViewAsType(source, R.id.tv_history_2_2, "field 'mTvHistory_2_2'", TextView.class);
        target.mTvFinance_0 = Utils.findRequiredViewAsType(source, R.id.tv_finance_0, "field 'mTvFinance_0'", TextView.class);
        target.mTvFinance_1 = Utils.findRequiredViewAsType(source, R.id.tv_finance_1, "field 'mTvFinance_1'", TextView.class);
        target.mTvFinance_2 = Utils.findRequiredViewAsType(source, R.id.tv_finance_2, "field 'mTvFinance_2'", TextView.class);
        target.mTvFinance_3 = Utils.findRequiredViewAsType(source, R.id.tv_finance_3, "field 'mTvFinance_3'", TextView.class);
        target.mTvOtherPhone = Utils.findRequiredViewAsType(source, R.id.tv_other_phone, "field 'mTvOtherPhone'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mImgLogMore = Utils.findRequiredViewAsType(source, R.id.img_log_more, "field 'mImgLogMore'", ImageView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        // The container is looked up as a plain View because only its click is bound, not a field.
        view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClickJumpHistory'");
        historyView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // dispatched, so a fast double tap calls onClickJumpHistory once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickJumpHistory();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyUserInfoActivity target = this.target;
        // A second unbind throws instead of running again, because the first call leaves target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked released before any field is touched, so even a partly finished
        // unbind cannot be repeated.
        this.target = null;

        // After these assignments the activity holds no layout views, and any later read of these
        // fields gets null until the screen is bound again.
        target.mTvName = null;
        target.mTvWorkType = null;
        target.mTvContact = null;
        target.mTvEnrolment = null;
        target.mTvJobTime = null;
        target.mIvCall = null;
        target.mTvCreateDate = null;
        target.mTvSex = null;
        target.mTvNowMonthDX = null;
        target.mTvHistory_1_1 = null;
        target.mTvHistory_1_2 = null;
        target.mTvHistory_2_1 = null;
        target.mTvHistory_2_2 = null;
        target.mTvFinance_0 = null;
        target.mTvFinance_1 = null;
        target.mTvFinance_2 = null;
        target.mTvFinance_3 = null;
        target.mTvOtherPhone = null;
        target.mTvRemark = null;
        target.mImgLogMore = null;
        target.mTvMore = null;

        // Detaching the listener stops the anonymous listener, which captures target, from keeping
        // the activity reachable through this view.
        historyView.setOnClickListener(null);
        historyView = null;
    }
}
