/*
 * Feeds the message details screen by getting the MessageApi Retrofit service from the repository
 * manager and calling getMessageDetails or deleteDetails. Detail loading returns a PageData stream
 * while deletion returns a plain ResultData stream. Each method wraps the API's Observable with
 * Observable.just and flattens it through an identity function, so subscribers get exactly what
 * the API Observable emits, including its error and completion. The service lookup and API method
 * call happen as soon as either method is invoked, since they are evaluated as the argument to
 * just, not deferred until subscription.
 */
package com.torremex.b.app.modules.message.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.contract.MessageDetailsContract;
import com.torremex.b.app.modules.message.model.api.MessageApi;
import com.torremex.b.app.modules.message.model.entity.MessageDetailsEntity;
import com.torremex.b.app.modules.message.model.entity.qo.MessageDetailsDelQo;
import com.torremex.b.app.modules.message.model.entity.qo.UserMessageDetailsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Activity-scoped; depends only on the repository manager held by BaseModel.
 */
@ActivityScope
public class UserMessageDetailsModel extends BaseModel implements MessageDetailsContract.Model {

    public UserMessageDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<MessageDetailsEntity>> loadMessageDetails(UserMessageDetailsQo qo) {
        // getMessageDetails is invoked here, at call time; the outer Observable emits its returned
        // Observable once.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getMessageDetails(qo))
                .flatMap(new Function<Observable<PageData<MessageDetailsEntity>>, ObservableSource<PageData<MessageDetailsEntity>>>() {
                    @Override
                    public ObservableSource<PageData<MessageDetailsEntity>> apply(Observable<PageData<MessageDetailsEntity>> observable) throws Exception {
                        // Identity mapping, so flatMap relays the PageData items from the API
                        // Observable without changing them.
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteMessageDetails(MessageDetailsDelQo qo) {
        // Same pattern for deletion: deleteDetails receives the MessageDetailsDelQo as passed in.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .deleteDetails(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
