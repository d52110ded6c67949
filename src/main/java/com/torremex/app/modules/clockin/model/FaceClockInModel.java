/*
 * Fetches paged course lists for the course contract through ClockInApi.listCourses, the same
 * endpoint that ClockInSelectClassModel.queryCourses uses, and returns each page as an RxJava
 * Observable.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.b.app.base.PageData;
import com.torremex.app.modules.clockin.contract.ClockInCourseContract;
import com.torremex.app.modules.clockin.model.api.ClockInApi;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInCourseListQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class FaceClockInModel extends BaseModel implements ClockInCourseContract.Model {

    @Inject
    public FaceClockInModel(IRepositoryManager manager) {
        // Stores the manager in BaseModel, where queryCourses reads it as mRepositoryManager.
        super(manager);
    }

    @Override
    public Observable<PageData<ClockInCourseEntity>> queryCourses(ClockInCourseListQo qo) {
        // listCourses is called immediately, not lazily. A null return would make Observable.just
        // throw a NullPointerException; otherwise the identity flatMap forwards the page stream
        // unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).listCourses(qo))
                .flatMap(new Function<Observable<PageData<ClockInCourseEntity>>, ObservableSource<PageData<ClockInCourseEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ClockInCourseEntity>> apply(Observable<PageData<ClockInCourseEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

}
