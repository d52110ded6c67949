/*
 * Pairs a timetable list view with a model that loads one page of TimetableListEntity for a
 * TimetableListQo query as an RxJava Observable. The view takes that same PageData type to display
 * it.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.timetable.model.entity.TimetableListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableListQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface TimetableListContract {
    /**
     * 视图
     */
    interface TimetableListView extends IView {
        Activity getActivity();

        void showTimetables(PageData<TimetableListEntity> pageData);
    }

    /**
     * Model
     */
    interface TimetableListModel2 extends IModel {
        Observable<PageData<TimetableListEntity>> loadTimetables(TimetableListQo timetableListQo);
    }
}
