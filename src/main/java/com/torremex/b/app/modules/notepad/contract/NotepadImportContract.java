/*
 * Declares the view and model sides of a paged student query. The model turns a
 * NotepadImportStudentQo into an RxJava Observable of one page of students, and the view receives
 * that page through showStudents and provides its host activity.
 */
package com.torremex.b.app.modules.notepad.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadImportStudentQo;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface NotepadImportContract {
    interface View extends IView {
        Activity getHostActivity();

        void showStudents(PageData<StudentEntity> listPageData);
    }

    interface Model extends IModel {
        Observable<PageData<StudentEntity>> queryImportStudents(NotepadImportStudentQo importStudentQo);
    }
}
