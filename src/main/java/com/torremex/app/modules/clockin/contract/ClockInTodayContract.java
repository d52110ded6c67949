/*
 * Declares the today screen: the model maps a ClockInTodayQo to an Observable of a ResultData
 * typed to ClockInTodayEntity, and the view shows that whole wrapper. As in the history contract,
 * the view implements only getActivity and gets hostActivity by default.
 */
package com.torremex.app.modules.clockin.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.clockin.model.entity.ClockInTodayEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInTodayQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 今日考勤记录contract
 *
 */
public interface ClockInTodayContract {
    interface Model extends IModel {
        Observable<ResultData<ClockInTodayEntity>> queryToday(ClockInTodayQo clockInTodayQo);
    }

    interface View extends IView {
        void showToday(ResultData<ClockInTodayEntity> resultData);

        Activity getActivity();

        /**
         * The screen's activity, for the presenter's stored settings and texts.
         */
        default Activity hostActivity() {
            return getActivity();
        }
    }
}
