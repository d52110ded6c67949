/*
 * Binds NotepadActivity's annotated fields to views in its layout and routes clicks on the
 * student, type, submit and time views to the activity's handlers. The constructor looks up each
 * required view by id and casts it, failing with the quoted field name if the view is missing or
 * has the wrong type. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls every bound field and view reference, and a second call throws.
 */
package com.torremex.b.app.modules.notepad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class NotepadActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private NotepadActivity target;

    /**
     * The four clickable views, kept so unbind can remove the listeners that capture the target.
     */
    private View studentView;
    private View typeView;
    private View submitView;
    private View timeView;

    @UiThread
    public NotepadActivity_ViewBinding(final NotepadActivity target, View source) {
        this.target = target;

        View studentVie = Utils.findRequiredView(source, R.id.tv_sel_student, "field 'mTvSelStudent' and method 'onClickSelectStudent'");
        target.mTvSelStudent = Utils.castView(studentVie, R.id.tv_sel_student, "field 'mTvSelStudent'", TextView.class);
        studentView = studentVie;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the first one, so a quick double tap runs the handler once.
        studentVie.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectStudent();
            }
        });

        View typVie = Utils.findRequiredView(source, R.id.tv_sel_type, "field 'mTvSelType' and method 'onClickSelectType'");
        target.mTvSelType = Utils.castView(typVie, R.id.tv_sel_type, "field 'mTvSelType'", TextView.class);
        typeView = typVie;
        typVie.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectType();
            }
        });

        // Views without click handlers are found and cast in one step.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
        View submVie = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClickSelectCardList'");
        target.mTvSubmit = Utils.castView(submVie, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = submVie;
        submVie.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectCardList();
            }
        });

        View timVie = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'mTvSelTime' and method 'onClickSelectTime'");
        target.mTvSelTime = Utils.castView(timVie, R.id.tv_sel_time, "field 'mTvSelTime'", TextView.class);
        timeView = timVie;
        timVie.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectTime();
            }
        });

        target.nEtEvent = Utils.findRequiredViewAsType(source, R.id.et_event, "field 'nEtEvent'", EditText.class);
        target.llNextTime = Utils.findRequiredViewAsType(source, R.id.ll_next_time, "field 'llNextTime'", LinearLayout.class);
        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
        target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
        target.ivSelUser = Utils.findRequiredViewAsType(source, R.id.iv_sel_user, "field 'ivSelUser'", ImageView.class);
        target.ivSelType = Utils.findRequiredViewAsType(source, R.id.iv_sel_type, "field 'ivSelType'", ImageView.class);
        target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_sel_time, "field 'ivSelTime'", ImageView.class);
    }

    /**
     * Clears the target first, so a repeated call fails on the null check. It then releases every
     * view reference so the activity's views can be collected.
     */
    @Override
    @CallSuper
    public void unbind() {
        NotepadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSelStudent = null;
        target.mTvSelType = null;
        target.mEtContent = null;
        target.mTvRemind = null;
        target.mTvSubmit = null;
        target.mTvSelTime = null;
        target.nEtEvent = null;
        target.llNextTime = null;
        target.switch1 = null;
        target.tvEvent = null;
        target.ivSelUser = null;
        target.ivSelType = null;
        target.ivSelTime = null;
        // Each listener is removed from its view, because the anonymous listener holds a reference
        // to the target.
        studentView.setOnClickListener(null);
        studentView = null;

        typeView.setOnClickListener(null);
        typeView = null;

        submitView.setOnClickListener(null);
        submitView = null;

        timeView.setOnClickListener(null);
        timeView = null;
    }
}
