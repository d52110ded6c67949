/*
 * Supplies the birthday screen's data by getting the MessageApi Retrofit service from the
 * repository manager and calling its message-list or read-birthday method. Each method wraps the
 * API's Observable in Observable.just and then flattens it with an identity function, so
 * subscribers see the API Observable's items, error and completion unchanged. Because the wrapped
 * value is an argument to just, the service lookup and the API method call run when the model
 * method is invoked, not when the result is subscribed.
 */
package com.torremex.b.app.modules.message.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.contract.MessageContract;
import com.torremex.b.app.modules.message.model.api.MessageApi;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;
import com.torremex.b.app.modules.message.model.entity.qo.MessageQo;
import com.torremex.b.app.modules.message.model.entity.qo.readBirthdayQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Uses the mRepositoryManager inherited from BaseModel, filled from the constructor argument.
 */
@ActivityScope
public class BirthdayReminderModel extends BaseModel implements MessageContract.Model {
    public BirthdayReminderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<MessageEntity>> loadMessages(MessageQo messageQo) {
        // The API method is called here, eagerly; the outer Observable emits that one Observable
        // once.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getMessageList(messageQo))
                .flatMap(new Function<Observable<ResultData<MessageEntity>>, ObservableSource<ResultData<MessageEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<MessageEntity>> apply(Observable<ResultData<MessageEntity>> observable) throws Exception {
                        // Identity function: flatMap subscribes to the emitted API Observable and
                        // relays whatever it emits.
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> readBirthday(readBirthdayQo qo){
        // Same wrap-and-flatten pattern as loadMessages, using the readBirthday API call with the
        // given query object.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .readBirthday(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
