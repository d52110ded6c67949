/*
 * Binds StudentSetmealDetailsActivity's fields to views in its layout and sends taps on
 * tv_add_course to onClickAddCourse. Every other view is looked up and typed but gets no listener.
 * unbind clears all fifteen fields and the one listener, and it may run only once.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class StudentSetmealDetailsActivity_ViewBinding implements Unbinder {
    private StudentSetmealDetailsActivity target;

    /**
     * The only view given a click listener; it is held so unbind can remove that listener.
     */
    private View addCourseView;

    /**
     * Expects the inflated layout as source; any id that is missing or has an unexpected view type
     * stops binding with an exception.
     */
    @UiThread
    public StudentSetmealDetailsActivity_ViewBinding(final StudentSetmealDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_companyName, "field 'txtCompanyName'", TextView.class);
        target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
        target.txtCardName = Utils.findRequiredViewAsType(source, R.id.txt_cardName, "field 'txtCardName'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
        target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_cardPrice, "field 'tvCardPrice'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'", TextView.class);
        // The field tv_CourseSituation and the id tv_courseSituation are spelled differently; only
        // the id drives the lookup, and the quoted name is used just in error text.
        target.tv_CourseSituation = Utils.findRequiredViewAsType(source, R.id.tv_courseSituation, "field 'tv_CourseSituation'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        target.ivCardInvalid = Utils.findRequiredViewAsType(source, R.id.iv_card_invalid, "field 'ivCardInvalid'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up as a plain View first so the same reference can take the listener and also be
        // cast to the TextView field.
        view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse' and method 'onClickAddCourse'");
        target.tvAddCourse = Utils.castView(view, R.id.tv_add_course, "field 'tvAddCourse'", TextView.class);
        addCourseView = view;
        // Debouncing drops rapid repeat taps, so a quick double tap calls onClickAddCourse once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddCourse();
            }
        });
        target.tvStopEndDate = Utils.findRequiredViewAsType(source, R.id.tv_stopEndDate, "field 'tvStopEndDate'", TextView.class);
        target.llStopEnd = Utils.findRequiredViewAsType(source, R.id.ll_stopEnd, "field 'llStopEnd'", LinearLayout.class);
        target.ivCardClose = Utils.findRequiredViewAsType(source, R.id.iv_card_Close, "field 'ivCardClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentSetmealDetailsActivity target = this.target;
        // Nulling target before the fields makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds these views after unbind.
        target.txtCompanyName = null;
        target.txtBalance = null;
        target.txtCardName = null;
        target.tvPayType = null;
        target.tvCardPrice = null;
        target.tvDiscountPrice = null;
        target.tv_CourseSituation = null;
        target.tvDate = null;
        target.rlCard = null;
        target.ivCardInvalid = null;
        target.mRecyclerView = null;
        target.tvAddCourse = null;
        target.tvStopEndDate = null;
        target.llStopEnd = null;
        target.ivCardClose = null;

        // Detaching the listener stops the anonymous handler from keeping the activity reachable
        // from the view.
        addCourseView.setOnClickListener(null);
        addCourseView = null;
    }
}
