/*
 * Private course contract: the model deletes a course through a DelPrivateCourseQo and returns the
 * outcome as an Observable. The view shows one course item taken from the teacher list entity.
 */
package com.torremex.b.app.modules.course.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.qo.DelPrivateCourseQo;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface PrivateCourseContract {

  interface PrivateCourseModel extends IModel {

    Observable<ResultData> deletePrivateCourse (DelPrivateCourseQo qo);
  }

  interface PrivateCourseView extends IView {

    Activity getActivity();

    void showPrivateCourse(TeacherListEntity.PrivateCourseListBean courseEntity);
  }
}
