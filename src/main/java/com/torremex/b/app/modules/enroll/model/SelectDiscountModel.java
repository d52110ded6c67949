/*
 * Retrieves a page of PreferentialEntity discounts by calling listPreferential on
 * PreferentialService, a Retrofit service from the preferential module obtained through
 * mRepositoryManager, inherited from BaseModel.
 */
package com.torremex.b.app.modules.enroll.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.enroll.contract.PreferentialContract;
import com.torremex.b.app.modules.preferential.model.service.PreferentialService;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.model.entity.qo.PreferentialQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SelectDiscountModel extends BaseModel implements PreferentialContract.Model {

    public SelectDiscountModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<PageData<PreferentialEntity>> queryPreferentials(PreferentialQo preferentialQo) {
        // listPreferential is called as soon as queryPreferentials runs, yielding an Observable
        // that Observable.just wraps; the identity flatMap subscribes to it only when the caller
        // subscribes, passing pages and errors through unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(PreferentialService.class).listPreferential(preferentialQo))
                .flatMap(new Function<Observable<PageData<PreferentialEntity>>, ObservableSource<PageData<PreferentialEntity>>>() {
                    @Override
                    public ObservableSource<PageData<PreferentialEntity>> apply(Observable<PageData<PreferentialEntity>> preferentialEntityObservable) throws Exception {
                        return preferentialEntityObservable;
                    }
                });
    }
}
