/*
 * Binds the views of ClockInSuccessActivity and its handler for taps on the total. The constructor
 * resolves each required id in source and casts it to the field's type. tv_total is found once and
 * serves both as mTvTotal and as the click target that forwards to onClickTotal. unbind nulls the
 * fields, removes that listener and drops the target, so it can be called only once.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class ClockInSuccessActivity_ViewBinding implements Unbinder {

    private ClockInSuccessActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    private View totalView;

    @UiThread
    public ClockInSuccessActivity_ViewBinding(final ClockInSuccessActivity target, View source) {
        this.target = target;

        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
        target.mTvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'mTvValue1'", TextView.class);
        target.mTvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'mTvValue2'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_total, "field 'mTvTotal' and method 'onClickTotal'");
        target.mTvTotal = Utils.castView(view, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        totalView = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has re-enabled
        // clicks, so a fast double tap toggles the list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTotal();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockInSuccessActivity target = this.target;
        // Because target is cleared on the first call, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvTitle1 = null;
        target.mTvTitle2 = null;
        target.mTvValue1 = null;
        target.mTvValue2 = null;
        target.mRecyclerView = null;
        target.mTvTotal = null;

        totalView.setOnClickListener(null);
        totalView = null;
    }
}
