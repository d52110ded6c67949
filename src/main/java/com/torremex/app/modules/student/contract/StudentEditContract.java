/*
 * Declares the MVP contract for saving or editing a student. Both Model calls take the same
 * StudentEditQo and return raw ResultData. The View controls a loading indicator, hears of success
 * and receives a message paired with the submitted request.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.student.model.entity.qo.StudentEditQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface StudentEditContract {

    interface View extends IView {

        Activity getActivity();

        void showLoading();

        void hideLoading();

        void editSuccess();

        void showEditResult(StudentEditQo studentEditQo, String message);

    }

    interface Model extends IModel {

        Observable<ResultData> saveStudent(StudentEditQo studentEditQo);

        Observable<ResultData> editStudent(StudentEditQo studentEditQo);
    }

}
