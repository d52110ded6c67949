/*
 * Wraps the customer and course Retrofit endpoints as Observables for the customer-details screen.
 * Add, update and delete customer requests return ResultData, and listCourses returns a page of
 * CourseEntity. Every method obtains the service from the repository manager inherited from
 * BaseModel and calls the endpoint with the query object. It then flattens the resulting
 * Observable through an identity flatMap. No state is kept beyond that manager.
 */
package com.torremex.b.app.modules.customer.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.customer.contract.CustomerDetailsContract;
import com.torremex.b.app.modules.customer.model.api.CustomerApi;
import com.torremex.b.app.modules.customer.model.entity.qo.CustomerDetailsUpdateQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class AddCustomerModel extends BaseModel implements CustomerDetailsContract.Model {


    /**
     * The manager is passed to BaseModel, which holds it as mRepositoryManager for the service
     * lookups below.
     */
    public AddCustomerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addCustomer(CustomerDetailsUpdateQo qo) {
        // The service lookup and the endpoint method call run now, when addCustomer is invoked,
        // and Observable.just wraps the returned Observable. The flatMap below subscribes to it
        // once the result is subscribed, so subscribers see its items and errors directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .addCustomer(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<PageData<CourseEntity>> listCourses(CourseQo qo) {
        // Same just-then-flatMap pattern, but against CourseApi; the emitted PageData holds
        // CourseEntity items.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .listCourses(qo))
                .flatMap(new Function<Observable<PageData<CourseEntity>>, ObservableSource<PageData<CourseEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CourseEntity>> apply(Observable<PageData<CourseEntity>> dataObservable) throws Exception {
                        return dataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> updateCustomer(CustomerDetailsUpdateQo qo) {
        // Sends the same CustomerDetailsUpdateQo type as addCustomer, but to the update endpoint.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .updateCustomer(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteCustomer(CustomerDetailsUpdateQo qo) {
        // Deletion also takes a full CustomerDetailsUpdateQo, and its Observable is unwrapped like
        // the others.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .deleteCustomer(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
