/*
 * Declares the MVP contract for listing divide students. The Model queries a page of
 * StudentDivideEntity items with a DivideQo as an RxJava Observable, and the View takes that same
 * PageData type through showDivideStudents.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.divide.model.entity.StudentDivideEntity;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface StudentDivideContract {

    interface View extends IView {

        Activity getActivity();

        void showDivideStudents(PageData<StudentDivideEntity> divideEntityPageData);

    }

    interface Model extends IModel {

        Observable<PageData<StudentDivideEntity>> loadDivideStudents(DivideQo divideQo);

    }

}
