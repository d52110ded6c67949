/*
 * Declares the MVP contract for a paged student list. The Model loads a PageData of
 * StudentListEntity for a StudentQo as an RxJava Observable, and the View displays that page
 * through showStudents.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface StudentListContract {

    interface View extends IView {

        Activity getActivity();

        void showStudents(PageData<StudentListEntity> studentList);

    }

    interface Model extends IModel {

        Observable<PageData<StudentListEntity>> loadStudents(StudentQo studentQo);

    }
}
