/*
 * Declares the contract for managing one course. The model loads Setmeal card types, adds, edits
 * and deletes courses, and fetches pages of CouseClassEntity classes or deletes one class, all as
 * Observables. The view has a callback for each of these outcomes, shows class pages and can close
 * its own page.
 */
package com.torremex.b.app.modules.course.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.model.entity.qo.AddCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.CouseClassQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelClassQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.EditCourseQo;
import com.torremex.b.app.modules.setmeal.model.entity.TypeCardEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface CourseManageContract {

  interface CourseManageModel extends IModel {

    Observable<PageData<TypeCardEntity>> fetchSetmealTypes(SetmealQo qo);

    /**
     * Add, edit and both delete calls return untyped ResultData, so only success or failure
     * reaches the caller and no entity comes back.
     */
    Observable<ResultData> addCourse(AddCourseQo qo);

    Observable<ResultData> editCourse(EditCourseQo qo);

    Observable<ResultData> deleteCourse(DelCourseQo qo);

    Observable<PageData<CouseClassEntity>> fetchCourseClasses(CouseClassQo qo);

    Observable<ResultData> deleteClass(DelClassQo qo);
  }

  interface CourseManageView extends IView {

    Activity getActivity();

    void showSetmealTypes(PageData<TypeCardEntity> resultData);

    void finishPage();

    /**
     * The boolean tells a refresh apart from a further page; the view decides how the page joins
     * the list it already holds.
     */
    void showCourseClasses(boolean isRefresh, PageData<CouseClassEntity> pageData);

    void onCourseEdited();

    void onCourseDeleted();

    /**
     * A class of the course was deleted on the server; the view drops it from the list above.
     */
    void onClassDeleted(CouseClassEntity courseClassEntity);
  }
}
