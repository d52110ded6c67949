/*
 * Loads and edits an employee's details as ResultData wrapping an EmployeeEntity. Both calls send
 * an EmployeeDetailsQo to an EmployeeApi method obtained from the repository manager. Each service
 * method runs when the model method is called, and the Observable it returns is passed through
 * just and an identity flatMap. Subscribers therefore see the service's own items and errors.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.EmployeeDetailsContract;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.EmployeeDetailsQo;
import com.torremex.b.app.modules.employee.model.api.EmployeeApi;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class EmployeeDetailsModel extends BaseModel implements EmployeeDetailsContract.Model {

    public EmployeeDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<EmployeeEntity>> loadEmployeeDetails(EmployeeDetailsQo qo) {
        // getEmployeeDetail is invoked immediately, since just needs its value at this point; the
        // network-facing stream itself is only subscribed once the caller subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).getEmployeeDetail(qo))
                .flatMap(new Function<Observable<ResultData<EmployeeEntity>>, ObservableSource<ResultData<EmployeeEntity>>>() {
                    // Returns the inner Observable as is, so flatMap relays its ResultData items
                    // and any error without change.
                    @Override
                    public ObservableSource<ResultData<EmployeeEntity>> apply(Observable<ResultData<EmployeeEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<EmployeeEntity>> editEmployeeDetails(EmployeeDetailsQo qo) {
        // Despite the method name, the query is sent to the service's getMyInfo call, with the
        // same call-time evaluation and pass-through flattening as loadEmployeeDetails.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).getMyInfo(qo))
                .flatMap(new Function<Observable<ResultData<EmployeeEntity>>, ObservableSource<ResultData<EmployeeEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<EmployeeEntity>> apply(Observable<ResultData<EmployeeEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
