/*
 * Loads students filtered by a StudentTypeQo for a fragment-scoped screen. It calls
 * StudentApi.getStudentList3 through the Retrofit service from the repository manager and returns
 * the page as an RxJava Observable.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.PageData;
import com.torremex.app.modules.student.contract.StudentTypeContract;
import com.torremex.app.modules.student.model.api.StudentApi;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentTypeQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class StudentTypeModel extends BaseModel implements StudentTypeContract.Model {

    public StudentTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<StudentListEntity.StudentListBean>> loadStudentsByType(StudentTypeQo qo) {
        Observable<PageData<StudentListEntity.StudentListBean>> pageDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .getStudentList3(qo);


        // flatMap over Observable.just subscribes to the single service observable and relays its
        // emissions and errors unchanged, so the returned stream is equivalent to the service
        // call.
        return Observable.just(pageDataObservable).flatMap(new Function<Observable<PageData<StudentListEntity.StudentListBean>>, ObservableSource<PageData<StudentListEntity.StudentListBean>>>() {
            @Override
            public ObservableSource<PageData<StudentListEntity.StudentListBean>> apply(Observable<PageData<StudentListEntity.StudentListBean>> pageDataObservable) throws Exception {
                return pageDataObservable;
            }
        });

    }
}
