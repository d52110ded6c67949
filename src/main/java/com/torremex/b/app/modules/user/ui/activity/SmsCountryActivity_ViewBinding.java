/*
 * Connects SmsCountryActivity to its layout. The list and the index bar are stored into the
 * activity's fields, and the back image gets a debounced listener that calls onclickBack. The back
 * view is kept so unbind can detach its listener; unbind sets the fields and the target to null
 * and throws on a second call.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.IndexBar;

public class SmsCountryActivity_ViewBinding implements Unbinder {
    private SmsCountryActivity target;

    private View backView;

    @UiThread
    public SmsCountryActivity_ViewBinding(SmsCountryActivity target, View source) {
        this.target = target;

        // Both views are required, so a missing id or a wrong type makes binding throw at once.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
        View view = Utils.findRequiredView(source, R.id.img_back, "method 'onclickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsCountryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.indexBar = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
