/*
 * Connects OfficeManageActivity's annotated view fields to views found under a source view, and
 * routes clicks on ll_office to onClickOffice. The constructor fills every field and attaches the
 * listener. unbind undoes both once, so the activity no longer holds those views.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;

public class OfficeManageActivity_ViewBinding implements Unbinder {
    private OfficeManageActivity target;

    private View officeView;

    @UiThread
    public OfficeManageActivity_ViewBinding(final OfficeManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the source or the view has another type, so a layout change fails here at
        // binding time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.tvStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'tvStudentCount'", TextView.class);
        target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_officeName, "field 'tvOfficeName'", TextView.class);
        target.tvOfficePerson = Utils.findRequiredViewAsType(source, R.id.tv_officePerson, "field 'tvOfficePerson'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvFinance = Utils.findRequiredViewAsType(source, R.id.tv_finance, "field 'tvFinance'", TextView.class);


        officeView = Utils.findRequiredView(source, R.id.ll_office, "method 'onClickOffice'");
        // The debouncing listener ignores a further click that arrives before the previous one has
        // been handled, so quick double taps open the edit screen once.
        officeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOffice();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OfficeManageActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind is detected by the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mTvCount = null;
        target.tvStudentCount = null;
        target.tvOfficeName = null;
        target.tvOfficePerson = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvFinance = null;

        // The listener's anonymous class captures target, so it is detached here as well as
        // clearing the field.
        officeView.setOnClickListener(null);
        officeView = null;
    }
}
