/*
 * Connects CourseActivity to its layout. The constructor finds the list, count label and add
 * button in the given root view, stores them in the activity's fields and routes taps on the add
 * button to onClickAdd through a debouncing listener. unbind reverses all of this and may run only
 * once.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class CourseActivity_ViewBinding implements Unbinder {
    private CourseActivity target;
    /**
     * Kept so unbind can detach the click listener from the add button.
     */
    private View addView;

    @UiThread
    public CourseActivity_ViewBinding(CourseActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClickAdd'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvCount = null;
        target.tvAdd = null;

        addView.setOnClickListener(null);
        addView = null;
    }
}
