/*
 * Pairs a student list view with a model that loads a PageData of StudentListEntity for a
 * StudentQo query as an RxJava Observable. The view takes pages through showStudents and
 * appendStudents, and exposes both its own Activity and its host Activity.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface StudentListContract {
    /**
     * 视图
     */
    interface StudentListView extends IView {
        Activity getActivity();

        /**
         * The activity that hosts the fragment.
         */
        Activity getHostActivity();

        void showStudents(PageData<StudentListEntity> studentListEntityPageData);

        /**
         * 追加学生列表
         */
        void appendStudents(PageData<StudentListEntity> studentListEntityPageData);
    }

    /**
     * Model
     */
    interface StudentListModel2 extends IModel {
        Observable<PageData<StudentListEntity>> loadStudents(StudentQo studentQo);
    }
}
