/*
 * Requests today's clock-in data through ClockInApi.listTodayClockIns and returns it as an
 * Observable of ResultData<ClockInTodayEntity>. It uses the Retrofit service taken from the
 * injected repository manager.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.clockin.contract.ClockInTodayContract;
import com.torremex.app.modules.clockin.model.api.ClockInApi;
import com.torremex.b.app.modules.clockin.model.entity.ClockInTodayEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInTodayQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class ClockInTodayModel extends BaseModel implements ClockInTodayContract.Model {

    @Inject
    public ClockInTodayModel(IRepositoryManager manager) {
        // BaseModel keeps the manager as mRepositoryManager for queryToday.
        super(manager);
    }

    @Override
    public Observable<ResultData<ClockInTodayEntity>> queryToday(ClockInTodayQo qo) {

        // The service call is made as soon as queryToday runs. just emits that Observable once and
        // the identity flatMap subscribes to it, so subscribers see its result and any error as
        // they are.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).listTodayClockIns(qo))
                .flatMap(new Function<Observable<ResultData<ClockInTodayEntity>>, ObservableSource<ResultData<ClockInTodayEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<ClockInTodayEntity>> apply(Observable<ResultData<ClockInTodayEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

}
