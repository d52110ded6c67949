/*
 * Binds the five views that OfficeManageDetailsActivity shows, looking each one up by id in the
 * given root view and storing it in the activity's fields, and unbind later nulls those same
 * fields. Each lookup is required, so a layout that lacks any of these ids makes construction fail
 * rather than leave a field null.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;

public class OfficeManageDetailsActivity_ViewBinding implements Unbinder {
    private OfficeManageDetailsActivity target;

    @UiThread
    public OfficeManageDetailsActivity_ViewBinding(OfficeManageDetailsActivity target, View source) {
        this.target = target;

        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_masterName, "field 'mTvMasterName'", TextView.class);
        target.mTvMasterMobile = Utils.findRequiredViewAsType(source, R.id.tv_masterMobile, "field 'mTvMasterMobile'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeManageDetailsActivity target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding must be
        // unbound exactly once; the target is detached before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCount = null;
        target.mTvMasterName = null;
        target.mTvMasterMobile = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
