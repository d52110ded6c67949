/*
 * Course list contract: the model returns one page of courses for a CourseQo, and the view shows
 * each page along with a flag that marks the first load.
 */
package com.torremex.b.app.modules.course.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface CourseContract {

  interface CourseModel2 extends IModel {
    Observable<PageData<CourseEntity>> fetchCourses(CourseQo qo);
  }

  interface CourseView extends IView {
    Activity getActivity();

    void showCourses(boolean isFirst, PageData<CourseEntity> pageData);
  }
}
