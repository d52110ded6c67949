/*
 * Pairs a view and a model for face clock-in. The model exposes the clock-in and schedule requests
 * as Observables, and the view receives success, error text, a page of clock-in records or a
 * schedule.
 */
package com.torremex.b.app.modules.face.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.face.entity.FaceClockInEntity;
import com.torremex.b.app.modules.face.entity.ScheduleClockEntity;
import com.torremex.b.app.modules.face.entity.qo.FaceClockInQo;
import com.torremex.b.app.modules.face.entity.qo.ScheduleClockQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface FaceClockContract {
    interface FaceClockView extends IView {

        void onClockInSuccess();

        void showError(String message);

        /**
         * Gives a presenter an Activity for work that needs one.
         */
        Activity getHostActivity();

        void showClockInRecords(PageData<FaceClockInEntity> faceClockInEntity);

        void showSchedule(ScheduleClockEntity scheduleClockList);
    }

    interface FaceClockModel extends IModel {

        Observable<PageData<FaceClockInEntity>> clockIn(FaceClockInQo body);
        /**
         * The return types match FaceClockApi: the clock-in call is paged, and the schedule comes
         * wrapped in ResultData.
         */
        Observable<ResultData<ScheduleClockEntity>> scheduleClock(ScheduleClockQo body);
    }
}
