/*
 * Pairs a classroom list view with a model. The model loads one page of ClassroomEntity for a
 * ClassroomQo query as an RxJava Observable of PageData, and the view takes that same PageData
 * type to display.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.classroom.model.entity.qo.ClassroomQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface ClassroomListContract {
    /**
     * View
     */
    interface ClassroomListView extends IView {
        Activity getActivity();

        void showClassrooms(PageData<ClassroomEntity> pageData);
    }

    /**
     * Model
     */
    interface ClassroomListModel extends IModel {
        Observable<PageData<ClassroomEntity>> loadClassrooms(ClassroomQo classroomParam);
    }
}
