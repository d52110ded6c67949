/*
 * Wraps two ClockInApi endpoints. One submits a StudentMobileCockInQo clock-in and returns a raw
 * ResultData; the other fetches a ClockInQueryEntity for a ClockInMobileQueryQo. Both get the
 * Retrofit service from the inherited repository manager and flatten the endpoint's Observable, so
 * callers subscribe to that stream directly.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.clockin.contract.ClockInQueryContract;
import com.torremex.app.modules.clockin.model.api.ClockInApi;
import com.torremex.b.app.modules.clockin.model.entity.ClockInQueryEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInMobileQueryQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentMobileCockInQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class ClockInSelectQueryModel extends BaseModel implements ClockInQueryContract.Model {

    @Inject
    public ClockInSelectQueryModel(IRepositoryManager manager) {
        // The manager becomes the inherited mRepositoryManager that both methods use.
        super(manager);
    }

    @Override
    public Observable<ResultData> mobileClockIn(StudentMobileCockInQo qo) {

        // The endpoint call happens here, when the method is invoked. The identity flatMap below
        // forwards the inner Observable's ResultData, completion and errors to the subscriber.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).mobileClockIn(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<ClockInQueryEntity>> queryClockIn(ClockInMobileQueryQo qo) {

        // Same pattern as mobileClockIn, but the reply is typed as ResultData<ClockInQueryEntity>.
        // A null return from queryByMobile would make Observable.just throw.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).queryByMobile(qo))
                .flatMap(new Function<Observable<ResultData<ClockInQueryEntity>>, ObservableSource<ResultData<ClockInQueryEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<ClockInQueryEntity>> apply(Observable<ResultData<ClockInQueryEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

}
