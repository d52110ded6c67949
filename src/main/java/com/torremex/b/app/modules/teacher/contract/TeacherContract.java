/*
 * Defines the teacher list screen's MVP contract. The Model loads one PageData of
 * TeacherListEntity per TeacherQo as an Observable, and the View receives that page along with the
 * loadMore flag.
 */
package com.torremex.b.app.modules.teacher.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 老师信息List
 */

public interface TeacherContract {

    interface View extends IView {
        Activity getActivity();

        void showTeacherList(PageData<TeacherListEntity> list, boolean loadMore);


    }

    interface Model extends IModel {
       Observable<PageData<TeacherListEntity>> getTeacherList(TeacherQo qo);
    }


}
