/*
 * Backs the card screen with two SetmealApi calls obtained through the repository manager.
 * cardList loads a page of SetmealEntity for a SetmealQo, and studentAddCard submits a
 * StudentAddCardQo and yields a raw ResultData. Each method wraps the service Observable in
 * Observable.just and flattens it with an identity flatMap, so callers receive the service's
 * emissions and errors unchanged.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.model.api.SetmealApi;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.app.modules.student.contract.SetmealCardContract;
import com.torremex.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class StudentAddCardModel extends BaseModel implements SetmealCardContract.Model {

    public StudentAddCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<PageData<SetmealEntity>> loadSetmeals(SetmealQo qo) {

        // A null from cardList would make Observable.just throw a NullPointerException here, at
        // call time, rather than signalling onError.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).cardList(qo))
                .flatMap(new Function<Observable<PageData<SetmealEntity>>, ObservableSource<PageData<SetmealEntity>>>() {

                    @Override
                    public ObservableSource<PageData<SetmealEntity>> apply(Observable<PageData<SetmealEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ResultData> addCard(StudentAddCardQo qo) {

        // Issues the same studentAddCard request as StudentAddSetmealModel.addCard, with the same
        // unwrapping.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).studentAddCard(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
