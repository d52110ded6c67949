/*
 * Pairs a course-class list view with a model that loads a PageData of CouseClassEntity for a
 * CouseClassQo query as an RxJava Observable. The view takes a loaded page through two callbacks,
 * one to show it and one to append it, and exposes both its own Activity and its host Activity.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CouseClassQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 班级课程列表Contract
 */
public interface CourseClassListContract {
    /**
     * 视图
     */
    interface CourseClassListView extends IView {
        Activity getActivity();

        /**
         * The activity that hosts the fragment.
         */
        Activity getHostActivity();

        void showCourseClasses(PageData<CouseClassEntity> couseClassEntityPageData);

        void appendCourseClasses(PageData<CouseClassEntity> couseClassEntityPageData);
    }

    /**
     * Model
     */
    interface CourseClassListModel extends IModel {
        Observable<PageData<CouseClassEntity>> loadCourseClasses(CouseClassQo couseClassQo);
    }
}
