/*
 * Binds QueryCustomerActivity's RecyclerView and name field by id and routes clicks on the clear
 * image to onclickClear. unbind undoes all of it.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class QueryCustomerActivity_ViewBinding implements Unbinder {
  private QueryCustomerActivity target;

  private View viewImageClear;

  @UiThread
  public QueryCustomerActivity_ViewBinding(final QueryCustomerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_clear, "method 'onclickClear'");
    viewImageClear = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryCustomerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtName = null;

    viewImageClear.setOnClickListener(null);
    viewImageClear = null;
  }
}
