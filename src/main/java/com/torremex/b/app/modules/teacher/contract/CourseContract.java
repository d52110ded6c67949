/*
 * Defines the two sides of the teacher-add screen's MVP pair, which TeacherAddComponent binds to
 * TeacherAddPresenter. The Model returns RxJava Observables for a course page and for adding,
 * editing and saving a teacher. The View shows the course list and receives each add or edit
 * result together with the submitted query object and a message.
 */
package com.torremex.b.app.modules.teacher.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.model.entity.CourseEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheEditQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 课程相关接口
 */
public interface CourseContract {
    interface Model extends IModel {


        Observable<PageData<CourseEntity>> getCourses(CourseQo qo);

        Observable<ResultData>addTeacher(TeacheAddQo qo);

        Observable<ResultData>editTeacher(TeacheEditQo qo);

        /**
         * Takes the same TeacheEditQo type as editTeacher and, like it, yields a bare ResultData.
         */
        Observable<ResultData>saveTeacher(TeacheEditQo qo);

    }

    interface View extends IView {

        void showLoading21();

        void hideLoading();

        void showCourses(List<CourseEntity> courses);

        void onAddTeacherResult(TeacheAddQo qo,String msg);

        void onEditTeacherResult(TeacheEditQo qo,String msg);


        Activity getActivity();
        void finishRefresh();

    }
}
