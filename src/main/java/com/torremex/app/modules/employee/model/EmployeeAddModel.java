/*
 * Backs the employee-add screen's model with three calls: add, edit and delete an employee. Each
 * call passes its query object to the matching EmployeeApi method, which it gets from the
 * repository manager. All three follow one pattern. The service method runs as soon as the model
 * method is called. Its returned Observable is wrapped by just and flattened back out, so
 * subscribers receive exactly the service's items, completion and errors.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.AddEmployeeContract;
import com.torremex.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.DelEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.EditEmployeeQo;
import com.torremex.b.app.modules.employee.model.api.EmployeeApi;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class EmployeeAddModel extends BaseModel implements AddEmployeeContract.Model {

    /**
     * The manager is kept by BaseModel as mRepositoryManager, which every method below uses to
     * look up the EmployeeApi service.
     */
    public EmployeeAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addEmployee(AddEmployeeQo qo) {
        // obtainRetrofitService and addEmployee are evaluated right away, when this method is
        // called, because just takes a ready value. Only the returned stream waits for a
        // subscriber. For example, calling addEmployee(qo) without subscribing still invokes the
        // service method once, but its result is never subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).addEmployee(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    // Identity function: just emits the single service Observable, and flatMap
                    // subscribes to it and forwards its items and errors unchanged.
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> editEmployee(EditEmployeeQo qo) {
        // Same pattern as addEmployee; the query goes to the service's editEmployee call and is
        // evaluated at call time.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).editEmployee(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> delEmployee(DelEmployeeQo qo) {
        // Same pattern, routed to the service's deleteEmployee call. The result is typed with raw
        // ResultData, so no payload type is checked at compile time.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).deleteEmployee(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
