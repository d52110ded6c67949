/*
 * Handles login and an app version lookup for an activity-scoped screen, using two service
 * interfaces obtained from the repository manager. login sends a LoginUserQo to UserApi.login and
 * yields ResultData<UserEntity>. queryAppVersion sends an AppVersionQo to
 * ApiService.fetchAppVersion and yields ResultData<AppVersionEntity>. Each call is independent and
 * returns the service Observable unchanged through an identity flatMap.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.AppVersionContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.LoginUserQo;
import com.torremex.b.app.modules.welcome.model.api.ApiService;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.AppVersionQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class LoginModel extends BaseModel implements AppVersionContract.Model {
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<UserEntity>> login(LoginUserQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).login(qo))
                .flatMap(new Function<Observable<ResultData<UserEntity>>, ObservableSource<ResultData<UserEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData<AppVersionEntity>> queryAppVersion(AppVersionQo qo) {
        // This is the only call in this class that uses ApiService instead of UserApi, so changing
        // one of these service interfaces does not affect the other method.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).fetchAppVersion(qo))
                .flatMap(new Function<Observable<ResultData<AppVersionEntity>>, ObservableSource<ResultData<AppVersionEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<AppVersionEntity>> apply(Observable<ResultData<AppVersionEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
