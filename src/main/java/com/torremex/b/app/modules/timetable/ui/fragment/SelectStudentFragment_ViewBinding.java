/*
 * Wires the views of the SelectStudentFragment layout to the fragment's fields, sends their events
 * to its handler methods, and undoes all of it in unbind. The constructor looks up each required
 * view in the source view and stores it on the target. For the search box and the cancel label it
 * also keeps the raw view, so their listeners can still be removed after the fragment's fields are
 * cleared. unbind must come after the constructor and may run only once: it drops the target
 * reference, nulls all six bound fields, then detaches the listeners it set.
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
import com.torremex.b.app.widget.IndexBar;

public class SelectStudentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private SelectStudentFragment target;

  /**
   * Search box kept apart from the target's field so that unbind can still remove its three
   * listeners after that field is nulled.
   */
  private View cetSearchView;

  private View tvCancelQueryView;

  @UiThread
  public SelectStudentFragment_ViewBinding(final SelectStudentFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
    // A single lookup serves the field and all three listeners; findRequiredView throws if the id
    // is absent, and this description names what needed it.
    view = Utils.findRequiredView(source, R.id.cet_search, "field 'cetSearch', method 'onClickSwitchView', method 'onEditorAction', and method 'OnFocuswitchView'");
    target.cetSearch = Utils.castView(view, R.id.cet_search, "field 'cetSearch'", CleanableEditText.class);
    cetSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchView();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's boolean decides whether the editor action is consumed; actionId and event
        // are not passed on to it.
        return target.onEditorAction();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.OnFocuswitchView(hasFocus);
      }
    });
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onClickCancelQueryView'");
    target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    tvCancelQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancelQueryView();
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStudentFragment target = this.target;
    // Because target is nulled just below, a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indexBar = null;
    target.cetSearch = null;
    target.mRecyclerView2 = null;
    target.tvCancelQuery = null;
    target.rl1 = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // holding a reference to it.
    cetSearchView.setOnClickListener(null);
    ((TextView) cetSearchView).setOnEditorActionListener(null);
    cetSearchView.setOnFocusChangeListener(null);
    cetSearchView = null;
    tvCancelQueryView.setOnClickListener(null);
    tvCancelQueryView = null;
  }
}
