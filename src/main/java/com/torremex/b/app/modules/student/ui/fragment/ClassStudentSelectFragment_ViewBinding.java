/*
 * ButterKnife binding for ClassStudentSelectFragment: it looks up the recycler, the bottom bar and
 * the total text and assigns them to the fragment, and it wires the move and change buttons to
 * onClickMove and onClickChange. unbind clears those fields and detaches both click listeners.
 */
package com.torremex.b.app.modules.student.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class ClassStudentSelectFragment_ViewBinding implements Unbinder {
  private ClassStudentSelectFragment target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View moveView;
  private View changeView;

  @UiThread
  public ClassStudentSelectFragment_ViewBinding(final ClassStudentSelectFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // findRequiredView throws if the id is missing; the quoted text names the method in that
    // error.
    moveView = Utils.findRequiredView(source, R.id.tv_move, "method 'onClickMove'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so one tap posts at most one event.
    moveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickMove();
      }
    });
    changeView = Utils.findRequiredView(source, R.id.tv_change, "method 'onClickChange'");
    changeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStudentSelectFragment target = this.target;
    // Only the first unbind succeeds; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlBottom = null;
    target.mTvTotal = null;

    // The anonymous listeners hold the fragment, so they are removed from the views before the
    // references are dropped.
    moveView.setOnClickListener(null);
    moveView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
