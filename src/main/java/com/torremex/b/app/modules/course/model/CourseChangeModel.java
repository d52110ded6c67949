/*
 * Loads the starting data for a course change and saves a change, both through a CourseApi
 * obtained from the repository manager in BaseModel. The two calls are independent here, and any
 * order between them, such as fetching the init data before saving, is left to callers. Each
 * method wraps the API Observable with just and flattens it, passing results and errors through
 * untouched.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.CourseChangeContract;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.CourseChangeInitEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseChangeInitQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseChangeQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class CourseChangeModel extends BaseModel implements CourseChangeContract.CourseChangeModel2 {

    @Override
    public Observable<ResultData<CourseChangeInitEntity>> fetchCourseChangeInit(CourseChangeInitQo qo) {
        // initCourseChange runs when this method is called; flatMap subscribes to its Observable
        // only when the caller subscribes to the result.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).initCourseChange(qo))
                .flatMap(new Function<Observable<ResultData<CourseChangeInitEntity>>, ObservableSource<ResultData<CourseChangeInitEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<CourseChangeInitEntity>> apply(Observable<ResultData<CourseChangeInitEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<String>> changeCourse(CourseChangeQo qo) {
        // The save result arrives as a ResultData with a String payload, emitted exactly as
        // saveCourseChange produces it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).saveCourseChange(qo))
                .flatMap(new Function<Observable<ResultData<String>>, ObservableSource<ResultData<String>>>() {
                    @Override
                    public ObservableSource<ResultData<String>> apply(Observable<ResultData<String>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    public CourseChangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
