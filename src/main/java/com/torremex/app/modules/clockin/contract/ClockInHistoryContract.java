/*
 * Declares the history screen, whose model maps a ClockInHistoryQo to an Observable of a history
 * page and whose view shows each page together with a more flag.
 */
package com.torremex.app.modules.clockin.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.clockin.model.entity.ClockInHistoryEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInHistoryQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 考勤历史记录contract
 *
 */
public interface ClockInHistoryContract {
    interface Model extends IModel {
        Observable<PageData<ClockInHistoryEntity>> queryHistory(ClockInHistoryQo clockInQUeryQo);
    }

    interface View extends IView {
        /**
         * The more flag arrives alongside the page rather than inside it.
         */
        void showHistory(PageData<ClockInHistoryEntity> pageData, boolean more);

        /**
         * Implementers write only this method; hostActivity below defaults to it.
         */
        Activity getActivity();

        /**
         * The screen's activity, for the presenter's stored settings and texts.
         */
        default Activity hostActivity() {
            return getActivity();
        }
    }
}
