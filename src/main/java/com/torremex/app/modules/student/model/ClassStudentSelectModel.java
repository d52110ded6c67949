/*
 * Gives the class-student screen three service calls, each taking a query object and fetching the
 * StudentApi Retrofit service from the repository manager. getClassStuList yields a ResultData
 * list of ClassStudentSelectListEntity, while batchChangeClass and batchRemoveStu yield raw
 * ResultData replies. All three share one shape: the service Observable is wrapped in
 * Observable.just and flattened with an identity flatMap, so each result emits exactly what the
 * service Observable emits. No state is kept between calls beyond the inherited repository
 * manager.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.ClassStudentContract;
import com.torremex.app.modules.student.model.api.StudentApi;
import com.torremex.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ChangeClassQo;
import com.torremex.b.app.modules.student.model.entity.qo.ClasStuSelectQo;
import com.torremex.b.app.modules.student.model.entity.qo.RemoveStuQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class ClassStudentSelectModel extends BaseModel implements ClassStudentContract.Model {

    /**
     * Hands the manager to BaseModel. Every method here reads it back as mRepositoryManager and
     * looks the service up again on each call rather than holding it.
     */
    public ClassStudentSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ResultData<ClassStudentSelectListEntity>> selectStudents(ClasStuSelectQo qo) {

        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).getClassStuList(qo))
                .flatMap(new Function<Observable<ResultData<ClassStudentSelectListEntity>>, ObservableSource<ResultData<ClassStudentSelectListEntity>>>() {

                    @Override
                    public ObservableSource<ResultData<ClassStudentSelectListEntity>> apply(Observable<ResultData<ClassStudentSelectListEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ResultData> changeClass(ChangeClassQo qo) {

        // The qo object goes through as given. With Observable.just the service method runs now,
        // while the returned Observable is only subscribed when the caller subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).batchChangeClass(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ResultData> removeStudent(RemoveStuQo qo) {

        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).batchRemoveStu(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
