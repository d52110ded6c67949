/*
 * Links DivideActivity's bound fields to views in its inflated layout and routes clicks on the
 * class-name view to onClickSelectClassName. The constructor has to run after the layout is set,
 * because each lookup throws when its id is missing or has the wrong type. unbind nulls every
 * field and removes the click listener, and a second unbind throws.
 */
package com.torremex.b.app.modules.divide.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.IndexBar;

public class DivideActivity_ViewBinding implements Unbinder {
  private DivideActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View classNameView;

  @UiThread
  public DivideActivity_ViewBinding(final DivideActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
    View view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onClickSelectClassName'");
    target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    classNameView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one tap opens the class dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectClassName();
      }
    });
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    target.mVToolbarTitleAnchor = Utils.findRequiredView(source, R.id.v_toolbar_title_anchor, "field 'mVToolbarTitleAnchor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.indexBar = null;
    target.mTvClassName = null;
    target.mLlClass = null;
    target.mVToolbarTitleAnchor = null;

    classNameView.setOnClickListener(null);
    classNameView = null;
  }
}
