/*
 * Narrows the clock-in contract to courses only: the model turns a ClockInCourseListQo into an
 * Observable of a course page, which the view then displays through showCourses.
 */
package com.torremex.app.modules.clockin.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInCourseListQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 课程考勤contract
 *
 */
public interface ClockInCourseContract {
    interface Model extends IModel {
        Observable<PageData<ClockInCourseEntity>> queryCourses(ClockInCourseListQo clockInCourseListQo);
    }

    interface View extends IView {
        /**
         * Same host-Activity hook as in ClockInClassContract.
         */
        Activity hostActivity();

        void showCourses(PageData<ClockInCourseEntity> clockInCourseEntityPageData);
    }
}
