/*
 * Declares a model that first loads the data needed to start a course change and then submits the
 * change, both as Observables. The matching view shows the loaded data and the outcome of the
 * change.
 */
package com.torremex.b.app.modules.course.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CourseChangeInitEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseChangeInitQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseChangeQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface CourseChangeContract {

  interface CourseChangeModel2 extends IModel {

    Observable<ResultData<CourseChangeInitEntity>> fetchCourseChangeInit(CourseChangeInitQo qo);

    /**
     * The change result wraps a plain String payload, not an entity.
     */
    Observable<ResultData<String>> changeCourse(CourseChangeQo qo);
  }

  interface CourseChangeView extends IView {

    Activity getActivity();

    void showCourseChangeInit(ResultData<CourseChangeInitEntity> resultData);

    void showChangeSuccess(String s, String id);
  }
}
