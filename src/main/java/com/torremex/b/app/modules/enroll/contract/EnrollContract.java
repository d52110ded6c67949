/*
 * MVP contract for the enrollment screen. The model queries enrollments and submits a new one,
 * each as an RxJava Observable. The view is told the query result, the outcome of an add together
 * with the request sent and a message, or an error message.
 */
package com.torremex.b.app.modules.enroll.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.enroll.model.entity.EnrollEntity;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface EnrollContract {

    interface View extends IView {
        Activity getActivity();

        void showAddResult(EnrollAddQo enrollAddQo, String msg);

        void showError(String msg);

        void showEnrollResult(ResultData<EnrollEntity> enrollEntities);
    }

    interface Model extends IModel {

        Observable<ResultData<EnrollEntity>> queryEnroll(EnrollQo enrollQo);

        Observable<ResultData> addEnroll(EnrollAddQo enrollAddQo);
    }
}
