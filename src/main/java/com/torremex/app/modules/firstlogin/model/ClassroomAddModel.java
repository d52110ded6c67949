/*
 * Sends the classroom-creation request for the first-login flow. addClassroom gets the classroom
 * service from the inherited repository manager and returns its Observable as it is, so the
 * presenter picks the threads and handles the result.
 */
package com.torremex.app.modules.firstlogin.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.classroom.model.entity.qo.AddClassroomQo;
import com.torremex.b.app.modules.classroom.model.service.ClassroomService;
import com.torremex.b.app.modules.firstlogin.contract.ClassroomAddContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class ClassroomAddModel extends BaseModel implements ClassroomAddContract.ClassroomAddContractModel {
    public ClassroomAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addClassroom(AddClassroomQo qo) {
        // The service method runs as soon as addClassroom is called. Wrapping it in just with an
        // identity flatMap emits exactly the items and errors of the returned Observable, and
        // subscribes to it only when the outer one is subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClassroomService.class).addClassroom(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> o) throws Exception {
                        return o;
                    }
                });
    }
}
