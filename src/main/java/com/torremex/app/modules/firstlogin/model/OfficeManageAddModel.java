/*
 * Sends the two network calls behind adding a company during first login. addCompany posts the
 * CompanyAddQo through the company API, and loadUser fetches the user's profile through the user
 * API. Both get their service from the inherited repository manager and return the Observables
 * unchanged, leaving threads and result handling to the presenter. The presenter calls loadUser
 * after a successful add.
 */
package com.torremex.app.modules.firstlogin.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.api.CompanyApi;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;
import com.torremex.b.app.modules.firstlogin.contract.OfficeManageAddContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class OfficeManageAddModel extends BaseModel implements OfficeManageAddContract.OfficeManageAddContractModel {
    public OfficeManageAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addCompany(CompanyAddQo qo) {
        // As in the classroom model, the API method runs when addCompany is called, and the
        // identity flatMap passes that Observable's emissions through unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CompanyApi.class).addCompany(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<UserEntity>> loadUser() {
        // This uses the same identity wrapping, and the UserEntity type parameter is kept so the
        // presenter can read the profile without a cast.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).getUserInfo())
                .flatMap(new Function<Observable<ResultData<UserEntity>>, ObservableSource<ResultData<UserEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> o) throws Exception {
                        return o;
                    }
                });
    }
}
