/*
 * Sends company requests to the company API for an activity-scoped screen. Each of the three
 * methods obtains CompanyApi from the repository manager, passes the same CompanyAddQo type to one
 * endpoint, and returns a ResultData stream flattened by an identity flatMap. The methods keep no
 * shared state, so callers may invoke them in any order. OfficeAddCompanyModelFactory exposes the
 * class as CompanyAddContract.Model.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.CompanyAddContract;
import com.torremex.b.app.modules.user.model.api.CompanyApi;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class OfficeAddCompanyModel extends BaseModel implements CompanyAddContract.Model {
    public OfficeAddCompanyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ResultData> addCompany(CompanyAddQo qo) {
        // Nothing here checks or changes the query object, so whatever the caller set in qo is
        // exactly what CompanyApi receives.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CompanyApi.class).addCompany(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> updateCompany(CompanyAddQo qo) {
        // updateCompany reaches CompanyApi.editCompany. The contract method and the service method
        // have different names, so search for both when tracing an edit.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CompanyApi.class).editCompany(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> submitCompany(CompanyAddQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CompanyApi.class).deleteCompany(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
