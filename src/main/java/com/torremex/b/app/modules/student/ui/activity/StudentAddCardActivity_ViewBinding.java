package com.torremex.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

/**
 * Binds StudentAddCardActivity's RecyclerView field and attaches the ll_add click handler that
 * forwards to OnClickAdd; unbind reverses both and can run only once.
 */
public class StudentAddCardActivity_ViewBinding implements Unbinder {

    private StudentAddCardActivity target;

    private View addView;

    @UiThread
    public StudentAddCardActivity_ViewBinding(final StudentAddCardActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // ll_add is bound only for its click; no field holds it, so addView is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_add, "method 'OnClickAdd'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickAdd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentAddCardActivity target = this.target;
        // A second unbind call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Removes the forwarding listener so a later tap no longer reaches the activity.
        addView.setOnClickListener(null);
        addView = null;
    }
}
