/*
 * Connects the views of the restriction screen's layout to AppointmentRestrictionActivity's fields
 * and routes clicks on its seven radio buttons and its submit view to its handlers, then undoes
 * both in unbind. The constructor assigns twenty fields by required lookup. It keeps each of the
 * eight clickable views in a private field and attaches ButterKnife's debouncing listener to it.
 * unbind nulls all twenty fields and uses the kept views to detach the listeners. Because the
 * activity restores a saved choice with performClick, that call also goes through these listeners.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class AppointmentRestrictionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled; null after unbind, which makes a second unbind throw.
     */
    private AppointmentRestrictionActivity target;

    /**
     * One per clickable view, kept only so unbind can detach its listener; viewSubmit has no
     * matching field on the activity.
     */
    private View viewType1_0;
    private View viewType1_1;
    private View viewType1_2;
    private View viewType3_0;
    private View viewType3_1;
    private View viewType3_2;
    private View viewType3_3;
    private View viewSubmit;

    /**
     * Must run on the UI thread. Each lookup is required, so any missing id or wrong view type
     * fails here with an error built from the description string naming the field or method.
     */
    @UiThread
    public AppointmentRestrictionActivity_ViewBinding(final AppointmentRestrictionActivity target, View source) {
        this.target = target;

        View view;
        // The title and both groups take no clicks, so they are only looked up and typed.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.radioGroup1_2 = Utils.findRequiredViewAsType(source, R.id.rg_1_2, "field 'radioGroup1_2'", RadioGroup.class);
        target.radioGroup3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'radioGroup3'", RadioGroup.class);
        // Each radio button is both a field and a click source, so it is found first, then cast,
        // and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.rb_type1_0, "field 'rbType1_0' and method 'onClicktype1_0'");
        target.rbType1_0 = Utils.castView(view, R.id.rb_type1_0, "field 'rbType1_0'", RadioButton.class);
        viewType1_0 = view;
        // Calls the final target parameter directly, so clicks reach the activity until unbind
        // removes the listener, whatever this.target holds.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktype1_0();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_type1_1, "field 'rbType1_1' and method 'onClicktype1_1'");
        target.rbType1_1 = Utils.castView(view, R.id.rb_type1_1, "field 'rbType1_1'", RadioButton.class);
        viewType1_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktype1_1();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_type1_2, "field 'rbType1_2' and method 'onClicktype1_2'");
        target.rbType1_2 = Utils.castView(view, R.id.rb_type1_2, "field 'rbType1_2'", RadioButton.class);
        viewType1_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktype1_2();
            }
        });
        target.ll1_1 = Utils.findRequiredViewAsType(source, R.id.ll_1_1, "field 'll1_1'", LinearLayout.class);
        target.ll1_2 = Utils.findRequiredViewAsType(source, R.id.ll_1_2, "field 'll1_2'", LinearLayout.class);
        target.etNumber1_1 = Utils.findRequiredViewAsType(source, R.id.et_number1_1, "field 'etNumber1_1'", EditText.class);
        target.etNumber1_2 = Utils.findRequiredViewAsType(source, R.id.et_number1_2, "field 'etNumber1_2'", EditText.class);
        // The type 3 buttons route to the handlers as the activity names them, so rb_type3_0 and
        // rb_type3_1 call onClicktype2_0 and onClicktype2_1.
        view = Utils.findRequiredView(source, R.id.rb_type3_0, "field 'rbType3_0' and method 'onClicktype2_0'");
        target.rbType3_0 = Utils.castView(view, R.id.rb_type3_0, "field 'rbType3_0'", RadioButton.class);
        viewType3_0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktype2_0();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_type3_1, "field 'rbType3_1' and method 'onClicktype2_1'");
        target.rbType3_1 = Utils.castView(view, R.id.rb_type3_1, "field 'rbType3_1'", RadioButton.class);
        viewType3_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktype2_1();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_type3_2, "field 'rbType3_2' and method 'onClicktype3_2'");
        target.rbType3_2 = Utils.castView(view, R.id.rb_type3_2, "field 'rbType3_2'", RadioButton.class);
        viewType3_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktype3_2();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_type3_3, "field 'rbType3_3' and method 'onClicktype3_3'");
        target.rbType3_3 = Utils.castView(view, R.id.rb_type3_3, "field 'rbType3_3'", RadioButton.class);
        viewType3_3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktype3_3();
            }
        });
        target.ll3_1 = Utils.findRequiredViewAsType(source, R.id.ll_3_1, "field 'll3_1'", LinearLayout.class);
        target.ll3_2 = Utils.findRequiredViewAsType(source, R.id.ll_3_2, "field 'll3_2'", LinearLayout.class);
        target.ll3_3 = Utils.findRequiredViewAsType(source, R.id.ll_3_3, "field 'll3_3'", LinearLayout.class);
        target.etNumber3_1 = Utils.findRequiredViewAsType(source, R.id.et_number3_1, "field 'etNumber3_1'", EditText.class);
        target.etNumber3_2 = Utils.findRequiredViewAsType(source, R.id.et_number3_2, "field 'etNumber3_2'", EditText.class);
        target.etNumber3_3 = Utils.findRequiredViewAsType(source, R.id.et_number3_3, "field 'etNumber3_3'", EditText.class);
        // Submit is bound for its click alone, so only the method is named and no field is set.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }

    /**
     * Callable once; afterwards every bound field on the activity is null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AppointmentRestrictionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps so a repeat call fails at the check above.
        this.target = null;

        target.tvTitle = null;
        target.radioGroup1_2 = null;
        target.radioGroup3 = null;
        target.rbType1_0 = null;
        target.rbType1_1 = null;
        target.rbType1_2 = null;
        target.ll1_1 = null;
        target.ll1_2 = null;
        target.etNumber1_1 = null;
        target.etNumber1_2 = null;
        target.rbType3_0 = null;
        target.rbType3_1 = null;
        target.rbType3_2 = null;
        target.rbType3_3 = null;
        target.ll3_1 = null;
        target.ll3_2 = null;
        target.ll3_3 = null;
        target.etNumber3_1 = null;
        target.etNumber3_2 = null;
        target.etNumber3_3 = null;

        // Detaching all eight listeners stops later clicks, including any performClick, from
        // reaching the activity.
        viewType1_0.setOnClickListener(null);
        viewType1_0 = null;
        viewType1_1.setOnClickListener(null);
        viewType1_1 = null;
        viewType1_2.setOnClickListener(null);
        viewType1_2 = null;
        viewType3_0.setOnClickListener(null);
        viewType3_0 = null;
        viewType3_1.setOnClickListener(null);
        viewType3_1 = null;
        viewType3_2.setOnClickListener(null);
        viewType3_2 = null;
        viewType3_3.setOnClickListener(null);
        viewType3_3 = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
