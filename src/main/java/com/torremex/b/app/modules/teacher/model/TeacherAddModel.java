/*
 * Model for the teacher add screen that reaches the backend through TeacherApi, looked up from the
 * repository manager on each call. Each method builds the API Observable, wraps it with
 * Observable.just and flattens it back with an identity flatMap, so subscribers get exactly what
 * the API Observable emits. Adding, editing and course listing each go through one API method.
 */
package com.torremex.b.app.modules.teacher.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.contract.CourseContract;
import com.torremex.b.app.modules.teacher.model.api.TeacherApi;
import com.torremex.b.app.modules.teacher.model.entity.CourseEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheEditQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class TeacherAddModel extends BaseModel implements CourseContract.Model {
    @Inject
    public TeacherAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override //增加老师
    public Observable<ResultData> addTeacher(TeacheAddQo qo) {
        // The service lookup and the addTeacher call run right away when this method is invoked,
        // because the argument to just is evaluated first; the flatMap then subscribes to the
        // returned Observable, so its errors reach the subscriber unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).addTeacher(qo))
                           .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                                // Identity function: returning the inner Observable makes flatMap
                                // emit its items rather than the Observable itself.
                                @Override
                                public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                                    return resultDataObservable;
                                }
                            });
    }

    @Override //修改老师
    public Observable<ResultData> editTeacher(TeacheEditQo qo) {
        // Same wrap and flatten pattern as addTeacher: the result carries whatever ResultData the
        // editTeacher API Observable emits.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).editTeacher(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override //获取课程列表
    public Observable<PageData<CourseEntity>> getCourses(CourseQo qo) {
        // The CourseQo goes to listCourses as is; the identity flatMap passes each emitted
        // PageData through.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).listCourses(qo))
                .flatMap(new Function<Observable<PageData<CourseEntity>>, ObservableSource<PageData<CourseEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CourseEntity>> apply(Observable<PageData<CourseEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> saveTeacher(TeacheEditQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).deleteTeacher(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
