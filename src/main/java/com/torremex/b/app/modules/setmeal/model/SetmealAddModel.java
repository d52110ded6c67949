/*
 * Sends the add, edit and delete requests for a set meal through the SetmealApi service obtained
 * from the repository manager, and returns each one as an Observable of ResultData. All three
 * methods have the same shape. The API call builds an Observable when the method runs,
 * Observable.just wraps it, and flatMap with an identity function unwraps it. Subscribers
 * therefore see exactly what the API Observable emits, including its errors.
 */
package com.torremex.b.app.modules.setmeal.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.contract.SetmealAddContract;
import com.torremex.b.app.modules.setmeal.model.api.SetmealApi;
import com.torremex.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SetmealAddModel extends BaseModel implements SetmealAddContract.AddModel {
    public SetmealAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addSetmeal(AddSetmealQo qo) {
        // The service lookup and addCard run as soon as addSetmeal is called. The inner Observable
        // is subscribed only when the returned one is, because just emits it on subscription and
        // flatMap then subscribes to it. A null from addCard would make Observable.just throw a
        // NullPointerException at call time.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).addCard(qo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> observableData) throws Exception {
                return observableData;
            }
        });
    }

    @Override
    public Observable<ResultData> editSetmeal(EditSetmealQo qo) {
        // Uses the same wrap and unwrap as addSetmeal, with editCard taking the EditSetmealQo.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).editCard(qo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> observableData) throws Exception {
                return observableData;
            }
        });
    }

    @Override
    public Observable<ResultData> deleteSetmeal(DelSetmealQo qo) {
        // Calls delCard, the same endpoint SetmealModel.deleteSetmeal uses, with the same
        // wrapping.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).delCard(qo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> observableData) throws Exception {
                return observableData;
            }
        });
    }
}
