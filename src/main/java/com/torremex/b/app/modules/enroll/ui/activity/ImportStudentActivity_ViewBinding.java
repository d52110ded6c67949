/*
 * Binds the import-student screen's views. The constructor looks up the recycler view and the
 * index bar in the source view, assigns them to the activity's fields, and fails if either view is
 * missing or has the wrong type. unbind clears both fields and drops the stored target.
 */
package com.torremex.b.app.modules.enroll.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.IndexBar;

public class ImportStudentActivity_ViewBinding implements Unbinder {
  private ImportStudentActivity target;

  @UiThread
  public ImportStudentActivity_ViewBinding(ImportStudentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportStudentActivity target = this.target;
    // The target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indexBar = null;
  }
}
