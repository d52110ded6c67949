/*
 * Declares the MVP contract for a student's detail screen. The Model loads a StudentDetailsEntity
 * for a StudentDetailsQo, wrapped in ResultData and emitted as an RxJava Observable, while the
 * View's showDetails takes the bare entity.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentDetailsQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface StudentDetailsContract {

    interface View extends IView {

        Activity getActivity();

        void showDetails(StudentDetailsEntity studentDetailsEntity);

    }

    interface Model extends IModel {

        Observable<ResultData<StudentDetailsEntity>> loadDetails(StudentDetailsQo studentDetailsQo);

    }
}
