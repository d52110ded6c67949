/*
 * Pairs a course list view with a model that loads one page of CourseEntity for a CourseQo query
 * as an RxJava Observable. The view receives that same PageData type to display.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface CourseListContract {
    /**
     * 视图
     */
    interface CourseListView extends IView {
        Activity getActivity();

        void showCourses(PageData<CourseEntity> pageData);
    }

    /**
     * Model
     */
    interface CourseListModel extends IModel {
        Observable<PageData<CourseEntity>> loadCourses(CourseQo courseParam);
    }
}
