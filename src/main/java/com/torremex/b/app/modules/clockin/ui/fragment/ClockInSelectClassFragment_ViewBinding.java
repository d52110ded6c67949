/*
 * Connects the layout views of a ClockInSelectClassFragment to its fields and sends four views'
 * clicks to its handler methods, then undoes both on unbind. The constructor looks up each view by
 * id in the given root and fails fast if one is missing or of the wrong type. It keeps the
 * clickable views in its own fields so that unbind can detach their listeners. unbind may run
 * once; a second call throws.
 */
package com.torremex.b.app.modules.clockin.ui.fragment;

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

public class ClockInSelectClassFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ClockInSelectClassFragment target;

  private View checkAllView;

  private View searchView;

  private View submitView;

  private View selClassView;

  @UiThread
  public ClockInSelectClassFragment_ViewBinding(final ClockInSelectClassFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlClassName = Utils.findRequiredViewAsType(source, R.id.ll_className, "field 'mLlClassName'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'mTvClassName'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is fetched untyped first and then cast
    // to TextView; the description string only shows up in the exception text when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_checkedAllStudent, "field 'mTvCheckedAllStudent' and method 'checkedAllStudent'");
    target.mTvCheckedAllStudent = Utils.castView(view, R.id.tv_checkedAllStudent, "field 'mTvCheckedAllStudent'", TextView.class);
    checkAllView = view;
    // A debouncing ButterKnife listener, so a tap that closely follows another is ignored rather
    // than calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on cast to TextView, the parameter type that
        // checkedAllStudent takes.
        target.checkedAllStudent(Utils.<TextView>castParam(p0, "doClick", 0, "checkedAllStudent", 0, TextView.class));
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // The search, submit and class-select views are only used for clicks, so no field on the
    // target receives them.
    view = Utils.findRequiredView(source, R.id.cet_search, "method 'onClickSwitchView'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selClass, "method 'onClickSelClass'");
    selClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInSelectClassFragment target = this.target;
    // Guards against a second unbind; target is cleared right after, so the next call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlClassName = null;
    target.mTvClassName = null;
    target.mTvCheckedAllStudent = null;
    target.mTvTotal = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the fragment.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selClassView.setOnClickListener(null);
    selClassView = null;
  }
}
