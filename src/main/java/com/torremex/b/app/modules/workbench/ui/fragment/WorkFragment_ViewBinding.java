/*
 * Binds WorkFragment's four tile fields and routes a click on each tile to its handler method;
 * unbind clears the fields and removes the listeners.
 */
package com.torremex.b.app.modules.workbench.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * Kept so unbind can detach each click listener from the exact view it was set on.
   */
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done as separate steps because the same view serves both the field and
    // the click handler. Either step throws if the id is missing or the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClickLL1'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs again, so a fast
    // double tap starts the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLL1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClickLL2'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLL2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClickLL3'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLL3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClickLL4'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLL4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;

    // Removing the listeners drops their references to the fragment, which would otherwise stay
    // reachable for as long as the views do.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
  }
}
