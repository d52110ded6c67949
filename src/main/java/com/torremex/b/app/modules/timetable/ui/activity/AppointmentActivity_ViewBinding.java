/*
 * Connects the views of the appointment screen's layout to fields of AppointmentActivity and
 * routes clicks on five of them to its handler methods, then undoes both in unbind. The
 * constructor looks each view up by id under source and casts it into the activity's field. For
 * each clickable view it also keeps the view in a private field and attaches ButterKnife's
 * debouncing listener, which drops rapid repeat clicks. unbind nulls the activity's eight view
 * fields, uses the kept views to detach the five listeners, and may run only once per binding.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled; unbind sets it to null, which is how a second unbind is detected.
     */
    private AppointmentActivity target;

    /**
     * Kept only so unbind can remove the listener attached here; viewSubmit is the one clickable
     * view with no matching field on the activity.
     */
    private View viewScopeStudent;
    private View viewScheduleableTimePeriod;
    private View viewAppointmentDeadline;
    private View viewCancelAppointmentLimit;
    private View viewSubmit;

    /**
     * Must run on the UI thread. Every lookup is required, so a layout lacking any of these ids,
     * or holding a view of another type, fails here with an error built from the description
     * string naming the field or method.
     */
    @UiThread
    public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_ScopeStudent, "field 'tvScopeStudent' and method 'onClickScopeStudent'");
        target.tvScopeStudent = Utils.castView(view, R.id.tv_ScopeStudent, "field 'tvScopeStudent'", TextView.class);
        viewScopeStudent = view;
        // The listener calls the final target parameter directly, not this.target, so it keeps
        // reaching the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickScopeStudent();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ScheduleableTimePeriod, "field 'tvScheduleableTimePeriod' and method 'onClickScheduleableTimePeriod'");
        target.tvScheduleableTimePeriod = Utils.castView(view, R.id.tv_ScheduleableTimePeriod, "field 'tvScheduleableTimePeriod'", TextView.class);
        viewScheduleableTimePeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickScheduleableTimePeriod();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_AppointmentDeadline, "field 'tvAppointmentDeadline' and method 'onClickAppointmentDeadline'");
        target.tvAppointmentDeadline = Utils.castView(view, R.id.tv_AppointmentDeadline, "field 'tvAppointmentDeadline'", TextView.class);
        viewAppointmentDeadline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAppointmentDeadline();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_CancelAppointmentLimit, "field 'tvCancelAppointmentLimit' and method 'onClickCancelAppointmentLimit'");
        target.tvCancelAppointmentLimit = Utils.castView(view, R.id.tv_CancelAppointmentLimit, "field 'tvCancelAppointmentLimit'", TextView.class);
        viewCancelAppointmentLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancelAppointmentLimit();
            }
        });
        // These four views take no clicks, so they are only looked up and typed, and no view is
        // kept for unbind.
        target.etIncrementFee = Utils.findRequiredViewAsType(source, R.id.et_incrementFee, "field 'etIncrementFee'", EditText.class);
        target.etMaxPeople = Utils.findRequiredViewAsType(source, R.id.et_MaxPeople, "field 'etMaxPeople'", EditText.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.Switch, "field 'mSwitch'", Switch.class);
        target.llAdvancedSettings = Utils.findRequiredViewAsType(source, R.id.ll_advanced_settings, "field 'llAdvancedSettings'", LinearLayout.class);
        // Bound for its click alone: the activity gets no field for it, hence the description
        // names only the method.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClicksubmit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicksubmit();
            }
        });
    }

    /**
     * Must be called at most once; afterwards the activity's bound fields are null, so any later
     * read of them sees null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AppointmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps so any repeat call fails at the check above.
        this.target = null;

        target.tvScopeStudent = null;
        target.tvScheduleableTimePeriod = null;
        target.tvAppointmentDeadline = null;
        target.tvCancelAppointmentLimit = null;
        target.etIncrementFee = null;
        target.etMaxPeople = null;
        target.mSwitch = null;
        target.llAdvancedSettings = null;

        // Removing each listener stops later clicks on these views from reaching the activity
        // after unbind.
        viewScopeStudent.setOnClickListener(null);
        viewScopeStudent = null;
        viewScheduleableTimePeriod.setOnClickListener(null);
        viewScheduleableTimePeriod = null;
        viewAppointmentDeadline.setOnClickListener(null);
        viewAppointmentDeadline = null;
        viewCancelAppointmentLimit.setOnClickListener(null);
        viewCancelAppointmentLimit = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
