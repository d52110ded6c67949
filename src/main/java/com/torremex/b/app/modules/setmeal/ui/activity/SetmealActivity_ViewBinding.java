/*
 * Butter Knife binding for SetmealActivity. The constructor finds the recycler view, count label
 * and add button in the given source view and fails if any is missing or of the wrong type. It
 * wires the add button to onClickAdd through a debouncing listener. unbind clears those fields and
 * the click listener, and throws if it is called a second time.
 */
package com.torremex.b.app.modules.setmeal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class SetmealActivity_ViewBinding implements Unbinder {
  private SetmealActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View addView;

  @UiThread
  public SetmealActivity_ViewBinding(final SetmealActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View tvAddView = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClickAdd'");
    target.tvAdd = Utils.castView(tvAddView, R.id.tv_add, "field 'tvAdd'", TextView.class);
    this.addView = tvAddView;
    tvAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onClickAdd();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    SetmealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvCount = null;
    target.tvAdd = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
