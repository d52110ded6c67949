/*
 * Pairs a view of all timetables with a model that loads a PageData of TimetableAllListEntity and
 * deletes a timetable by TimetableDelQo, both as RxJava Observables. Deletion returns only a
 * ResultData, and the view has a separate onDeleteSuccess callback with no arguments.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAllListQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableDelQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface TimetableAllListContract {
    /**
     * 视图
     */
    interface TimetableAllListView extends IView {
        Activity getActivity();

        void showAllTimetables(PageData<TimetableAllListEntity> pageData, boolean isAddMode);

        void onDeleteSuccess();
    }

    /**
     * Model
     */
    interface TimetableAllListModel extends IModel {
        Observable<PageData<TimetableAllListEntity>> loadAllTimetables(TimetableAllListQo timetableAllListQo);

        Observable<ResultData> deleteTimetable(TimetableDelQo timetableDelQo);
    }
}
