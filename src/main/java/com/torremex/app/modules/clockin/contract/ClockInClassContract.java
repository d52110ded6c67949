/*
 * Pairs a model and a view for the class clock-in flow: the model turns each query object into an
 * RxJava Observable of either a page of results or a plain ResultData, and the view receives the
 * course and student pages, a clock-in outcome or an error. Both sides extend the core IModel and
 * IView, and DaggerClockInSelectClassComponent hands one of each to ClockInSelectClassPresenter.
 */
package com.torremex.app.modules.clockin.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.clockin.model.entity.ClockInClassStudentEntity;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClassClockInQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInCourseListQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInStudentListQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentCockInQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface ClockInClassContract {
    interface Model extends IModel {
        Observable<PageData<ClockInCourseEntity>> queryCourses(ClockInCourseListQo clockInCourseListQo);

        Observable<PageData<ClockInClassStudentEntity>> queryStudents(ClockInStudentListQo clockInCourseListQo);

        Observable<ResultData> clockIn(ClassClockInQo classClockInQo);

        Observable<ResultData> studentClockIn(StudentCockInQo studentCockInQo);
    }

    interface View extends IView {

        /**
         * Gives the presenter an Activity, the only Android type this contract exposes.
         */
        Activity hostActivity();

        void showCourses(PageData<ClockInCourseEntity> clockInCourseEntityPageData);

        /**
         * Besides the student page, the view receives the more flag and the status and class id as
         * separate arguments.
         */
        void showStudents(boolean more, String status, String classId, PageData<ClockInClassStudentEntity> pageData);

        void showClockInResult(String message, int type);

        void showError(String message, int id);
    }
}
