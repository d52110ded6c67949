/*
 * Butter Knife binding that looks up the tab layout and the pager by id in the source view and
 * assigns them to the activity. The lookup fails if either view is missing or has the wrong type.
 * unbind clears both fields once; a second call throws.
 */
package com.torremex.b.app.modules.finance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;

public class FinanceActivity_ViewBinding implements Unbinder {
  private FinanceActivity target;

  @UiThread
  public FinanceActivity_ViewBinding(FinanceActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceActivity target = this.target;
    // target is set to null after the first unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
