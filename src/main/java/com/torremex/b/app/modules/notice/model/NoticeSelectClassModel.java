/*
 * Model for choosing notice classes, in FragmentScope, with two remote calls through the NoticeApi
 * Retrofit service. loadInit sends a NoticeInitQo to initNotice and yields a ResultData holding a
 * NoticeSelectIntoEntity. loadStudentList sends a NoticeStudentListQo to getStudentList and yields
 * a page of NoticeClassStudentEntity. Each method calls obtainRetrofitService on every invocation
 * and returns the service's Observable without transforming its items.
 */
package com.torremex.b.app.modules.notice.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notice.contract.NoticeSelectContract;
import com.torremex.b.app.modules.notice.model.api.NoticeApi;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;
import com.torremex.b.app.modules.notice.model.entity.NoticeSelectIntoEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeInitQo;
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
public class NoticeSelectClassModel extends BaseModel implements NoticeSelectContract.Model {

    @Inject
    public NoticeSelectClassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<NoticeSelectIntoEntity>> loadInit(NoticeInitQo qo) {
        // initNotice is invoked eagerly here. The Observable.just plus identity flatMap pair
        // subscribes to that same Observable, so its emissions and errors pass through as they
        // are.
        return Observable.just(mRepositoryManager.obtainRetrofitService(NoticeApi.class).initNotice(qo)).flatMap(new Function<Observable<ResultData<NoticeSelectIntoEntity>>, ObservableSource<ResultData<NoticeSelectIntoEntity>>>() {
            @Override
            public ObservableSource<ResultData<NoticeSelectIntoEntity>> apply(@NonNull Observable<ResultData<NoticeSelectIntoEntity>> model) throws Exception {
                return model;
            }
        });
    }

    @Override
    public Observable<PageData<NoticeClassStudentEntity>> loadStudentList(NoticeStudentListQo amActivedQo) {
        // Issues the same getStudentList request as NoticeSelectQueryModel.loadStudentList, with
        // the same identity wrapping.
        return Observable.just(mRepositoryManager.obtainRetrofitService(NoticeApi.class).getStudentList(amActivedQo)).flatMap(new Function<Observable<PageData<NoticeClassStudentEntity>>, ObservableSource<PageData<NoticeClassStudentEntity>>>() {
            @Override
            public ObservableSource<PageData<NoticeClassStudentEntity>> apply(@NonNull Observable<PageData<NoticeClassStudentEntity>> model) throws Exception {
                return model;
            }
        });
    }
}
