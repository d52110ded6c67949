/*
 * Model for the teacher details screen that loads teacher details through
 * TeacherApi.getTeacherDetail, wrapped in ResultData of TeacherListEntity.
 */
package com.torremex.b.app.modules.teacher.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.contract.TeacherDetailsContract;
import com.torremex.b.app.modules.teacher.model.api.TeacherApi;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherDetailsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class TeacherDetailsModel extends BaseModel implements TeacherDetailsContract.Model {
    @Inject
    public TeacherDetailsModel(IRepositoryManager repositoryManager) {
        // Passes the injected repository manager to BaseModel; getTeacherDetails reads the
        // inherited mRepositoryManager.
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<TeacherListEntity>> getTeacherDetails(TeacherDetailsQo qo) {
        // The Retrofit service is looked up and getTeacherDetail is invoked as soon as this method
        // is called, since the argument to just is evaluated first; the identity flatMap
        // subscribes to that Observable, so subscribers see its ResultData and any error as
        // emitted.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).getTeacherDetail(qo))
                          .flatMap(new Function<Observable<ResultData<TeacherListEntity>>, ObservableSource<ResultData<TeacherListEntity>>>() {
                            @Override
                            public ObservableSource<ResultData<TeacherListEntity>> apply(Observable<ResultData<TeacherListEntity>> resultDataObservable) throws Exception {
                                return resultDataObservable;
                            }
                        });
    }

}
