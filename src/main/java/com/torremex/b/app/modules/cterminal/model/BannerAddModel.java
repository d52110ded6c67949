/*
 * Adds and edits banners and pages through banner history, sending each call to the matching
 * BannerService endpoint. Every method obtains the service from the repository manager held by
 * BaseModel. It wraps the returned Observable in Observable.just and unwraps it with an identity
 * flatMap, so subscribers receive the service response itself. No schedulers are set here, so the
 * caller picks the threads; BannerAddPresenter subscribes on the IO scheduler.
 */
package com.torremex.b.app.modules.cterminal.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.cterminal.contract.BannerContract;
import com.torremex.b.app.modules.cterminal.model.api.BannerService;
import com.torremex.b.app.modules.cterminal.model.entity.BannerHistoryEntity;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerAddQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerEditQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerHistoryListQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Model层
 */
@ActivityScope
public class BannerAddModel extends BaseModel implements BannerContract.Model {


    /**
     * Dagger builds this through BannerAddModel_Factory with the graph's repository manager, which
     * BaseModel exposes as mRepositoryManager.
     */
    @Inject
    public BannerAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addBanner(BannerAddQo qo) {
        // Calling add builds the request Observable at once. With Retrofit's RxJava adapter, the
        // request is sent only when that inner Observable is subscribed through flatMap.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BannerService.class).add(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> editBanner(BannerEditQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(BannerService.class).edit(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<PageData<BannerHistoryEntity>> queryHistory(BannerHistoryListQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(BannerService.class).historyList(qo))
                .flatMap(new Function<Observable<PageData<BannerHistoryEntity>>, ObservableSource<PageData<BannerHistoryEntity>>>() {
                    @Override
                    public ObservableSource<PageData<BannerHistoryEntity>> apply(Observable<PageData<BannerHistoryEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
