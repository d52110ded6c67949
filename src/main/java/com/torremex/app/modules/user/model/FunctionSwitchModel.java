/*
 * Reads and saves a global configuration through the user API for an activity-scoped screen.
 * initGlobalConfig sends a GlobalConfigInitQo to UserApi.checkGlobalConfig and yields a ResultData
 * wrapping a GlobalConfigEntity. saveGlobalConfig sends an entity through UserApi.saveGlobalConfig
 * and yields a bare ResultData. Both methods share the same wrap-and-flatten shape and keep no
 * state between calls.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.GlobalConfigContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.GlobalConfigEntity;
import com.torremex.b.app.modules.user.model.entity.qo.GlobalConfigInitQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class FunctionSwitchModel extends BaseModel implements GlobalConfigContract.Model {
    public FunctionSwitchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> saveGlobalConfig(GlobalConfigEntity entity) {
        // The entity goes straight to the service call with no copying or checks in this class, so
        // whatever the caller passes, null included, is what the service receives.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).saveGlobalConfig(entity))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData<GlobalConfigEntity>> initGlobalConfig(GlobalConfigInitQo qo) {
        // Unlike saveGlobalConfig, this stream is typed ResultData<GlobalConfigEntity>, so the
        // caller can read the loaded configuration from each emitted item.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).checkGlobalConfig(qo))
                .flatMap(new Function<Observable<ResultData<GlobalConfigEntity>>, ObservableSource<ResultData<GlobalConfigEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<GlobalConfigEntity>> apply(Observable<ResultData<GlobalConfigEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
