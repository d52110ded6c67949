/*
 * Fetches the paged student list through the Retrofit StudentApi service, obtained from the
 * inherited repository manager, and returns it as an RxJava Observable of PageData holding
 * StudentListEntity.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.PageData;
import com.torremex.app.modules.student.contract.StudentListContract;
import com.torremex.app.modules.student.model.api.StudentApi;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class StudentListModel extends BaseModel implements StudentListContract.Model {

    public StudentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<StudentListEntity>> loadStudents(StudentQo qo) {
        Observable<PageData<StudentListEntity>> pageDataObservable = mRepositoryManager
                .obtainRetrofitService(StudentApi.class)
                .getStudentList(qo);

        // Observable.just emits the single inner observable and flatMap subscribes to it and
        // forwards its items, so this wrapping changes no values and only presents the result as a
        // new chain.
        return Observable.just(pageDataObservable).flatMap(new Function<Observable<PageData<StudentListEntity>>, ObservableSource<PageData<StudentListEntity>>>() {
            @Override
            public ObservableSource<PageData<StudentListEntity>> apply(Observable<PageData<StudentListEntity>> postsListObservable) throws Exception {
                return postsListObservable;
            }
        });
    }
}
