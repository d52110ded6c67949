/*
 * Connects StudentEditActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id, throws if one is missing or of the wrong type, and wires
 * the birthday, country and submit views to their handler methods. unbind reverses this once,
 * clearing every field and listener, and refuses a second call.
 */
package com.torremex.b.app.modules.student.ui.activity;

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

public class StudentEditActivity_ViewBinding implements Unbinder {
    private StudentEditActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View birthdayView;
    private View smsCountryView;
    private View submitView;

    @UiThread
    public StudentEditActivity_ViewBinding(final StudentEditActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view has another type, and
        // the quoted field name appears in the message.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mEtEmergencyPhone'", EditText.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
        // tv_birthday is fetched once as a plain View for its listener and then cast to TextView
        // for the field.
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClickSelectBirthday'");
        target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        birthdayView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
        // onClickSelectBirthday once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectBirthday();
            }
        });
        target.rbSex0 = Utils.findRequiredViewAsType(source, R.id.rb_sex_0, "field 'rbSex0'", RadioButton.class);
        target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex_1, "field 'rbSex1'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
        target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
        smsCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSmsCountry();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentEditActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtMobile = null;
        target.mEtEmergencyPhone = null;
        target.mEtRemarks = null;
        target.mTvBirthday = null;
        target.rbSex0 = null;
        target.rbSex1 = null;
        target.tvSmsCountry = null;
        target.tvTitle = null;
        target.tvSubmit = null;

        // Listeners are removed so these views no longer reach the activity through the anonymous
        // handlers.
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        smsCountryView.setOnClickListener(null);
        smsCountryView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
