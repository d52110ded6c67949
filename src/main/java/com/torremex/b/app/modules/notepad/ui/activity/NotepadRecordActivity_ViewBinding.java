/*
 * Binds the two views of NotepadRecordActivity found under the given source view, and clears them
 * again. The constructor fails if either id is missing or has another type, and the message names
 * the field. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.torremex.b.app.modules.notepad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class NotepadRecordActivity_ViewBinding implements Unbinder {
  private NotepadRecordActivity target;

  @UiThread
  public NotepadRecordActivity_ViewBinding(NotepadRecordActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotepadRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
