/*
 * Model for adding a notice. addNotice passes the NoticeAddEntity to the NoticeApi Retrofit
 * service obtained from the repository manager and returns the resulting Observable of ResultData.
 * It is an ActivityScope BaseModel built from an injected IRepositoryManager.
 */
package com.torremex.b.app.modules.notice.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notice.contract.NoticeAddContract;
import com.torremex.b.app.modules.notice.model.api.NoticeApi;
import com.torremex.b.app.modules.notice.model.entity.NoticeAddEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@ActivityScope
public class NoticeModel extends BaseModel implements NoticeAddContract.Model {

    @Inject
    public NoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addNotice(NoticeAddEntity entity) {
        // The service's addNotice is called immediately. Wrapping it in Observable.just and
        // flattening with an identity function yields the inner Observable's ResultData items and
        // errors unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(NoticeApi.class).addNotice(entity)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(@NonNull Observable<ResultData> model) throws Exception {
                return model;
            }
        });
    }
}
