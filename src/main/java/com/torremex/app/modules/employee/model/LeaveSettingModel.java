/*
 * Reads and saves leave settings through the EmployeeApi service. The load call sends a
 * LeaveSettingQo and returns ResultData with a LeaveSettingEntity. The save call sends a
 * LeaveSettingSaveQo. Both invoke the service method as soon as they are called. The returned
 * Observable is wrapped by just and flattened with an identity function, so subscribers see the
 * service's items and errors unchanged.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.LeaveSettingContract;
import com.torremex.b.app.modules.employee.model.entity.LeaveSettingEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveSettingQo;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveSettingSaveQo;
import com.torremex.b.app.modules.employee.model.api.EmployeeApi;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class LeaveSettingModel extends BaseModel implements LeaveSettingContract.Model {

    public LeaveSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<LeaveSettingEntity>> loadLeaveSetting(LeaveSettingQo qo) {
        // getLeaveSetting is evaluated at call time, because just needs a ready value. Only
        // subscription to the service's stream waits for the caller.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).getLeaveSetting(qo))
                .flatMap(new Function<Observable<ResultData<LeaveSettingEntity>>, ObservableSource<ResultData<LeaveSettingEntity>>>() {
                    // flatMap subscribes to the one inner Observable and forwards its ResultData
                    // items and any error as they are.
                    @Override
                    public ObservableSource<ResultData<LeaveSettingEntity>> apply(Observable<ResultData<LeaveSettingEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable saveLeaveSetting(LeaveSettingSaveQo qo) {
        // Same pattern, calling the service's saveLeaveSetting. The declared return type is a raw
        // Observable, though the flattened items are the service's ResultData values.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EmployeeApi.class).saveLeaveSetting(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
