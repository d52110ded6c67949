/*
 * Pairs a teacher list view with a model that loads one page of TeacherList2Entity for a TeacherQo
 * query as an RxJava Observable. The view takes that same PageData type.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.teacher.model.entity.TeacherList2Entity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface TeacherListContract {
    /**
     * 视图
     */
    interface TeacherListView extends IView {
        Activity getActivity();

        void showTeachers(PageData<TeacherList2Entity> pageData);
    }

    /**
     * Model
     */
    interface TeacherListModel extends IModel {
        Observable<PageData<TeacherList2Entity>> loadTeachers(TeacherQo teacherQo);
    }
}
