/*
 * Butter Knife binding for SetmealAddActivity. The constructor looks up each view by id in the
 * source view and assigns it to the activity's field. It also attaches debounced click listeners
 * to four of those views, which call the activity's onclick handlers. unbind undoes this by
 * nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package com.torremex.b.app.modules.setmeal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class SetmealAddActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which lets a second unbind be detected.
     */
    private SetmealAddActivity target;

    /**
     * These four views are kept so unbind can remove the click listeners it attached.
     */
    private View viewClassHour;
    private View viewTotalFrequency;
    private View viewCourseType;
    private View viewSubmit;

    @UiThread
    public SetmealAddActivity_ViewBinding(final SetmealAddActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception when the id is absent from the layout or the
        // view has the wrong type. The quoted text names the field for that error message.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        // The view is found once, then cast for the field and also used to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_classHour, "field 'mTvClassHour' and method 'onclickClassHour'");
        target.mTvClassHour = Utils.castView(view, R.id.tv_classHour, "field 'mTvClassHour'", TextView.class);
        viewClassHour = view;
        // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so one tap
        // opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickClassHour();
            }
        });
        target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rb_type_1, "field 'rbType1'", RadioButton.class);
        target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rb_type_2, "field 'rbType2'", RadioButton.class);
        target.rbType3 = Utils.findRequiredViewAsType(source, R.id.rb_type_3, "field 'rbType3'", RadioButton.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mEtValidDays = Utils.findRequiredViewAsType(source, R.id.et_validDays, "field 'mEtValidDays'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_totalFrequency, "field 'mTvTotalFrequency' and method 'onclickTotalFrequency'");
        target.mTvTotalFrequency = Utils.castView(view, R.id.tv_totalFrequency, "field 'mTvTotalFrequency'", TextView.class);
        viewTotalFrequency = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickTotalFrequency();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_courseType, "field 'mTvCourseType' and method 'onclickSelectType'");
        target.mTvCourseType = Utils.castView(view, R.id.tv_courseType, "field 'mTvCourseType'", TextView.class);
        viewCourseType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickSelectType();
            }
        });
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickSubmit();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetmealAddActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields, so any later call hits the guard above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mEtName = null;
        target.mTvClassHour = null;
        target.rbType1 = null;
        target.rbType2 = null;
        target.rbType3 = null;
        target.mEtPrice = null;
        target.mEtValidDays = null;
        target.mTvTotalFrequency = null;
        target.mTvCourseType = null;
        target.mEtRemarks = null;
        target.tvSubmit = null;
        target.tvTitle = null;

        // Detaching the listeners stops the views from holding the activity through their click
        // handlers.
        viewClassHour.setOnClickListener(null);
        viewClassHour = null;
        viewTotalFrequency.setOnClickListener(null);
        viewTotalFrequency = null;
        viewCourseType.setOnClickListener(null);
        viewCourseType = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
