/*
 * Lists employees page by page. The EmployeeQo is passed to the EmployeeApi service's
 * listEmployees call, and the paged result of EmployeeEntity items is returned. The service method
 * runs when loadEmployees is called. Its Observable is wrapped by just and flattened with an
 * identity function, so subscribers receive the service's PageData items and errors directly.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.employee.contract.EmployeeListContract;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.EmployeeQo;
import com.torremex.b.app.modules.employee.model.api.EmployeeApi;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class EmployeeModel extends BaseModel implements EmployeeListContract.Model {

    public EmployeeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<EmployeeEntity>> loadEmployees(EmployeeQo qo) {
        // obtainRetrofitService and listEmployees run at call time, not at subscription. A caller
        // that builds but never subscribes still triggers the service method once.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).listEmployees(qo))
                .flatMap(new Function<Observable<PageData<EmployeeEntity>>, ObservableSource<PageData<EmployeeEntity>>>() {
                    // just emits exactly one Observable, so flatMap subscribes to that single
                    // inner stream and relays all of its PageData emissions.
                    @Override
                    public ObservableSource<PageData<EmployeeEntity>> apply(Observable<PageData<EmployeeEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
