/*
 * Fetches a page of StudentListEntity records for a ClassInsertStudentQo. It asks the repository
 * manager for the StudentApi Retrofit service and calls its getTempList method. The single method
 * returns what the service's Observable emits and nothing more. The inner Observable is only
 * subscribed once the caller subscribes to the result.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.PageData;
import com.torremex.app.modules.student.contract.StudentInsertContract;
import com.torremex.app.modules.student.model.api.StudentApi;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ClassInsertStudentQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class ClassStudentInsertSelectModel extends BaseModel implements StudentInsertContract.Model {

    public ClassStudentInsertSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<PageData<StudentListEntity>> insertStudents(ClassInsertStudentQo qo) {

        // Observable.just evaluates the service call right away, so the service is obtained during
        // this call. The flatMap only unwraps the inner Observable, so its emissions and errors
        // reach the caller directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).getTempList(qo))
                .flatMap(new Function<Observable<PageData<StudentListEntity>>, ObservableSource<PageData<StudentListEntity>>>() {

                    @Override
                    public ObservableSource<PageData<StudentListEntity>> apply(Observable<PageData<StudentListEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
