/*
 * Backs the list screen: it fetches a page of preferential entries, enables entries and deletes
 * them through PreferentialService. Each method obtains the Retrofit service from the repository
 * manager and calls one endpoint with the query object as the body. It returns the resulting
 * Observable: a PageData of PreferentialEntity for the list, and a ResultData for the other two.
 */
package com.torremex.b.app.modules.preferential.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.preferential.contract.PreferentialContract;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.PreferentialQo;
import com.torremex.b.app.modules.preferential.model.service.PreferentialService;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class PreferentialModel extends BaseModel implements PreferentialContract.Model {

    @Inject
    public PreferentialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<PreferentialEntity>> queryPreferentials(PreferentialQo qo) {
        // just evaluates its argument immediately, so listPreferential(qo) is invoked when this
        // method runs; that Observable is then emitted as the only item.
        return Observable.just(
                mRepositoryManager
                        .obtainRetrofitService(PreferentialService.class)
                        .listPreferential(qo))
                .flatMap(new Function<Observable<PageData<PreferentialEntity>>, ObservableSource<PageData<PreferentialEntity>>>() {
                    @Override
                    public ObservableSource<PageData<PreferentialEntity>> apply(Observable<PageData<PreferentialEntity>> modelObservable) throws Exception {
                        return modelObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> enablePreferential(EnablePreferentialQo qo) {
        // Same wrap-and-flatten pattern, sending qo to the enable endpoint and relaying its
        // ResultData.
        return Observable.just(
                mRepositoryManager
                        .obtainRetrofitService(PreferentialService.class)
                        .enablePreferential(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> modelObservable) throws Exception {
                        return modelObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deletePreferential(DelPreferentialQo qo) {
        // Uses the same delete endpoint and pattern as PreferentialAddModel.deletePreferential.
        return Observable.just(
                mRepositoryManager
                        .obtainRetrofitService(PreferentialService.class)
                        .deletePreferential(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> modelObservable) throws Exception {
                        return modelObservable;
                    }
                });
    }
}
