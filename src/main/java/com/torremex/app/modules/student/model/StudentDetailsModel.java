/*
 * Loads one student's details. loadDetails passes a StudentDetailsQo to the StudentApi
 * getStudentDetail call, taken from the repository manager, and returns its Observable of
 * ResultData wrapping a StudentDetailsEntity.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.StudentDetailsContract;
import com.torremex.app.modules.student.model.api.StudentApi;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentDetailsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class StudentDetailsModel extends BaseModel implements StudentDetailsContract.Model {

    public StudentDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ResultData<StudentDetailsEntity>> loadDetails(StudentDetailsQo qo) {

        // Observable.just holds the already-built service Observable, and flatMap subscribes to it
        // once the returned Observable is subscribed. The outer layer adds no items, delay or
        // error handling. Subscribing to the result twice subscribes the inner Observable twice.
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).getStudentDetail(qo))
                .flatMap(new Function<Observable<ResultData<StudentDetailsEntity>>, ObservableSource<ResultData<StudentDetailsEntity>>>() {

                    @Override
                    public ObservableSource<ResultData<StudentDetailsEntity>> apply(Observable<ResultData<StudentDetailsEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
