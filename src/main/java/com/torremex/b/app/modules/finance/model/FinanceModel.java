/*
 * Fetches finance data by asking the repository manager for a Retrofit FinanceApi service and
 * returning that service's Observable for a FinanceQo.
 */
package com.torremex.b.app.modules.finance.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.finance.contract.FinanceContract;
import com.torremex.b.app.modules.finance.model.api.FinanceApi;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.model.entity.qo.FinanceQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class FinanceModel extends BaseModel implements FinanceContract.Model {
    public FinanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<FinanceEntity>> queryFinance(FinanceQo financeQo) {
        // Observable.just runs the service lookup and the API call immediately and wraps the
        // returned Observable. The identity flatMap then unwraps it, so subscribers receive
        // exactly the items and errors of the inner API Observable.
        return Observable.just(mRepositoryManager.obtainRetrofitService(FinanceApi.class)
                .queryFinance(financeQo))
                .flatMap(new Function<Observable<ResultData<FinanceEntity>>, ObservableSource<ResultData<FinanceEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<FinanceEntity>> apply(Observable<ResultData<FinanceEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
