/*
 * Lists approvers as paged data and saves a chosen approver for a class, both through a CourseApi
 * obtained from the repository manager held by BaseModel; SelectApproverModule supplies this class
 * as the approver model. Both methods create the API Observable immediately, wrap it with just and
 * flatten it, leaving results and errors as the API emits them.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.ApproverContract;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.SelectApproverEntity;
import com.torremex.b.app.modules.course.model.entity.qo.SaveApproverQo;
import com.torremex.b.app.modules.course.model.entity.qo.SelectApproverQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SelectApproverModel extends BaseModel implements ApproverContract.ApproverModel {
    public SelectApproverModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<SelectApproverEntity>> fetchApprovers(SelectApproverQo qo) {

        // listApprovers runs with qo when this method is called; the approver page is emitted only
        // after the caller subscribes to the result.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).listApprovers(qo))
                .flatMap(new Function<Observable<PageData<SelectApproverEntity>>, ObservableSource<PageData<SelectApproverEntity>>>() {
                    @Override
                    public ObservableSource<PageData<SelectApproverEntity>> apply(Observable<PageData<SelectApproverEntity>> booleanObservable) throws Exception {
                        return booleanObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> saveApprover(SaveApproverQo qo) {
        // saveClassApprover's ResultData comes back untyped; nothing here ties the save to an
        // earlier fetchApprovers call, so callers decide the order of the two.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).saveClassApprover(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> booleanObservable) throws Exception {
                        return booleanObservable;
                    }
                });
    }
}
