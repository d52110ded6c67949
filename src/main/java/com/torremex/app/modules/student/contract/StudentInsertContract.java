/*
 * Declares the MVP contract for picking students to insert into a class. The Model returns a
 * PageData of StudentListEntity for each ClassInsertStudentQo query, as an RxJava Observable.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ClassInsertStudentQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface StudentInsertContract {

    interface View extends IView {

        Activity getActivity();

        void showStudents(PageData<StudentListEntity> studentList);

        /**
         * Takes the same PageData type as showStudents, so either method can receive any page the
         * Model emits.
         */
        void showMoreStudents(PageData<StudentListEntity> studentList);

    }

    interface Model extends IModel {

        Observable<PageData<StudentListEntity>> insertStudents(ClassInsertStudentQo classInsertStudentQo);

    }

}
