/*
 * Queries a page of CustomerEntity records for the customer list screen, making the same
 * CustomerApi.queryCustomers request with an AddCustomerQo as CustomerModel. It gets the service
 * from the repository manager kept by BaseModel and unwraps the endpoint's Observable with an
 * identity flatMap.
 */
package com.torremex.b.app.modules.customer.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.customer.contract.CustomerListContract;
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
public class QueryCustomerModel extends BaseModel implements CustomerListContract.Model {


    public QueryCustomerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<CustomerEntity>> queryCustomers(AddCustomerQo qo) {
        // The endpoint method is called when queryCustomers runs, and Observable.just emits its
        // Observable once. flatMap then subscribes to it, so page results and errors pass straight
        // to the subscriber.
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
