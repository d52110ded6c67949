/*
 * Binds the recycler view, swipe layout and hour text of TeacherCourseHourActivity by id in the
 * constructor, and nulls them in unbind; none of them gets a click listener. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.torremex.b.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class TeacherCourseHourActivity_ViewBinding implements Unbinder {
    private TeacherCourseHourActivity target;

    @UiThread
    public TeacherCourseHourActivity_ViewBinding(TeacherCourseHourActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvSourceHour = Utils.findRequiredViewAsType(source, R.id.tv_source_hour, "field 'tvSourceHour'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherCourseHourActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.tvSourceHour = null;
    }
}
