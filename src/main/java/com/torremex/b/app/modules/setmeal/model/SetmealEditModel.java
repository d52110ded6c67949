/*
 * Sends the student edit request for a set meal through the SetmealApi service from the repository
 * manager and returns the response as an Observable of ResultData. The API call creates its
 * Observable when editSetmeal runs. Observable.just wraps it and an identity flatMap unwraps it,
 * so subscribers receive the API Observable's items and errors unchanged.
 */
package com.torremex.b.app.modules.setmeal.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.contract.StudentSetmealEditContract;
import com.torremex.b.app.modules.setmeal.model.api.SetmealApi;
import com.torremex.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SetmealEditModel extends BaseModel implements StudentSetmealEditContract.StudentSetmealEditModel {
    public SetmealEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> editSetmeal(StudentEditSetmealQo qo) {
        // studentEditCard is called immediately. Its Observable is subscribed only when the
        // returned one is, and a null return would make Observable.just throw a
        // NullPointerException.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).studentEditCard(qo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> observableData) throws Exception {
                return observableData;
            }
        });
    }
}
