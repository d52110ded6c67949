/*
 * Fetches one class's details and deletes a class through Retrofit services obtained from the
 * repository manager held by BaseModel. Each method builds the API Observable at once and wraps it
 * with Observable.just. flatMap then re-emits whatever that inner Observable emits, so callers get
 * the API's results and errors unchanged.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.ClassContract;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.qo.DelClassQo;
import com.torremex.app.modules.student.model.api.StudentApi;
import com.torremex.b.app.modules.student.model.entity.ClassDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ClassDetailsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class ClassDetailsModel extends BaseModel implements ClassContract.ClassModel2 {

    @Override
    public Observable<ResultData<ClassDetailsEntity>> fetchClassDetails(ClassDetailsQo qo) {

        // The StudentApi service and the getClassDetail call run as soon as this method is called,
        // before anything subscribes; flatMap subscribes to the returned Observable only when the
        // result is subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).getClassDetail(qo))
                .flatMap(new Function<Observable<ResultData<ClassDetailsEntity>>, ObservableSource<ResultData<ClassDetailsEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<ClassDetailsEntity>> apply(Observable<ResultData<ClassDetailsEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteClass(DelClassQo qo) {
        // Same shape as fetchClassDetails, but against CourseApi.deleteCourseClass, with a raw
        // ResultData that carries no typed payload.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).deleteCourseClass(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }


    public ClassDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
