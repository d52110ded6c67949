/*
 * Declares the MVP contract for a class's student roster. Its Model offers three RxJava Observable
 * requests: list the class's students, move students to another class, and remove students. Its
 * View receives the list, a loading signal and the outcome of each change.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ChangeClassQo;
import com.torremex.b.app.modules.student.model.entity.qo.ClasStuSelectQo;
import com.torremex.b.app.modules.student.model.entity.qo.RemoveStuQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface ClassStudentContract {

    interface View extends IView {

        Activity getActivity();

        void showLoading();

        void onChangeClassSuccess();

        void onRemoveSuccess();

        void showStudents(ResultData<ClassStudentSelectListEntity> entityResultData);

        void showChangeResult(ChangeClassQo changeClassQo, String message);

    }

    interface Model extends IModel {

        Observable<ResultData<ClassStudentSelectListEntity>> selectStudents(ClasStuSelectQo clasStuSelectQo);

        /**
         * Like removeStudent below, this returns a raw ResultData rather than a typed one as
         * selectStudents does, so no typed payload comes back from a change.
         */
        Observable<ResultData> changeClass(ChangeClassQo changeClassQo);

        Observable<ResultData> removeStudent(RemoveStuQo removeStuQo);
    }

}
