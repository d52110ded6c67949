/*
 * Loads the paged set meal list and sends enable and delete requests through the SetmealApi
 * service from the repository manager. The list arrives as an Observable of PageData of
 * SetmealEntity, and the two actions return ResultData. Each method calls the API at once, wraps
 * the returned Observable with Observable.just, and unwraps it with an identity flatMap. The
 * result emits what the API Observable emits, including its errors.
 */
package com.torremex.b.app.modules.setmeal.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.contract.SetmealContract;
import com.torremex.b.app.modules.setmeal.model.api.SetmealApi;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SetmealModel extends BaseModel implements SetmealContract.SetmealModel2 {
    public SetmealModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<SetmealEntity>> getSetmealList(SetmealQo qo) {
        // cardList runs when getSetmealList is called. Its Observable is subscribed only after the
        // returned one is subscribed, because just emits it then and flatMap subscribes to it. A
        // null from cardList would make Observable.just throw a NullPointerException.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).cardList(qo)).flatMap(new Function<Observable<PageData<SetmealEntity>>, ObservableSource<PageData<SetmealEntity>>>() {
            @Override
            public ObservableSource<PageData<SetmealEntity>> apply(Observable<PageData<SetmealEntity>> observableData) throws Exception {
                return observableData;
            }
        });
    }

    @Override
    public Observable<ResultData> enableSetmeal(EnableSetmealQo qo) {
        // Uses the same wrap and unwrap as getSetmealList, with enableCard taking the
        // EnableSetmealQo.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).enableCard(qo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> observableData) throws Exception {
                return observableData;
            }
        });
    }

    @Override
    public Observable<ResultData> deleteSetmeal(DelSetmealQo qo) {
        // Calls delCard, the same endpoint SetmealAddModel.deleteSetmeal uses, with the same
        // wrapping.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).delCard(qo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> observableData) throws Exception {
                return observableData;
            }
        });
    }
}
