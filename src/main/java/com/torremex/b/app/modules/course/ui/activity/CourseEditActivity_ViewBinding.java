/*
 * Fills four fields of a CourseEditActivity from its layout and sends clicks on the add-class row
 * and the submit button to onclickAddClass and submit. Both clickable views are kept in this
 * object so unbind can detach their listeners. unbind clears the fields and listeners and throws
 * if called a second time.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class CourseEditActivity_ViewBinding implements Unbinder {
  private CourseEditActivity target;

  private View addClassView;

  private View submitView;

  @UiThread
  public CourseEditActivity_ViewBinding(CourseEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // One lookup serves both the field and the click method, so the view is cast rather than
    // looked up again.
    view = Utils.findRequiredView(source, R.id.ll_add_class, "field 'llAddClass' and method 'onclickAddClass'");
    target.llAddClass = Utils.castView(view, R.id.ll_add_class, "field 'llAddClass'", LinearLayout.class);
    addClassView = view;
    // Debouncing drops rapid repeat taps, so one double tap cannot add two classes or submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAddClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEditActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etName = null;
    target.llAddClass = null;
    target.tvSubmit = null;

    // Detaching the listeners stops the views from keeping the released activity reachable.
    addClassView.setOnClickListener(null);
    addClassView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
