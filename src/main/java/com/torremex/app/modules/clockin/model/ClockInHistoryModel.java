/*
 * Fetches one page of clock-in history records through the ClockInApi Retrofit service taken from
 * the injected repository manager, and returns that page to callers as an RxJava Observable of
 * PageData.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.b.app.base.PageData;
import com.torremex.app.modules.clockin.contract.ClockInHistoryContract;
import com.torremex.app.modules.clockin.model.api.ClockInApi;
import com.torremex.b.app.modules.clockin.model.entity.ClockInHistoryEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInHistoryQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class ClockInHistoryModel extends BaseModel implements ClockInHistoryContract.Model {

    @Inject
    public ClockInHistoryModel(IRepositoryManager manager) {
        // Hands the manager to BaseModel, which keeps it as mRepositoryManager; queryHistory reads
        // that field.
        super(manager);
    }

    @Override
    public Observable<PageData<ClockInHistoryEntity>> queryHistory(ClockInHistoryQo qo) {
        // The service lookup and the listHistory call run as soon as queryHistory is invoked.
        // Observable.just wraps the returned Observable, and the identity flatMap subscribes to
        // it, so subscribers get its pages and errors directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).listHistory(qo))
                .flatMap(new Function<Observable<PageData<ClockInHistoryEntity>>, ObservableSource<PageData<ClockInHistoryEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ClockInHistoryEntity>> apply(Observable<PageData<ClockInHistoryEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

}
