/*
 * Fetches enrollment data and submits new enrollments through the EnrollApi Retrofit service
 * obtained from mRepositoryManager, inherited from BaseModel. Each method builds the service's
 * Observable immediately, wraps it with Observable.just, and flattens it with an identity
 * function, so subscribers see exactly what the service Observable emits.
 */
package com.torremex.b.app.modules.enroll.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.enroll.contract.EnrollContract;
import com.torremex.b.app.modules.enroll.model.api.EnrollApi;
import com.torremex.b.app.modules.enroll.model.entity.EnrollEntity;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class EnrollModel extends BaseModel implements EnrollContract.Model {

    public EnrollModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<ResultData<EnrollEntity>> queryEnroll(EnrollQo enrollQo) {
        // The service and its Observable are obtained when queryEnroll runs, but flatMap
        // subscribes to that inner Observable only once the returned Observable is subscribed;
        // errors from it reach the subscriber unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EnrollApi.class).initEnroll(enrollQo))
                .flatMap(new Function<Observable<ResultData<EnrollEntity>>, ObservableSource<ResultData<EnrollEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<EnrollEntity>> apply(Observable<ResultData<EnrollEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> addEnroll(EnrollAddQo enrollAdd) {
        // As in queryEnroll, the addEnroll Observable is created now and its emissions pass
        // through flatMap unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EnrollApi.class).addEnroll(enrollAdd))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
