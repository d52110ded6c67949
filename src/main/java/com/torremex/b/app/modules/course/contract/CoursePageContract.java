/*
 * Simpler course list contract than CourseContract: the model fetches a page of courses for a
 * CourseQo, and the view shows that page with no first-load flag and supplies its Activity.
 */
package com.torremex.b.app.modules.course.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface CoursePageContract {

  interface CoursePageModel extends IModel {

    Observable<PageData<CourseEntity>> fetchCourses(CourseQo qo);

  }

  interface CoursePageView extends IView {

    Activity getActivity();

    void showCourses(PageData<CourseEntity> courseData);

  }
}
