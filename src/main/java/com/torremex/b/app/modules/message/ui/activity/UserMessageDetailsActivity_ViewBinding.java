/*
 * Attaches the activity's list and swipe-refresh views to its fields after checking each view's id
 * and type, and detaches them in unbind by setting both fields to null so the activity no longer
 * holds the views.
 */
package com.torremex.b.app.modules.message.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class UserMessageDetailsActivity_ViewBinding implements Unbinder {
  private UserMessageDetailsActivity target;

  @UiThread
  public UserMessageDetailsActivity_ViewBinding(UserMessageDetailsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageDetailsActivity target = this.target;
    // Unbinding twice is an error: the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
