/*
 * Binds each annotated field of TeacherDetailsActivity to its view found in the given root, and
 * wires the hour-price details view to checkedKsfDetails. The constructor performs every lookup at
 * once, and unbind undoes them, so the activity's view fields are usable only between those two
 * calls. Only the details view gets a listener, and it is kept in a field so unbind can detach it.
 */
package com.torremex.b.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class TeacherDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private TeacherDetailsActivity target;

    @UiThread
    public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
        target.mImageCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'mImageCall'", ImageView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvFinance_2 = Utils.findRequiredViewAsType(source, R.id.tv_finance_2, "field 'mTvFinance_2'", TextView.class);
        target.mTvFinance_3 = Utils.findRequiredViewAsType(source, R.id.tv_finance_3, "field 'mTvFinance_3'", TextView.class);
        target.mTvOtherPhone = Utils.findRequiredViewAsType(source, R.id.tv_other_phone, "field 'mTvOtherPhone'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEnrolment = Utils.findRequiredViewAsType(source, R.id.tv_Enrolment, "field 'mTvEnrolment'", TextView.class);
        target.mTvNowMonthDX = Utils.findRequiredViewAsType(source, R.id.tv_nowMonthDX, "field 'mTvNowMonthDX'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        target.mTvFinance_0 = Utils.findRequiredViewAsType(source, R.id.tv_finance_0, "field 'mTvFinance_0'", TextView.class);
        target.mTvFinance_1 = Utils.findRequiredViewAsType(source, R.id.tv_finance_1, "field 'mTvFinance_1'", TextView.class);

        target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // so a missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_ksf_details, "field 'tvKsfDetails' and method 'checkedKsfDetails'");
        target.tvKsfDetails = Utils.castView(view, R.id.tv_ksf_details, "field 'tvKsfDetails'", TextView.class);
        // Kept so unbind can remove the listener after the target reference has been cleared.
        ksfDetailsView = view;
        // The debouncing listener drops repeated taps that arrive too close together, so one quick
        // double tap starts the details screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkedKsfDetails();
            }
        });
        target.tvKsf = Utils.findRequiredViewAsType(source, R.id.tv_ksf, "field 'tvKsf'", TextView.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.mTvLastMonthFinance_0 = Utils.findRequiredViewAsType(source, R.id.tv_LastMonth_finance_0, "field 'mTvLastMonthFinance_0'", TextView.class);
        target.mTvLastMonthFinance_1 = Utils.findRequiredViewAsType(source, R.id.tv_LastMonth_finance_1, "field 'mTvLastMonthFinance_1'", TextView.class);
        target.mTvLastMonthFinance_2 = Utils.findRequiredViewAsType(source, R.id.tv_LastMonth_finance_2, "field 'mTvLastMonthFinance_2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherDetailsActivity target = this.target;
        // A second unbind call fails here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        target.mTvName = null;
        target.mTvWorkType = null;
        target.mImageCall = null;
        target.mTvBirthday = null;
        target.mTvFinance_2 = null;
        target.mTvFinance_3 = null;
        target.mTvOtherPhone = null;
        target.mTvRemark = null;
        target.mTvSex = null;
        target.mRecyclerView = null;
        target.mTvEnrolment = null;
        target.mTvNowMonthDX = null;
        target.mTvContact = null;
        target.mTvFinance_0 = null;
        target.mTvFinance_1 = null;
        target.tvZw = null;
        target.tvCourseTitle = null;
        target.tvKsfDetails = null;
        target.tvKsf = null;
        target.tvCourse = null;
        target.mTvLastMonthFinance_0 = null;
        target.mTvLastMonthFinance_1 = null;
        target.mTvLastMonthFinance_2 = null;

        // Detaching the listener drops the anonymous class's reference to the target, so the view
        // no longer keeps the activity reachable.
        ksfDetailsView.setOnClickListener(null);
        ksfDetailsView = null;
    }

    /**
     * Set only in the constructor and cleared in unbind.
     */
    private View ksfDetailsView;
}
