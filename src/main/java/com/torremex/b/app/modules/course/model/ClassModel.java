/*
 * Lists courses as paged data by calling CourseApi.listCourses through the repository manager held
 * by BaseModel, exposed under the CourseModel2 contract.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.contract.CourseContract;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class ClassModel extends BaseModel implements CourseContract.CourseModel2 {

    @Override
    public Observable<PageData<CourseEntity>> fetchCourses(CourseQo qo) {

        // listCourses is called immediately with qo, and its Observable is wrapped with just and
        // flattened, so subscribers see the page data and any error exactly as listCourses emits
        // them; qo goes to the API as given, with no checks here.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).listCourses(qo))
                .flatMap(new Function<Observable<PageData<CourseEntity>>, ObservableSource<PageData<CourseEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CourseEntity>> apply(Observable<PageData<CourseEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    public ClassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
