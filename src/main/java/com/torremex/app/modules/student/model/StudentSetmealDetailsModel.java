/*
 * Wraps the remote calls behind the student card details screen: loading a card's detail, listing
 * courses, and card and course actions such as adding or dropping a course, changing class or
 * course, and closing, deleting, stopping or cancelling a stop on a card. Every method obtains a
 * Retrofit service from the inherited repository manager, calls one endpoint with the given query
 * object and returns that call as an Observable. Course listing uses CourseApi; all the others use
 * StudentApi. The class holds no fields of its own, so its methods can be called in any order.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.app.modules.student.contract.StudentCardContract;
import com.torremex.app.modules.student.model.api.StudentApi;
import com.torremex.b.app.modules.student.model.entity.StudentCardDetaileEntity;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealAddCourseQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealCancelStopCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealChangeClassQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealChangeCourseQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealCloseCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealDelCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealDelQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealStopCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.StudentCardParamQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class StudentSetmealDetailsModel extends BaseModel implements StudentCardContract.Model {
    public StudentSetmealDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<StudentCardDetaileEntity>> loadCardDetail(StudentCardParamQo qo) {
        Observable<ResultData<StudentCardDetaileEntity>> listObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .getStudentCardDetail(qo);


        // Every method below uses the same pattern. Observable.just emits the one service
        // observable and flatMap subscribes to it, passing its items and errors through untouched,
        // so the returned stream behaves like the service call itself.
        return Observable.just(listObservable).flatMap(new Function<Observable<ResultData<StudentCardDetaileEntity>>, ObservableSource<ResultData<StudentCardDetaileEntity>>>() {
            @Override
            public ObservableSource<ResultData<StudentCardDetaileEntity>> apply(Observable<ResultData<StudentCardDetaileEntity>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<PageData<CourseEntity>> loadCourses(CourseQo qo) {
        Observable<PageData<CourseEntity>> pageDataObservable = mRepositoryManager
                .obtainRetrofitService(CourseApi.class)
                .listCourses(qo);

        return Observable.just(pageDataObservable).flatMap(new Function<Observable<PageData<CourseEntity>>, ObservableSource<PageData<CourseEntity>>>() {
            @Override
            public ObservableSource<PageData<CourseEntity>> apply(Observable<PageData<CourseEntity>> pageDataObservable) throws Exception {
                return pageDataObservable;
            }
        });

    }

    @Override
    public Observable<ResultData> addCourse(SetmealAddCourseQo qo) {
        Observable<ResultData> resultDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .addCourse(qo);

        return Observable.just(resultDataObservable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData> deleteSetmeal(SetmealDelQo qo) {

        Observable<ResultData> resultDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .dropCourse(qo);
        return Observable.just(resultDataObservable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData> changeClass(SetmealChangeClassQo qo) {
        Observable<ResultData> resultDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .selectStudentClass(qo);
        return Observable.just(resultDataObservable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData> previewChangeClass(SetmealChangeClassQo qo) {
        Observable<ResultData> resultDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .changeStudentClass(qo);
        return Observable.just(resultDataObservable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData> changeCourse(SetmealChangeCourseQo qo) {
        Observable<ResultData> resultDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .changeStudentCourse(qo);
        return Observable.just(resultDataObservable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData> closeCard(SetmealCloseCardQo qo) {

        Observable<ResultData> resultDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .closeCard(qo);
        return Observable.just(resultDataObservable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData> deleteCard(SetmealDelCardQo qo) {
        Observable<ResultData> resultDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .delCard(qo);
        return Observable.just(resultDataObservable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData> stopCard(SetmealStopCardQo qo) {
        Observable<ResultData> resultDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .stopCard(qo);

        return Observable.just(resultDataObservable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData> cancelStopCard(SetmealCancelStopCardQo qo) {
        Observable<ResultData> resultDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .cancelStopCard(qo);

        return Observable.just(resultDataObservable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }
}
