/*
 * Implements the main page's model by turning each request object into a Retrofit call on
 * ApiService. Each method obtains the service from the repository manager inherited from
 * BaseModel, invokes the matching endpoint and returns an Observable of its ResultData. The three
 * methods follow the same pattern and share no state besides the repository manager.
 */
package com.torremex.b.app.modules.welcome.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.welcome.contract.MainContract;
import com.torremex.b.app.modules.welcome.model.api.ApiService;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;
import com.torremex.b.app.modules.welcome.model.entity.NoticeCountEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.AppVersionQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.NoticeCountQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.QrcodeLoginQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.MainContractModel {
    /**
     * BaseModel keeps the repository manager; the methods below read it as mRepositoryManager.
     */
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<NoticeCountEntity>> fetchNoticeCount(NoticeCountQo qo) {
        // The service method is invoked now, when fetchNoticeCount is called, and its Observable
        // is wrapped by just; the identity flatMap subscribes to that inner Observable when the
        // result is subscribed, so subscribers receive its items and errors unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).fetchNoticeCount(qo))
                .flatMap(new Function<Observable<ResultData<NoticeCountEntity>>, ObservableSource<ResultData<NoticeCountEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<NoticeCountEntity>> apply(Observable<ResultData<NoticeCountEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> loginByQrcode(QrcodeLoginQo qo) {
        // Same pattern as fetchNoticeCount; the raw ResultData type means no payload type is
        // checked for this response.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).loginByQrcode(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<AppVersionEntity>> fetchAppVersion(AppVersionQo qo) {
        // Same pattern again, so an error from the version request reaches the subscriber through
        // flatMap.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).fetchAppVersion(qo))
                .flatMap(new Function<Observable<ResultData<AppVersionEntity>>, ObservableSource<ResultData<AppVersionEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<AppVersionEntity>> apply(Observable<ResultData<AppVersionEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });

    }
}
