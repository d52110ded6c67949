/*
 * Model behind NoticeClassStudentContract, in FragmentScope, with a single remote call.
 * loadStudentList sends a NoticeStudentListQo to NoticeApi.getStudentList through the Retrofit
 * service from the repository manager. It returns a page of NoticeClassStudentEntity.
 */
package com.torremex.b.app.modules.notice.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notice.contract.NoticeClassStudentContract;
import com.torremex.b.app.modules.notice.model.api.NoticeApi;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeStudentListQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@FragmentScope
public class NoticeSelectQueryModel extends BaseModel implements NoticeClassStudentContract.Model {

    @Inject
    public NoticeSelectQueryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<NoticeClassStudentEntity>> loadStudentList(NoticeStudentListQo amActivedQo) {
        // getStudentList runs when loadStudentList is called, not on subscription. Observable.just
        // followed by an identity flatMap leaves the stream equivalent to that inner Observable,
        // including its errors.
        return Observable.just(mRepositoryManager.obtainRetrofitService(NoticeApi.class).getStudentList(amActivedQo)).flatMap(new Function<Observable<PageData<NoticeClassStudentEntity>>, ObservableSource<PageData<NoticeClassStudentEntity>>>() {
            @Override
            public ObservableSource<PageData<NoticeClassStudentEntity>> apply(@NonNull Observable<PageData<NoticeClassStudentEntity>> model) throws Exception {
                return model;
            }
        });
    }
}
