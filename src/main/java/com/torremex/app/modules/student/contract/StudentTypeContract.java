/*
 * Declares the MVP contract for listing students by type. Unlike StudentListContract, each page
 * holds StudentListEntity.StudentListBean items directly, loaded for a StudentTypeQo, and
 * showStudents takes that same PageData type.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentTypeQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface StudentTypeContract {

    interface View extends IView {

        Activity getActivity();

        void showStudents(PageData<StudentListEntity.StudentListBean> students);

    }

    interface Model extends IModel {

        Observable<PageData<StudentListEntity.StudentListBean>> loadStudentsByType(StudentTypeQo studentTypeQo);

    }
}
