/*
 * Pairs a view for choosing timetable times with a model, each call returned as an RxJava
 * Observable. The model loads the selectable times, suspends lessons through a TimetableStopQo and
 * loads timetable setup data for a TimetableQo.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.model.entity.TimetableInitEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.SelectTimetableQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableStopQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TimetableSelectTimeContract {
    /**
     * 视图
     */
    interface TimetableSelectTimeView extends IView {
        Activity getActivity();

        /**
         * Takes a plain List, whereas loadSelectableTimes returns the times wrapped in PageData.
         */
        void showSelectableTimes(List<TimetableSelectTimeEntity> timetableSelectTimeEntities);

        /**
         * Called once the lessons of a date range are suspended.
         */
        void onSuspendSuccess();

        /**
         * Takes the bare entity, which loadTimetableInit returns inside a ResultData.
         */
        void showTimetableInit(TimetableInitEntity timetableInitEntity);
    }

    /**
     * Model
     */
    interface TimetableSelectTimeModel2 extends IModel {
        Observable<PageData<TimetableSelectTimeEntity>> loadSelectableTimes(SelectTimetableQo selectTimetableQo);

        /**
         * Returns only a ResultData, and the matching view callback carries no data.
         */
        Observable<ResultData> stopTimetable(TimetableStopQo timetableStopQo);

        Observable<ResultData<TimetableInitEntity>> loadTimetableInit(TimetableQo timetableQo);
    }
}
