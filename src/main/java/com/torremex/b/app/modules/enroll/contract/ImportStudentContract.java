/*
 * MVP contract for importing students: for an ImportStudentQo query, the model returns a page of
 * StudentEntity records as an Observable, and the view is handed that page to display.
 */
package com.torremex.b.app.modules.enroll.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.enroll.model.entity.qo.ImportStudentQo;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface ImportStudentContract {

    interface View extends IView {
        Activity getActivity();

        void showImportStudents(PageData<StudentEntity> studentEntitys);
    }

    interface Model extends IModel {

        Observable<PageData<StudentEntity>> queryImportStudents(ImportStudentQo studentQo);
    }
}
