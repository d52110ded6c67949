package com.torremex.b.app.modules.classroom.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.classroom.model.entity.qo.AddClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.ClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.DelClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.EditClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.UpperClassroomQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * The classroom settings screen: list, add, rename, switch on or off and delete a store's
 * classrooms.
 */
public interface ClassroomContract {

    /**
     * The screen as the presenter talks to it.
     */
    interface IClassroomView extends IView {
        Activity getActivity();

        /**
         * Shows the store's classrooms.
         */
        void showClassrooms(PageData<ClassroomEntity> entityPageData);

        /**
         * A classroom was added.
         */
        void showLoading3();

        /**
         * A classroom was changed.
         */
        void hideLoading();

        /**
         * A classroom was deleted.
         */
        void showClassroom(ClassroomEntity entity);

        /**
         * A classroom was switched on or off.
         */
        void onRefreshComplete();
    }

    /**
     * The classroom calls of the server.
     */
    interface IClassroomModel extends IModel {
        Observable<PageData<ClassroomEntity>> getClassrooms(ClassroomQo classroomQo);

        Observable<ResultData> deleteClassroom(DelClassroomQo delClassroomQo);

        Observable<ResultData> addClassroom(AddClassroomQo addClassroomQo);

        Observable<ResultData> editClassroom(EditClassroomQo editClassroomQo);

        Observable<ResultData> upperClassroom(UpperClassroomQo upperClassroomQo);
    }
}
