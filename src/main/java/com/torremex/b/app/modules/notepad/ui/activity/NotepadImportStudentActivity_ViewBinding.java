/*
 * Binds the two views of NotepadImportStudentActivity found under the given source view, and
 * clears them again. The constructor fails if either id is missing or has another type, and the
 * message names the field. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.torremex.b.app.modules.notepad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.IndexBar;

public class NotepadImportStudentActivity_ViewBinding implements Unbinder {
  private NotepadImportStudentActivity target;

  @UiThread
  public NotepadImportStudentActivity_ViewBinding(NotepadImportStudentActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotepadImportStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indexBar = null;
  }
}
