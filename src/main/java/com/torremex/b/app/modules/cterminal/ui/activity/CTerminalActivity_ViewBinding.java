/*
 * Attaches the click handler for CTerminalActivity's banner-list row and detaches it on unbind.
 * Clicks go through a DebouncingOnClickListener, which ignores repeat taps that arrive in quick
 * succession, so one tap starts BannerListActivity once.
 */
package com.torremex.b.app.modules.cterminal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class CTerminalActivity_ViewBinding implements Unbinder {
  private CTerminalActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View goToBannerListView;

  @UiThread
  public CTerminalActivity_ViewBinding(final CTerminalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted method name labels the error reported if the root has no view with this ID.
    view = Utils.findRequiredView(source, R.id.ll_banerList, "method 'onClickGoToBannerlist'");
    goToBannerListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToBannerlist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CTerminalActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    goToBannerListView.setOnClickListener(null);
    goToBannerListView = null;
  }
}
