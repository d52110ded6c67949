/*
 * Sends an office edit to the user API for an activity-scoped screen. editOffice passes its query
 * object to UserApi.editOffice and relays that Observable's ResultData through an identity
 * flatMap, so items and errors arrive unchanged.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.EditOfficeContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.qo.EditOfficeQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class EditOfficeManageModel extends BaseModel implements EditOfficeContract.Model {
    public EditOfficeManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> editOffice(EditOfficeQo qo) {
        // Observable.just emits the service's Observable once, and flatMap returns it as is. The
        // outer stream therefore completes only after the inner one does.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).editOffice(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
