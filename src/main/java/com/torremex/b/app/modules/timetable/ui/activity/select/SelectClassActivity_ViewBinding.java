/*
 * Fills SelectClassActivity's toolbar, tab strip and pager fields from views found in the source
 * view, and sends clicks on the back text to onClickBack through a debounced listener. unbind
 * clears those fields and the back listener, and throws if it is called a second time.
 */
package com.torremex.b.app.modules.timetable.ui.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;

public class SelectClassActivity_ViewBinding implements Unbinder {
  private SelectClassActivity activity;

  /**
   * Only the back view is kept, since it is the one view here whose listener must be detached
   * later.
   */
  private View backView;

  @UiThread
  public SelectClassActivity_ViewBinding(final SelectClassActivity activity, View source) {
    this.activity = activity;

    activity.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    // Found but not cast: only its click matters, so no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectClassActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so a repeated unbind hits the exception above rather than the cleared fields.
    this.activity = null;

    activity.rlToolbar = null;
    activity.mTabLayout = null;
    activity.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
