/*
 * Submits feedback through the user API for an activity-scoped screen. submitFeedback hands its
 * query object to UserApi.sendFeedback and passes the returned ResultData stream through
 * unchanged.
 */
package com.torremex.app.modules.user.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.FeedbackContract;
import com.torremex.b.app.modules.user.model.api.UserApi;
import com.torremex.b.app.modules.user.model.entity.qo.FeedbackQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {

    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> submitFeedback(FeedbackQo qo) {
        // The inner Observable is returned from apply as is, so any error it emits reaches the
        // subscriber directly. Nothing here retries or maps it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).sendFeedback(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

}
