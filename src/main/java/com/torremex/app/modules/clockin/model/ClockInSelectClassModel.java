/*
 * Groups the four ClockInApi calls a class clock-in flow needs: paged course lists, paged
 * class-student lists, and clock-in submissions for selected students or for a whole class. Every
 * method follows the same pattern: it gets the Retrofit service from the inherited repository
 * manager, calls one endpoint with the query object, and flattens the Observable that comes back.
 * Callers therefore subscribe straight to the endpoint's stream. No state is kept between calls.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.clockin.contract.ClockInClassContract;
import com.torremex.app.modules.clockin.model.api.ClockInApi;
import com.torremex.b.app.modules.clockin.model.entity.ClockInClassStudentEntity;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClassClockInQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInCourseListQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInStudentListQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentCockInQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class ClockInSelectClassModel extends BaseModel implements ClockInClassContract.Model {

    @Inject
    public ClockInSelectClassModel(IRepositoryManager manager) {
        // BaseModel stores the manager as mRepositoryManager, which every query method below
        // reads.
        super(manager);
    }

    @Override
    public Observable<PageData<ClockInCourseEntity>> queryCourses(ClockInCourseListQo qo) {
        // obtainRetrofitService and listCourses run when queryCourses is called, not on
        // subscription. Observable.just rejects a null argument with a NullPointerException, so
        // the service method must return a non-null Observable.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).listCourses(qo))
                .flatMap(new Function<Observable<PageData<ClockInCourseEntity>>, ObservableSource<PageData<ClockInCourseEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ClockInCourseEntity>> apply(Observable<PageData<ClockInCourseEntity>> pageDataObservable) throws Exception {
                        // Identity mapping: flatMap subscribes to the single inner Observable
                        // emitted by just and forwards its items, completion and errors unchanged.
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<PageData<ClockInClassStudentEntity>> queryStudents(ClockInStudentListQo qo) {
        // Same eager call and flattening as queryCourses, here for the paged student list of a
        // class.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).listClassStudents(qo))
                .flatMap(new Function<Observable<PageData<ClockInClassStudentEntity>>, ObservableSource<PageData<ClockInClassStudentEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ClockInClassStudentEntity>> apply(Observable<PageData<ClockInClassStudentEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> studentClockIn(StudentCockInQo qo) {
        // Sends the per-student clock-in described by qo. The reply is a raw ResultData with no
        // typed payload.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).clockInStudents(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> clockIn(ClassClockInQo qo) {
        // Class-wide counterpart of studentClockIn, which sends a ClassClockInQo to the
        // classClockIn endpoint.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).classClockIn(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

}
