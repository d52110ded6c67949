/*
 * Pairs the first-classroom screen's view, which supplies its Activity and is told when a
 * classroom is added, with a model that posts an AddClassroomQo and returns a ResultData
 * Observable.
 */
package com.torremex.b.app.modules.firstlogin.contract;

import android.app.Activity;
import android.content.Context;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.classroom.model.entity.qo.AddClassroomQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * Creating the first classroom of a store.
 */
public interface ClassroomAddContract {

    interface ClassroomAddContractView extends IView {
        Activity getActivity();

        /**
         * Defaults to the Activity, so a view needs only to implement getActivity.
         */
        default Context getContext() {
            return getActivity();
        }

        /**
         * The classroom was added.
         */
        void onAddSuccess();
    }

    interface ClassroomAddContractModel extends IModel {
        Observable<ResultData> addClassroom(AddClassroomQo qo);
    }
}
