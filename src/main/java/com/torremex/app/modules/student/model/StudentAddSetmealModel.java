/*
 * Submits a StudentAddCardQo through the SetmealApi studentAddCard call and returns the reply as
 * an Observable of raw ResultData. The service is fetched from the repository manager on each
 * invocation.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.model.api.SetmealApi;
import com.torremex.app.modules.student.contract.StudentAddCardContract;
import com.torremex.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class StudentAddSetmealModel extends BaseModel implements StudentAddCardContract.Model {

    public StudentAddSetmealModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ResultData> addCard(StudentAddCardQo qo) {

        // The service call is made eagerly inside Observable.just, and the identity flatMap only
        // unwraps it. An exception thrown while obtaining the service therefore escapes from
        // addCard itself instead of reaching the subscriber.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).studentAddCard(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
