/*
 * Fetches a page of user history entries, filtered by a query object, through the UserApi service
 * obtained from the repository manager, and hands back the API's Observable through the
 * UserHistoryContract.Model interface.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.contract.UserHistoryContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.UserHistoryEntity;
import com.torremex.b.app.modules.user.model.entity.qo.UserHistoryQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class UserHistoryModel extends BaseModel implements UserHistoryContract.Model {

    public UserHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<UserHistoryEntity>> queryUserHistory(UserHistoryQo qo) {
        // The service lookup and the listUserHistory call run right away, when this method is
        // called; just wraps that Observable and the identity flatMap below unwraps it, so
        // subscribers receive the PageData items the API emits.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class)
                .listUserHistory(qo)).flatMap(new Function<Observable<PageData<UserHistoryEntity>>, ObservableSource<PageData<UserHistoryEntity>>>() {
            @Override
            public ObservableSource<PageData<UserHistoryEntity>> apply(Observable<PageData<UserHistoryEntity>> pageDataObservable) throws Exception {
                return pageDataObservable;
            }
        });
    }
}
