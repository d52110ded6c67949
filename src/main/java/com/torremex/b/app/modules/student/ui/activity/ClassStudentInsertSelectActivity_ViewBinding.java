/*
 * Connects ClassStudentInsertSelectActivity's annotated fields and handlers to the views of its
 * layout, and detaches them again. The constructor looks up each required view by id. The
 * description strings name the field or method that needs the view, for the error raised when it
 * is missing. The search field gets three listeners (click, editor action, focus), all forwarding
 * to activity methods. unbind clears the fields and listeners and may run only once.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.CleanableEditText;
import com.torremex.b.app.widget.IndexBar;

public class ClassStudentInsertSelectActivity_ViewBinding implements Unbinder {
  private ClassStudentInsertSelectActivity target;

  /**
   * Views kept only so unbind can remove the listeners set on them.
   */
  private View cetSearchView;
  private View cancelQueryView;
  private View submitView;

  @UiThread
  public ClassStudentInsertSelectActivity_ViewBinding(final ClassStudentInsertSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
    view = Utils.findRequiredView(source, R.id.cet_search, "field 'cetSearch', method 'onClickSwitchView', method 'onEditorAction', and method 'OnFocuswitchView'");
    target.cetSearch = Utils.castView(view, R.id.cet_search, "field 'cetSearch'", CleanableEditText.class);
    cetSearchView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so a
    // double tap triggers one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchView();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's return value is passed through, so the activity decides whether the action
        // is consumed.
        return target.onEditorAction();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Passes whether the field gained or lost focus; the activity acts only on gain.
        target.OnFocuswitchView(p1);
      }
    });
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onClickCancelQueryView'");
    target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    cancelQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelQueryView();
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    // The submit button is not kept in a field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStudentInsertSelectActivity target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indexBar = null;
    target.cetSearch = null;
    target.mRecyclerView2 = null;
    target.tvCancelQuery = null;
    target.mTvTotal = null;
    target.rl1 = null;

    // Removing listeners stops the views from calling into an activity whose bound fields are now
    // null.
    cetSearchView.setOnClickListener(null);
    ((TextView) cetSearchView).setOnEditorActionListener(null);
    cetSearchView.setOnFocusChangeListener(null);
    cetSearchView = null;
    cancelQueryView.setOnClickListener(null);
    cancelQueryView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
