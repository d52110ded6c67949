/*
 * Queries a page of CustomerEntity records for the AddCustomerContract screen by calling
 * CustomerApi.queryCustomers with an AddCustomerQo. The service comes from the repository manager
 * held by BaseModel. The endpoint's Observable is passed through an identity flatMap, which leaves
 * its items and errors unchanged.
 */
package com.torremex.b.app.modules.customer.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.customer.contract.AddCustomerContract;
import com.torremex.b.app.modules.customer.model.api.CustomerApi;
import com.torremex.b.app.modules.customer.model.entity.CustomerEntity;
import com.torremex.b.app.modules.customer.model.entity.qo.AddCustomerQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class CustomerModel extends BaseModel implements AddCustomerContract.Model {


    public CustomerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<CustomerEntity>> queryCustomers(AddCustomerQo qo) {
        // Service lookup and endpoint call happen on invocation. Observable.just emits that
        // Observable once and flatMap subscribes to it, so the result emits what the request
        // emits.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .queryCustomers(qo))
                .flatMap(new Function<Observable<PageData<CustomerEntity>>, ObservableSource<PageData<CustomerEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CustomerEntity>> apply(Observable<PageData<CustomerEntity>> dataObservable) throws Exception {
                        return dataObservable;
                    }
                });
    }
}
