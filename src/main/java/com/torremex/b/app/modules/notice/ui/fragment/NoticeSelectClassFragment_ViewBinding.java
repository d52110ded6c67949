/*
 * Connects NoticeSelectClassFragment to its inflated layout. The constructor looks up each
 * required view by id in source, stores it in the fragment's fields, and attaches debounced click
 * listeners that call the fragment's handler methods. Clicks on the two checkboxes and the
 * select-all label pass the clicked view, cast to CheckBox or TextView, to the handler. unbind
 * undoes the constructor: it nulls the fragment's view fields and removes every listener; calling
 * it a second time throws.
 */
package com.torremex.b.app.modules.notice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class NoticeSelectClassFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null, which marks the binding as cleared.
     */
    private NoticeSelectClassFragment target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View viewSearch; // switchView search
    private View viewSelClass; // selClass
    private View viewCheckedAllStudent; // checkedAllStudent
    private View viewSelectAllStudent; // checkedSelcectAllStudent
    private View viewSelectAllEmployee; // checkedSelcectAllEmployee
    private View viewSubmit; // submit

    @UiThread
    public NoticeSelectClassFragment_ViewBinding(final NoticeSelectClassFragment target, View source) {
        this.target = target;

        // Throws when the id is missing from source or the view has another type; the quoted
        // description names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlClassName = Utils.findRequiredViewAsType(source, R.id.ll_className, "field 'mLlClassName'", LinearLayout.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'mTvClassName'", TextView.class);
        target.tvAllStudent = Utils.findRequiredViewAsType(source, R.id.tv_AllStudent, "field 'tvAllStudent'", TextView.class);
        // Looked up once and used both as the field value and as the click source.
        View tv_checkedAllStudent = Utils.findRequiredView(source, R.id.tv_checkedAllStudent, "field 'mTvCheckedAllStudent' and method 'checkedAllStudent'");
        target.mTvCheckedAllStudent = Utils.castView(tv_checkedAllStudent, R.id.tv_checkedAllStudent, "field 'mTvCheckedAllStudent'", TextView.class);
        viewCheckedAllStudent = tv_checkedAllStudent;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs the handler once.
        tv_checkedAllStudent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked view to TextView, the type of checkedAllStudent's
                // parameter.
                target.checkedAllStudent(Utils.castParam(v, "doClick", 0, "checkedAllStudent", 0, TextView.class));
            }
        });
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.tvClassNameAllEmployee = Utils.findRequiredViewAsType(source, R.id.tv_ClassName_allEmployee, "field 'tvClassNameAllEmployee'", TextView.class);
        target.mRlAllEmployee = Utils.findRequiredViewAsType(source, R.id.rl_allEmployee, "field 'mRlAllEmployee'", RelativeLayout.class);
        // The dividers are bound as plain View, so no type cast is needed.
        target.mViewDividerAllEmployee = Utils.findRequiredView(source, R.id.view_divider_allEmployee, "field 'mViewDividerAllEmployee'");
        target.mRlAllStudent = Utils.findRequiredViewAsType(source, R.id.rl_allStudent, "field 'mRlAllStudent'", RelativeLayout.class);
        target.mViewDividerAllStudent = Utils.findRequiredView(source, R.id.view_divider_allStudent, "field 'mViewDividerAllStudent'");
        // The employee checkbox is both a field and the source of checkedSelcectAllEmployee, which
        // then reads the box's new checked state.
        View checkedAllEmployee = Utils.findRequiredView(source, R.id.cb_selcect_allEmployee, "field 'mCbSelcectAllEmployee' and method 'checkedSelcectAllEmployee'");
        target.mCbSelcectAllEmployee = Utils.castView(checkedAllEmployee, R.id.cb_selcect_allEmployee, "field 'mCbSelcectAllEmployee'", CheckBox.class);
        viewSelectAllEmployee = checkedAllEmployee;
        checkedAllEmployee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkedSelcectAllEmployee(Utils.castParam(v, "doClick", 0, "checkedSelcectAllEmployee", 0, CheckBox.class));
            }
        });
        View checkedAllStudent = Utils.findRequiredView(source, R.id.cb_selcect_allStudent, "field 'mCbSelcectALlStudent' and method 'checkedSelcectAllStudent'");
        target.mCbSelcectALlStudent = Utils.castView(checkedAllStudent, R.id.cb_selcect_allStudent, "field 'mCbSelcectALlStudent'", CheckBox.class);
        viewSelectAllStudent = checkedAllStudent;
        checkedAllStudent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkedSelcectAllStudent(Utils.castParam(v, "doClick", 0, "checkedSelcectAllStudent", 0, CheckBox.class));
            }
        });

        // Search, back, and submit only have click handlers; the fragment keeps no field for these
        // views.
        viewSearch = Utils.findRequiredView(source, R.id.cet_search, "method 'onClickSwitchView'");
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSwitchView();
            }
        });

        viewSelClass = Utils.findRequiredView(source, R.id.tv_selClass, "method 'onClickSelClass'");
        viewSelClass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelClass();
            }
        });

        viewSubmit = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy is used below because the field is cleared first.
        NoticeSelectClassFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's view fields are nulled so it no longer refers to the layout's views.
        target.mRecyclerView = null;
        target.mLlClassName = null;
        target.mTvClassName = null;
        target.tvAllStudent = null;
        target.mTvCheckedAllStudent = null;
        target.mTvTotal = null;
        target.tvClassNameAllEmployee = null;
        target.mRlAllEmployee = null;
        target.mViewDividerAllEmployee = null;
        target.mRlAllStudent = null;
        target.mViewDividerAllStudent = null;
        target.mCbSelcectAllEmployee = null;
        target.mCbSelcectALlStudent = null;

        // Each listener is removed before its view reference is dropped; otherwise the views would
        // keep calling into the fragment.
        viewCheckedAllStudent.setOnClickListener(null);
        viewCheckedAllStudent = null;
        viewSelectAllEmployee.setOnClickListener(null);
        viewSelectAllEmployee = null;
        viewSelectAllStudent.setOnClickListener(null);
        viewSelectAllStudent = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSelClass.setOnClickListener(null);
        viewSelClass = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
