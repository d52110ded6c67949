/*
 * Connects the views of SelectClassFragment's layout to its fields and routes their events to its
 * handlers. The constructor looks up each view in source and fails if one is missing or has the
 * wrong type. It installs click, editor-action and focus-change listeners on cet_search and a
 * click listener on tv_cancel_query. unbind may be called once: it nulls the fragment's fields and
 * removes every listener it installed.
 */
package com.torremex.b.app.modules.timetable.ui.fragment;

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

public class SelectClassFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields. It is null after unbind, which is how a second
   * call is detected.
   */
  private SelectClassFragment target;

  /**
   * Kept only so unbind can detach the listeners from the same view objects.
   */
  private View cetSearchView;
  private View tvCancelQueryView;

  @UiThread
  public SelectClassFragment_ViewBinding(final SelectClassFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // If the id is absent from source, the lookup fails with an error that quotes this
    // description.
    view = Utils.findRequiredView(source, R.id.cet_search, "field 'cetSearch', method 'onClickSwitchView', method 'onEditorAction', and method 'OnFocuswitchView'");
    target.cetSearch = Utils.castView(view, R.id.cet_search, "field 'cetSearch'", CleanableEditText.class);
    cetSearchView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchView();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value decides whether the action is consumed; both of its paths
        // return true.
        return target.onEditorAction();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Passes whether focus was gained or lost; the fragment acts only on a gain.
        target.OnFocuswitchView(p1);
      }
    });
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onClickCancelQueryView'");
    target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    tvCancelQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelQueryView();
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassFragment target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.cetSearch = null;
    target.mRecyclerView2 = null;
    target.tvCancelQuery = null;
    target.rl1 = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    cetSearchView.setOnClickListener(null);
    ((TextView) cetSearchView).setOnEditorActionListener(null);
    cetSearchView.setOnFocusChangeListener(null);
    cetSearchView = null;
    tvCancelQueryView.setOnClickListener(null);
    tvCancelQueryView = null;
  }
}
