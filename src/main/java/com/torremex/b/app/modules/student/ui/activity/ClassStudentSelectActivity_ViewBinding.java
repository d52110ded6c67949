/*
 * Generated ButterKnife binding for ClassStudentSelectActivity: the constructor looks up the tab
 * layout, pager and two text views in the source view and assigns them to the activity's fields.
 * It also attaches a debounced click listener to the operation text view that calls
 * onclickOperation, and unbind undoes all of this.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;

public class ClassStudentSelectActivity_ViewBinding implements Unbinder {
  private ClassStudentSelectActivity target;

  private View tvOperationView;

  @UiThread
  public ClassStudentSelectActivity_ViewBinding(final ClassStudentSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The view is kept in tvOperationView as well as in the activity field, so unbind can still
    // remove its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onclickOperation'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    tvOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView before being passed, because onclickOperation reads
        // and sets its label.
        target.onclickOperation(Utils.<TextView>castParam(p0, "doClick", 0, "onclickOperation", 0, TextView.class));
      }
    });
    target.tvAllStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_all_student_count, "field 'tvAllStudentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStudentSelectActivity target = this.target;
    // Clearing target makes unbind usable only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvOperation = null;
    target.tvAllStudentCount = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
  }
}
