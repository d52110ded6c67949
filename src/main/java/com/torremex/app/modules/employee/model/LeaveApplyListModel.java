/*
 * Fetches leave applications. A LeaveApplyPageQo is passed to the EmployeeApi service's listLeaves
 * call, and a ResultData of LeaveApplyEntity comes back. The service method is invoked as soon as
 * loadLeaveApplies is called. The Observable it returns is wrapped by just and flattened with an
 * identity function, so subscribers get the service's items and errors as they are.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.LeaveApplyListContract;
import com.torremex.b.app.modules.employee.model.entity.LeaveApplyEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveApplyPageQo;
import com.torremex.b.app.modules.employee.model.api.EmployeeApi;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class LeaveApplyListModel extends BaseModel implements LeaveApplyListContract.Model {

    public LeaveApplyListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<LeaveApplyEntity>> loadLeaveApplies(LeaveApplyPageQo qo) {
        // The service lookup and listLeaves call happen now, during this method. Only subscription
        // of the returned stream is deferred to the caller.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).listLeaves(qo))
                .flatMap(new Function<Observable<ResultData<LeaveApplyEntity>>, ObservableSource<ResultData<LeaveApplyEntity>>>() {
                    // flatMap subscribes to the single inner Observable that just emits and
                    // forwards each of its items, completion and any error unchanged.
                    @Override
                    public ObservableSource<ResultData<LeaveApplyEntity>> apply(Observable<ResultData<LeaveApplyEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
