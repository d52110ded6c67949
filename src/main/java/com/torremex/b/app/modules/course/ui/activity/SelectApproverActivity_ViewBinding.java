/*
 * Connects SelectApproverActivity's view fields and click handlers to a given view hierarchy and
 * later undoes it. The constructor looks up the list and the total label by id and attaches
 * debouncing click listeners to the add and submit views that call the activity's handlers. unbind
 * clears those fields and listeners and may run only once.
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

public class SelectApproverActivity_ViewBinding implements Unbinder {
    private SelectApproverActivity target;

    private View addView;
    private View submitView;

    @UiThread
    public SelectApproverActivity_ViewBinding(SelectApproverActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        addView = Utils.findRequiredView(source, R.id.ll_add, "method 'OnClickAdd'");
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not open
        // or submit twice.
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickAdd();
            }
        });
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClickSubmit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectApproverActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvTotal = null;

        addView.setOnClickListener(null);
        addView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
