/*
 * Binds the tab strip and view pager of LeaveApplyListActivity by id, and unbind nulls them again.
 * Both views must exist in the layout with these types, or the constructor throws; a second unbind
 * throws IllegalStateException.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;

public class LeaveApplyListActivity_ViewBinding implements Unbinder {
    private LeaveApplyListActivity target;

    @UiThread
    public LeaveApplyListActivity_ViewBinding(LeaveApplyListActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LeaveApplyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
