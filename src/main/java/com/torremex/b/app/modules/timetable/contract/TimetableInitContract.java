/*
 * Pairs a timetable-creation view with a model, each call returned as an RxJava Observable. The
 * model loads setup data for a TimetableAddInitQo and saves or publishes a TimetableAddQo. Save
 * and publish take the same query type and return a bare ResultData.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAddEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddInitQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface TimetableInitContract {
    /**
     * 视图
     */
    interface TimetableInitView extends IView {
        Activity getActivity();

        /**
         * Takes the ResultData wrapper itself, as loadTimetableAddInit returns it.
         */
        void showTimetableAddInit(ResultData<TimetableAddEntity> timetableAddEntity);

        /**
         * The save and publish results arrive with the TimetableAddQo that was sent, so the view
         * has the request beside its response.
         */
        void showSaveResult(ResultData resultData, TimetableAddQo timetableAddQo);

        void showPublishResult(ResultData resultData, TimetableAddQo timetableAddQo);

        void onAddSuccess();
    }

    /**
     * Model
     */
    interface TimetableInitModel extends IModel {
        Observable<ResultData<TimetableAddEntity>> loadTimetableAddInit(TimetableAddInitQo timetableAddInitQo);

        Observable<ResultData> saveTimetable(TimetableAddQo timetableAddQo);

        Observable<ResultData> publishTimetable(TimetableAddQo timetableAddQo);
    }
}
