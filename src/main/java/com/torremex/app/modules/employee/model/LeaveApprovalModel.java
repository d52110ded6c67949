/*
 * Sends a leave approval by passing a LeaveApprovalQo to the EmployeeApi service's approveLeave
 * call. The service method runs when approveLeave is invoked. Its Observable is wrapped by just
 * and flattened with an identity function, so the caller receives the service's ResultData items
 * and errors directly.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.LeaveApprovalContract;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveApprovalQo;
import com.torremex.b.app.modules.employee.model.api.EmployeeApi;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class LeaveApprovalModel extends BaseModel implements LeaveApprovalContract.Model {

    public LeaveApprovalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> approveLeave(LeaveApprovalQo qo) {
        // approveLeave on the service is called immediately, at method-call time. The returned
        // stream is subscribed only when the caller subscribes to the flatMap result.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).approveLeave(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    // Pass-through mapping: the single inner Observable is subscribed by flatMap
                    // and its emissions are relayed unchanged.
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
