/*
 * Pairs a schedule-time view with a model that loads, adds, deletes and raises schedule time
 * ranges, each returned as an RxJava Observable. Loading yields a PageData of
 * ScheduleTimeListEntity, while the three changes yield a bare ResultData carrying no entity.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeAddQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeDelQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeListQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeUpperQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ScheduleTimeContract {
    /**
     * 视图
     */
    interface ScheduleTimeView extends IView {
        Activity getActivity();

        /**
         * Takes a plain List, not the PageData that loadScheduleTimes returns.
         */
        void showScheduleTimes(List<ScheduleTimeListEntity> scheduleTimeListEntities);

        void showScheduleTime(ScheduleTimeListEntity scheduleTimeListEntity);

        /**
         * showAddSuccess follows an added time range; hideLoading follows a range put on or taken
         * off the shelf.
         */
        void showAddSuccess();

        void hideLoading();
    }

    /**
     * Model
     */
    interface ScheduleTimeModel2 extends IModel {
        Observable<PageData<ScheduleTimeListEntity>> loadScheduleTimes(ScheduleTimeListQo scheduleTimeListQo);

        Observable<ResultData> addScheduleTime(ScheduleTimeAddQo scheduleTimeAddQo);

        Observable<ResultData> deleteScheduleTime(ScheduleTimeDelQo scheduleTimeDelQo);

        /**
         * Takes a ScheduleTimeUpperQo, and its result is only the ResultData wrapper with no
         * entity.
         */
        Observable<ResultData> raiseScheduleTime(ScheduleTimeUpperQo scheduleTimeUpperQo);
    }
}
