/*
 * Declares the class model, which deletes a class and loads class details as Observables, and the
 * class view, which receives those details, hides its progress state and supplies its Activity.
 */
package com.torremex.b.app.modules.course.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.qo.DelClassQo;
import com.torremex.b.app.modules.student.model.entity.ClassDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ClassDetailsQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface ClassContract {

  interface ClassModel2 extends IModel {
    /**
     * Returns an untyped ResultData, so the caller gets only the outcome of the delete and no
     * entity.
     */
    Observable<ResultData> deleteClass(DelClassQo qo);

    // 获取上课班级详情
    Observable<ResultData<ClassDetailsEntity>> fetchClassDetails(ClassDetailsQo qo);
  }

  interface ClassView extends IView {
    Activity getActivity();

    // 获取上课班级详情
    void showClassDetails(ResultData<ClassDetailsEntity> resultData);

    void hideProgress();
  }
}
