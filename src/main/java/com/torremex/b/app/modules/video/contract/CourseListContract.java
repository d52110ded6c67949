/*
 * Declares the model/view pair for a course list screen: the model returns Observables of paged
 * weeks and paged courses, each built from a query object, and the view receives those pages plus
 * a single week.
 */
package com.torremex.b.app.modules.video.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.video.model.entity.CouresListEntity;
import com.torremex.b.app.modules.video.model.entity.WeekEntity;
import com.torremex.b.app.modules.video.model.entity.qo.CourseListQo;
import com.torremex.b.app.modules.video.model.entity.qo.WeekQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface CourseListContract {
    interface Model extends IModel {
        Observable<PageData<WeekEntity>> queryWeeks(WeekQo qo);
        Observable<PageData<CouresListEntity>> queryCourses(CourseListQo qo);
    }
    interface View extends IView{
        void showCourses(PageData<CouresListEntity> courses);
        void showWeek(WeekEntity weekEntity);
        void showWeeks(PageData<WeekEntity> weeks);
        /**
         * Exposes the host Activity to whatever drives this view.
         */
        Activity getActivity();
    }
}
