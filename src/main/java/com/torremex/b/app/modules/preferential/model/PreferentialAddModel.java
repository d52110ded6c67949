/*
 * Turns add, edit and delete requests from the add/edit screen into network calls through
 * PreferentialService. Each method gets the Retrofit service from the repository manager and calls
 * one endpoint with the query object as the body. It returns an Observable of the server's
 * ResultData for the caller to subscribe to.
 */
package com.torremex.b.app.modules.preferential.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.preferential.contract.PreferentialEditContract;
import com.torremex.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import com.torremex.b.app.modules.preferential.model.service.PreferentialService;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class PreferentialAddModel extends BaseModel implements PreferentialEditContract.Model {

    @Inject
    public PreferentialAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addPreferential(AddPreferentialQo qo) {
        // Observable.just evaluates its argument at once. So the service is obtained and
        // addPreferential(qo) is called when this method runs, not on subscription, and that
        // Observable is emitted as the single item.
        return Observable.just(
                mRepositoryManager
                        .obtainRetrofitService(PreferentialService.class)
                        .addPreferential(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> modelObservable) throws Exception {
                        return modelObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> editPreferential(EditPreferentialQo qo) {
        // Same wrap-and-flatten pattern as addPreferential, sending qo to the edit endpoint.
        return Observable.just(
                mRepositoryManager
                        .obtainRetrofitService(PreferentialService.class)
                        .editPreferential(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> modelObservable) throws Exception {
                        return modelObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deletePreferential(DelPreferentialQo qo) {
        // Same pattern again, sending qo to the delete endpoint.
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
