/*
 * Binds LeaveSettingActivity's switch, its count field and the layout that wraps the count by id,
 * throwing if any is missing or of another type. unbind nulls the three fields once and throws
 * IllegalStateException on a repeat call.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class LeaveSettingActivity_ViewBinding implements Unbinder {
    private LeaveSettingActivity target;

    @UiThread
    public LeaveSettingActivity_ViewBinding(LeaveSettingActivity target, View source) {
        this.target = target;

        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
        target.llLeaveNum = Utils.findRequiredViewAsType(source, R.id.ll_leave_num, "field 'llLeaveNum'", LinearLayout.class);
        target.etLeaveNum = Utils.findRequiredViewAsType(source, R.id.et_leave_num, "field 'etLeaveNum'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LeaveSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding releases the activity before clearing its fields, so nothing here keeps the
        // activity reachable afterwards.
        this.target = null;

        target.switch1 = null;
        target.llLeaveNum = null;
        target.etLeaveNum = null;
    }
}
