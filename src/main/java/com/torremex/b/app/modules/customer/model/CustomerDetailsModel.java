/*
 * Fetches one customer's details as a ResultData holding a UserEntity, using the CustomerApi
 * service from the repository manager that BaseModel keeps. The single method calls the endpoint
 * with the query object and passes its Observable through an identity flatMap. Subscribers
 * therefore receive the endpoint's emissions and errors unchanged.
 */
package com.torremex.b.app.modules.customer.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.customer.contract.CustomerInfoContract;
import com.torremex.b.app.modules.customer.model.api.CustomerApi;
import com.torremex.b.app.modules.customer.model.entity.qo.CustomerDetailsQo;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class CustomerDetailsModel extends BaseModel implements CustomerInfoContract.Model {


    public CustomerDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<UserEntity>> getCustomerDetails(CustomerDetailsQo qo) {
        // The service is looked up and the endpoint method called when getCustomerDetails runs.
        // The request Observable is only subscribed, through flatMap, once the returned Observable
        // is subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .getCustomerDetails(qo))
                .flatMap(new Function<Observable<ResultData<UserEntity>>, ObservableSource<ResultData<UserEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
