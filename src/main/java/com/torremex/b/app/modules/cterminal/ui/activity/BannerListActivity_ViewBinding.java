/*
 * Connects BannerListActivity's RecyclerView and SwipeRefreshLayout fields to views found by ID
 * under the given root, and clears them again on unbind.
 */
package com.torremex.b.app.modules.cterminal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class BannerListActivity_ViewBinding implements Unbinder {
  private BannerListActivity target;

  @UiThread
  public BannerListActivity_ViewBinding(BannerListActivity target, View source) {
    this.target = target;

    // The quoted field name labels the error reported when the view is missing or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerListActivity target = this.target;
    // Nulling target makes a second unbind throw IllegalStateException instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
