/*
 * Model for the notice history list. loadHistory asks the repository manager for the NoticeApi
 * Retrofit service and returns the Observable from its getHistoryList call. It extends BaseModel,
 * which holds mRepositoryManager from the injected IRepositoryManager, and lives in ActivityScope.
 */
package com.torremex.b.app.modules.notice.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notice.contract.NoticeHistoryContract;
import com.torremex.b.app.modules.notice.model.api.NoticeApi;
import com.torremex.b.app.modules.notice.model.entity.NoticeHistoryEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeHistoryQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@ActivityScope
public class NoticeHistoryModel extends BaseModel implements NoticeHistoryContract.Model{
    @Inject
    public NoticeHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<NoticeHistoryEntity>> loadHistory(NoticeHistoryQo noticeHistoryQo) {
        // getHistoryList is invoked eagerly when loadHistory is called, not on subscription.
        // Observable.just wraps the returned Observable and the identity flatMap unwraps it, so
        // subscribers see the same PageData items and errors as the inner Observable.
        return Observable.just(mRepositoryManager.obtainRetrofitService(NoticeApi.class).getHistoryList(noticeHistoryQo)).flatMap(new Function<Observable<PageData<NoticeHistoryEntity>>, ObservableSource<PageData<NoticeHistoryEntity>>>() {
            @Override
            public ObservableSource<PageData<NoticeHistoryEntity>> apply(@NonNull Observable<PageData<NoticeHistoryEntity>> model) throws Exception {
                return model;
            }
        });
    }
}
