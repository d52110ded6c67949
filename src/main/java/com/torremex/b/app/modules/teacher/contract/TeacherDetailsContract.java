/*
 * Defines the teacher details MVP contract. The Model wraps one TeacherListEntity in a ResultData
 * Observable for a TeacherDetailsQo, while the View takes the bare entity, so whatever connects
 * them must take the entity out of the ResultData.
 */
package com.torremex.b.app.modules.teacher.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherDetailsQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 老师信息详情
 */

public interface TeacherDetailsContract {

    interface View extends IView {
        Activity getActivity();

        void showTeacherDetails(TeacherListEntity teacherDetails);


    }

    interface Model extends IModel {
        Observable<ResultData<TeacherListEntity>> getTeacherDetails(TeacherDetailsQo qo);
    }


}
