/*
 * Binds the view fields of ClockInHistoryActivity. The constructor looks up the recyclerView and
 * tv_total ids in source and casts them into the activity's fields, failing if either is absent or
 * of the wrong type. unbind nulls those fields again.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class ClockInHistoryActivity_ViewBinding implements Unbinder {

    private ClockInHistoryActivity target;

    @UiThread
    public ClockInHistoryActivity_ViewBinding(ClockInHistoryActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockInHistoryActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mTvTotal = null;
    }
}
