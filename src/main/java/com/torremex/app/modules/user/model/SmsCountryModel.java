/*
 * Lists SmsCountryEntity items from the user API for an activity-scoped screen. querySmsCountries
 * takes no arguments, calls UserApi.listSmsCountries, and returns its PageData stream through an
 * identity flatMap.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.contract.SmsCountryContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SmsCountryModel extends BaseModel implements SmsCountryContract.Model {
    public SmsCountryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<SmsCountryEntity>> querySmsCountries() {
        // With no query object, every call makes the same request. This class does no caching or
        // paging beyond what PageData carries.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).listSmsCountries())
                .flatMap(new Function<Observable<PageData<SmsCountryEntity>>, ObservableSource<PageData<SmsCountryEntity>>>() {
                    @Override
                    public ObservableSource<PageData<SmsCountryEntity>> apply(Observable<PageData<SmsCountryEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
