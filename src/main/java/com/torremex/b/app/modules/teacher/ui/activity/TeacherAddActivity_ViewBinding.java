/*
 * Binds the views of a teacher-add screen to fields of TeacherAddActivity, sends clicks on seven
 * of them to the activity's handler methods, and undoes both in unbind. The constructor looks up
 * each required view by id under source, checks its type and stores it on the target. For each
 * clickable view it also keeps the view in a field of this object, so unbind can detach the
 * listener later. unbind can succeed only once per binding: it clears target, nulls every bound
 * field on the activity and removes each listener, and a second call throws IllegalStateException.
 */
package com.torremex.b.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class TeacherAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is caught.
     */
    private TeacherAddActivity target;

    /**
     * This and the six view fields below hold the clickable views only so unbind can remove their
     * listeners; each is set in the constructor and nulled in unbind.
     */
    private View workTypeView;

    private View courseView;

    private View birthdayView;

    private View smsCountryView;

    private View submitView;

    private View privateCourseOpenView;

    private View teacherKsfView;

    @UiThread
    public TeacherAddActivity_ViewBinding(final TeacherAddActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the target field, saved in a
        // field here, then given a listener.
        View view;
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mEtEmergencyPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_work_type, "field 'mEtWorkType' and method 'onClickWorkType'");
        // castView type-checks the view already found, so one lookup serves both the field and the
        // click handler.
        target.mEtWorkType = Utils.castView(view, R.id.et_work_type, "field 'mEtWorkType'", TextView.class);
        workTypeView = view;
        // The debouncing base class drops rapid repeat clicks before doClick forwards the tap to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWorkType();
            }
        });
        target.mEtBasicSalary = Utils.findRequiredViewAsType(source, R.id.et_basic_salary, "field 'mEtBasicSalary'", EditText.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_course, "field 'mEtCourse' and method 'onClickCourse'");
        target.mEtCourse = Utils.castView(view, R.id.et_course, "field 'mEtCourse'", TextView.class);
        courseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCourse();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClickSelectBirthday'");
        target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectBirthday();
            }
        });
        target.rbSex0 = Utils.findRequiredViewAsType(source, R.id.rb_sex_0, "field 'rbSex0'", RadioButton.class);
        target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex_1, "field 'rbSex1'", RadioButton.class);
        target.mEtRoyaltyRatePercent = Utils.findRequiredViewAsType(source, R.id.et_royalty_rate_percent, "field 'mEtRoyaltyRatePercent'", EditText.class);
        target.llBasicSalary = Utils.findRequiredViewAsType(source, R.id.ll_basic_salary, "field 'llBasicSalary'", LinearLayout.class);
        // Bound as a plain View, so no type is checked here.
        target.viewBasicSalary = Utils.findRequiredView(source, R.id.view_basic_salary, "field 'viewBasicSalary'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
        target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
        smsCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSmsCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_teacher_ksf, "field 'tvTeacherKsf' and method 'onClickTeacherKsf'");
        target.tvTeacherKsf = Utils.castView(view, R.id.tv_teacher_ksf, "field 'tvTeacherKsf'", TextView.class);
        teacherKsfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTeacherKsf();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privateCourseOpen, "field 'tvPrivateCourseOpen' and method 'onClickPrivateCourseOpen'");
        target.tvPrivateCourseOpen = Utils.castView(view, R.id.tv_privateCourseOpen, "field 'tvPrivateCourseOpen'", TextView.class);
        privateCourseOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrivateCourseOpen();
            }
        });
        // Bound without a listener; of this pair, only tvPrivateCourseOpen above reacts to clicks.
        target.llPrivateCourseOpen = Utils.findRequiredViewAsType(source, R.id.ll_privateCourseOpen, "field 'llPrivateCourseOpen'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // nulled below.
        TeacherAddActivity target = this.target;
        // After the first unbind the field is null, so a second call fails here instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view.
        target.mEtName = null;
        target.mEtMobile = null;
        target.mEtEmergencyPhone = null;
        target.mEtWorkType = null;
        target.mEtBasicSalary = null;
        target.mEtRemarks = null;
        target.mEtCourse = null;
        target.mTvBirthday = null;
        target.rbSex0 = null;
        target.rbSex1 = null;
        target.mEtRoyaltyRatePercent = null;
        target.llBasicSalary = null;
        target.viewBasicSalary = null;
        target.tvTitle = null;
        target.tvSubmit = null;
        target.tvSmsCountry = null;
        target.tvTeacherKsf = null;
        target.tvPrivateCourseOpen = null;
        target.llPrivateCourseOpen = null;

        // Each listener is removed before its view is dropped, because the anonymous listeners
        // capture target. Without this, a view that outlives the binding would still reach the
        // activity.
        workTypeView.setOnClickListener(null);
        workTypeView = null;
        courseView.setOnClickListener(null);
        courseView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        smsCountryView.setOnClickListener(null);
        smsCountryView = null;
        teacherKsfView.setOnClickListener(null);
        teacherKsfView = null;
        privateCourseOpenView.setOnClickListener(null);
        privateCourseOpenView = null;
    }
}
