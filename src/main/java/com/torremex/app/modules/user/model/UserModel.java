/*
 * Reads and updates the current user's record through the UserApi service obtained from the
 * repository manager, returning each API response as an Observable of ResultData for the
 * UserContract.Model interface.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.UserContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.UpdateUserQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class UserModel extends BaseModel implements UserContract.Model {
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<UserEntity>> queryCurrentUser() {
        // getUserInfo is called as soon as this method runs; just wraps its Observable and the
        // flatMap returning its input flattens it, so subscribers get the ResultData items
        // themselves.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getUserInfo()).flatMap(new Function<Observable<ResultData<UserEntity>>, ObservableSource<ResultData<UserEntity>>>() {
            @Override
            public ObservableSource<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> pageDataObservable) throws Exception {
                return pageDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData<UserEntity>> updateUser(UpdateUserQo updateUserQo) {
        // Same wrap-and-flatten pattern as queryCurrentUser, with the update query object passed
        // straight to updateUser; the service is looked up again on each call rather than stored.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class)
                .updateUser(updateUserQo)).flatMap(new Function<Observable<ResultData<UserEntity>>, ObservableSource<ResultData<UserEntity>>>() {
            @Override
            public ObservableSource<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }
}
