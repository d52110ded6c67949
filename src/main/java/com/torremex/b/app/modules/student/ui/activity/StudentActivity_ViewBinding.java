/*
 * Wires StudentActivity's views and handlers to the inflated layout: the constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches listeners that forward to
 * the activity's click, editor-action and focus methods. It keeps the two views that carry
 * listeners so that unbind can detach those listeners and clear every field it set.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;
import com.torremex.b.app.widget.CleanableEditText;
import com.torremex.b.app.widget.dialog.AddStudentDialog;

public class StudentActivity_ViewBinding implements Unbinder {

    private StudentActivity target;

    /**
     * Kept only so unbind can remove the listeners attached to these views.
     */
    private View cancelQueryView;
    private View cetSearchView;

    @UiThread
    public StudentActivity_ViewBinding(final StudentActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change fails at bind time.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onClickCancelQueryView'");
        target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
        cancelQueryView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancelQueryView();
            }
        });
        target.addSdudentDialog = Utils.findRequiredViewAsType(source, R.id.addSdudentDialog, "field 'addSdudentDialog'", AddStudentDialog.class);

        view = Utils.findRequiredView(source, R.id.cet_search, "field 'cetSearch', method 'onClickSwitchView', method 'onEditorAction', and method 'OnFocuswitchView'");
        target.cetSearch = Utils.castView(view, R.id.cet_search, "field 'cetSearch'", CleanableEditText.class);
        cetSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitchView();
            }
        });
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onEditorAction();
            }
        });
        // Forwards both focus gains and losses; the activity acts only on gains.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocuswitchView(p1);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentActivity target = this.target;
        // A second unbind call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.ll1 = null;
        target.mViewPager = null;
        target.tvCancelQuery = null;
        target.addSdudentDialog = null;
        target.cetSearch = null;
        target.mRecyclerView = null;

        // Detaches the listeners so the views stop calling into the activity.
        cancelQueryView.setOnClickListener(null);
        cancelQueryView = null;
        cetSearchView.setOnClickListener(null);
        ((TextView) cetSearchView).setOnEditorActionListener(null);
        cetSearchView.setOnFocusChangeListener(null);
        cetSearchView = null;
    }
}
