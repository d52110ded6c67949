/*
 * Connects PreferentialActivity's layout to its fields and click handler: the constructor looks up
 * the RecyclerView, the count TextView and the add button by id, and routes debounced add clicks
 * to onClickAdd; unbind clears all of these again.
 */
package com.torremex.b.app.modules.preferential.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class PreferentialActivity_ViewBinding implements Unbinder {
  private PreferentialActivity target;

  private View viewAdd;

  @UiThread
  public PreferentialActivity_ViewBinding(final PreferentialActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type; the quoted
    // name is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialActivity target = this.target;
    // A second unbind fails fast, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvCount = null;

    // viewAdd is kept only so that its listener can be detached here.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
