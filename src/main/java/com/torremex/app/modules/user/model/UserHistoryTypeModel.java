/*
 * Loads the list of user history types, with no query arguments, from the UserApi service that the
 * repository manager provides, and returns it as an Observable of PageData through
 * UserHistoryTypeContract.Model.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.contract.UserHistoryTypeContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.UserHistoryTypeEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class UserHistoryTypeModel extends BaseModel implements UserHistoryTypeContract.Model {

    public UserHistoryTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<UserHistoryTypeEntity>> queryUserHistoryTypes() {
        // just wraps the Observable returned by listUserHistoryTypes, which is created as soon as
        // this method runs, and the flatMap that returns its input flattens it back so callers see
        // the PageData items directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class)
                .listUserHistoryTypes()).flatMap(new Function<Observable<PageData<UserHistoryTypeEntity>>, ObservableSource<PageData<UserHistoryTypeEntity>>>() {
            @Override
            public ObservableSource<PageData<UserHistoryTypeEntity>> apply(Observable<PageData<UserHistoryTypeEntity>> pageDataObservable) throws Exception {
                return pageDataObservable;
            }
        });
    }
}
