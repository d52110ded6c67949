/*
 * Loads a MyUserInfoEntity from the user API for an activity-scoped screen. queryMyUserInfo passes
 * its query object to UserApi.getMyInfo and relays the resulting ResultData stream unchanged.
 * MyUserInfoModelFactory binds this class as MyUserInfoContract.Model.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.MyUserInfoContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.MyUserInfoEntity;
import com.torremex.b.app.modules.user.model.entity.qo.MyUserInfoQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class MyUserInfoModel extends BaseModel implements MyUserInfoContract.Model {
    public MyUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<MyUserInfoEntity>> queryMyUserInfo(MyUserInfoQo qo) {
        // The flatMap maps each emitted Observable to itself. With a single emission, this behaves
        // like subscribing to the service Observable directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).getMyInfo(qo))
                .flatMap(new Function<Observable<ResultData<MyUserInfoEntity>>, ObservableSource<ResultData<MyUserInfoEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<MyUserInfoEntity>> apply(Observable<ResultData<MyUserInfoEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
