/*
 * Sends StudentEditQo requests through the StudentApi service taken from the repository manager.
 * Both methods follow one shape: the service call runs immediately inside Observable.just, and an
 * identity flatMap unwraps the resulting Observable. The caller therefore receives the service's
 * raw ResultData reply and its errors unchanged.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.StudentEditContract;
import com.torremex.app.modules.student.model.api.StudentApi;
import com.torremex.b.app.modules.student.model.entity.qo.StudentEditQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class StudentEditModel extends BaseModel implements StudentEditContract.Model {

    public StudentEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ResultData> editStudent(StudentEditQo qo) {

        // editStudent posts the query object as given. The returned Observable is only subscribed
        // to when the caller subscribes to the result.
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).editStudent(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ResultData> saveStudent(StudentEditQo qo) {

        // saveStudent takes the same StudentEditQo type and returns the same raw ResultData shape
        // as editStudent, differing only in the StudentApi method it calls.
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).deleteStudent(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
