/*
 * Connects NoticeActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id, assigns the two fields, and attaches listeners
 * for select-sender, submit and toolbar back. The three clicked views are kept so unbind can
 * detach their listeners and drop every reference to the activity.
 */
package com.torremex.b.app.modules.notice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View viewSelectSender;

  private View viewSubmit;

  private View viewToolbarBack;

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // The select-sender view is both a bound field and a click target, so one lookup serves both,
    // and the description string names both uses.
    view = Utils.findRequiredView(source, R.id.tv_selectSender, "field 'mTvSelectSender' and method 'onClickSelectSender'");
    target.mTvSelectSender = Utils.castView(view, R.id.tv_selectSender, "field 'mTvSelectSender'", TextView.class);
    viewSelectSender = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectSender();
      }
    });
    // Only bound as a field; the content box has no click handler.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "method 'quit'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind fails here instead of silently clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectSender = null;
    target.mEtContent = null;

    viewSelectSender.setOnClickListener(null);
    viewSelectSender = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
