/*
 * Declares the divide screen's MVP contract. The Model returns RxJava Observables that save a
 * divide request and page through courses and students. The View receives those pages, can be
 * asked to load more, hands out its host Activity and shows a message. DividePresenter is built
 * from one Model and one View and connects the two.
 */
package com.torremex.app.modules.divide.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideQo;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideSaveQo;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface DivideContract {

    interface Model extends IModel {
        Observable<ResultData> saveDivide(DivideSaveQo qo);

        Observable<PageData<CourseEntity>> getCourses(CourseQo qo);

        Observable<PageData<StudentListEntity>> getStudents(DivideQo qo);
    }

    interface View extends IView {
        void showCourses(PageData<CourseEntity> paging);

        void showStudents(PageData<StudentListEntity> paging);

        void loadMore();

        Activity getActivity();

        void showMessage3(String message);
    }
}
