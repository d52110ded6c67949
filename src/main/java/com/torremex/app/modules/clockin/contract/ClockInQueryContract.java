/*
 * Declares the lookup-and-clock-in screen: the model offers a query that yields a ResultData typed
 * to ClockInQueryEntity and a mobile clock-in that yields an untyped ResultData. The view shows
 * the typed result with a message or a clock-in outcome with the student's name, or clears itself
 * through onQueryFailed.
 */
package com.torremex.app.modules.clockin.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.clockin.model.entity.ClockInQueryEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInMobileQueryQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentMobileCockInQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 考勤查询contract
 *
 */
public interface ClockInQueryContract {
    interface Model extends IModel {
        Observable<ResultData<ClockInQueryEntity>> queryClockIn(ClockInMobileQueryQo clockInMobileQueryQo);

        /**
         * Returns a raw ResultData, so callers receive no typed payload from a clock-in.
         */
        Observable<ResultData> mobileClockIn(StudentMobileCockInQo studentMobileCockInQo);
    }

    interface View extends IView {
        /**
         * Clears the earlier result when a lookup fails.
         */
        void onQueryFailed();

        /**
         * The whole ResultData wrapper is passed on, not just its entity.
         */
        void showQueryResult(ResultData<ClockInQueryEntity> clockInQueryEntityResultData, String message);

        void showClockInResult(String studentName, String message);

        Activity hostActivity();
    }
}
