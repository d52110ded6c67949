/*
 * Defines the course-hour list MVP contract. The Model returns an Observable of one PageData of
 * TeacherCourseHourEntity per TeacherCourseHourQo, and the View receives that page with a loadMore
 * flag.
 */
package com.torremex.b.app.modules.teacher.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.teacher.model.entity.TeacherCourseHourEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherCourseHourQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 老师的课时List
 */

public interface TeacherCourseHourContract {

    interface View extends IView {
        Activity getActivity();

        void showCourseHourList(PageData<TeacherCourseHourEntity> list, boolean loadMore);


    }

    interface Model extends IModel {
        Observable<PageData<TeacherCourseHourEntity>>getCourseHourList(TeacherCourseHourQo qo);
    }


}
