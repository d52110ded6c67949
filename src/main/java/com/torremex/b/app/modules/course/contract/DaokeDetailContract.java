/*
 * Declares the Daoke detail model, which loads the detail, edits a student clock entry, recovers
 * changed or stopped lessons, confirms a stop recovery and adds students to a class, all as
 * Observables. The view shows the loaded detail and reacts to data changes and results. It can
 * also close itself, hide loading and supply its Activity.
 */
package com.torremex.b.app.modules.course.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.DaokeDetailEntity;
import com.torremex.b.app.modules.course.model.entity.qo.AddCourseClassStudentQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseDetailsRecoverChangeQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseDetailsRecoverStopQo;
import com.torremex.b.app.modules.course.model.entity.qo.DaokeDetailQo;
import com.torremex.b.app.modules.course.model.entity.qo.EditStudentClockQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface DaokeDetailContract {

  interface DaokeDetailModel extends IModel {

    Observable<ResultData<DaokeDetailEntity>> fetchDaokeDetail (DaokeDetailQo qo);

    Observable<ResultData> editStudentClock (EditStudentClockQo qo);

    Observable<ResultData> recoverChange (CourseDetailsRecoverChangeQo qo);

    /**
     * recoverStop and confirmRecoverStop both take a CourseDetailsRecoverStopQo, so one query
     * object can serve both calls.
     */
    Observable<ResultData> recoverStop (CourseDetailsRecoverStopQo qo);

    Observable<ResultData> confirmRecoverStop (CourseDetailsRecoverStopQo qo);

    Observable<ResultData> addClassStudents (AddCourseClassStudentQo qo);
  }

  interface DaokeDetailView extends IView {
    
    void showDaokeDetail(ResultData<DaokeDetailEntity> resultData);

    /**
     * Receives a single string after an edit has changed the data; showResult instead receives a
     * string together with an id.
     */
    void onDataChanged(String s);

    void finishPage();

    void showResult(String s, String id);

    /**
     * A suspended lesson was taken up again.
     */
    void onCancelSuspensionSuccess();

    void hideLoading();

    Activity getActivity();
  }
}
