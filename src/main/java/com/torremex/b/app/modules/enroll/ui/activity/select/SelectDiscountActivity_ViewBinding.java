/*
 * Connects the discount picker layout to its activity. The constructor stores the list view in the
 * activity's field and sends clicks on the add row to OnClickAdd, and unbind, which may run only
 * once, nulls that field and removes the listener.
 */
package com.torremex.b.app.modules.enroll.ui.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class SelectDiscountActivity_ViewBinding implements Unbinder {
  private SelectDiscountActivity target;

  /**
   * Kept only so unbind can remove the listener from the add row, which the activity holds no
   * field for.
   */
  private View viewLlAdd;

  @UiThread
  public SelectDiscountActivity_ViewBinding(final SelectDiscountActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'OnClickAdd'");
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
  }
}
