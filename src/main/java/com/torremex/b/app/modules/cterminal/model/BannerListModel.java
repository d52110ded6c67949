/*
 * Backs the banner list screen: it queries a page of banners, deletes banners and applies a batch
 * setting, each through one BannerService endpoint. Every method fetches the service from the
 * repository manager held by BaseModel. It wraps the service's Observable in Observable.just and
 * unwraps it with an identity flatMap, so the emitted item is the server response unchanged.
 * Thread choice is left to the subscriber.
 */
package com.torremex.b.app.modules.cterminal.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.cterminal.contract.BannerListContract;
import com.torremex.b.app.modules.cterminal.model.api.BannerService;
import com.torremex.b.app.modules.cterminal.model.entity.BannerEntity;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerBatchSetQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerDelQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerListQo;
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
public class BannerListModel extends BaseModel implements BannerListContract.Model {


    /**
     * Created by BannerListModel_Factory with the graph's IRepositoryManager, which BaseModel
     * exposes as mRepositoryManager for the service lookups below.
     */
    @Inject
    public BannerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<BannerEntity>> queryBanners(BannerListQo qo) {
        // The query object is sent as the POST body, and the server's answer arrives as a PageData
        // of BannerEntity.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BannerService.class).list(qo))
                .flatMap(new Function<Observable<PageData<BannerEntity>>, ObservableSource<PageData<BannerEntity>>>() {
                    @Override
                    public ObservableSource<PageData<BannerEntity>> apply(Observable<PageData<BannerEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteBanner(BannerDelQo qo) {
        // The identity flatMap adds no transformation: if the service Observable errors, the error
        // passes straight through to the subscriber.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BannerService.class).del(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> batchSet(BannerBatchSetQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(BannerService.class).batchSet(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
