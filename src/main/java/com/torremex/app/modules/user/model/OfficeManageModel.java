/*
 * Serves two independent reads for an activity-scoped screen. queryFinance asks FinanceApi for a
 * ResultData<FinanceEntity>, and queryCompanies asks CompanyApi for a PageData<CompanyEntity>. The
 * class implements CompanyContract.Model, which OfficeManageModelFactory binds to it. Both streams
 * pass through an identity flatMap, so their items, completion and errors reach the subscriber
 * unchanged, and they may be subscribed in either order.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.finance.model.api.FinanceApi;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.model.entity.qo.FinanceQo;
import com.torremex.b.app.modules.user.contract.CompanyContract;
import com.torremex.b.app.modules.user.model.api.CompanyApi;
import com.torremex.b.app.modules.user.model.entity.CompanyEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class OfficeManageModel extends BaseModel implements CompanyContract.Model {
    public OfficeManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<FinanceEntity>> queryFinance(FinanceQo qo) {
        // This method reaches into the finance module's API and entities, so changes to
        // FinanceApi.queryFinance or FinanceQo also affect this user-module model.
        return Observable.just(mRepositoryManager.obtainRetrofitService(FinanceApi.class).queryFinance(qo))
                .flatMap(new Function<Observable<ResultData<FinanceEntity>>, ObservableSource<ResultData<FinanceEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<FinanceEntity>> apply(Observable<ResultData<FinanceEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<PageData<CompanyEntity>> queryCompanies(CompanyQo qo) {
        // The result is a PageData rather than a ResultData, and the caller gets that paging
        // wrapper exactly as the service returns it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CompanyApi.class).listCompanies(qo))
                .flatMap(new Function<Observable<PageData<CompanyEntity>>, ObservableSource<PageData<CompanyEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CompanyEntity>> apply(Observable<PageData<CompanyEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
