/*
 * Backs the course detail contract with six CourseApi calls: fetching the detail,
 * cancelStopSchedule, stopSingleSchedule, resetting a course change, adding students to a course
 * class, and editStudentClock. Every method obtains the CourseApi service from the BaseModel
 * repository manager and calls the endpoint with the query object as given. It then wraps the
 * resulting Observable with just and flattens it, so results and errors reach the caller exactly
 * as the API emits them. No state is kept between calls.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.DaokeDetailContract;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.DaokeDetailEntity;
import com.torremex.b.app.modules.course.model.entity.qo.AddCourseClassStudentQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseDetailsRecoverChangeQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseDetailsRecoverStopQo;
import com.torremex.b.app.modules.course.model.entity.qo.DaokeDetailQo;
import com.torremex.b.app.modules.course.model.entity.qo.EditStudentClockQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class CourseDetailsModel extends BaseModel implements DaokeDetailContract.DaokeDetailModel {

    @Override
    public Observable<ResultData<DaokeDetailEntity>> fetchDaokeDetail(DaokeDetailQo qo) {

        // getDaokeDetail is invoked now, while flatMap subscribes to the Observable it returned
        // only when the caller subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).getDaokeDetail(qo))
                .flatMap(new Function<Observable<ResultData<DaokeDetailEntity>>, ObservableSource<ResultData<DaokeDetailEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<DaokeDetailEntity>> apply(Observable<ResultData<DaokeDetailEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> recoverStop(CourseDetailsRecoverStopQo qo) {
        // Shares CourseDetailsRecoverStopQo with confirmRecoverStop but calls cancelStopSchedule;
        // the endpoint is the only difference between the two methods.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).cancelStopSchedule(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> confirmRecoverStop(CourseDetailsRecoverStopQo qo) {
        // Sends the same query type as recoverStop, but to stopSingleSchedule; the caller picks
        // which of the two to use.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).stopSingleSchedule(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> recoverChange(CourseDetailsRecoverChangeQo qo) {
        // Calls resetCourseChange with the recover-change query; the raw ResultData means callers
        // get no typed payload back.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).resetCourseChange(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> addClassStudents(AddCourseClassStudentQo qo) {
        // Passes the query for adding students to a course class straight to
        // addCourseClassStudent; the model does not inspect or validate it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).addCourseClassStudent(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> editStudentClock(EditStudentClockQo qo) {
        // Forwards to the endpoint of the same name. Errors from obtaining the service or making
        // the call are thrown from this method itself, before any Observable exists, while errors
        // emitted later reach the subscriber.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).editStudentClock(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    public CourseDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
