/*
 * ButterKnife binding for AllStudentFragment: on construction it looks up the recycler view and
 * the index bar in the inflated layout and stores them in the fragment's fields, and unbind clears
 * them.
 */
package com.torremex.b.app.modules.student.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.IndexBar;

public class AllStudentFragment_ViewBinding implements Unbinder {
  private AllStudentFragment target;

  @UiThread
  public AllStudentFragment_ViewBinding(AllStudentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllStudentFragment target = this.target;
    // Only the first unbind succeeds; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indexBar = null;
  }
}
