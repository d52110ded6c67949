/*
 * Lists courses as paged data for the course page contract by calling CourseApi.listCourses
 * through the repository manager held by BaseModel.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.contract.CoursePageContract;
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
public class CourseModel extends BaseModel implements CoursePageContract.CoursePageModel {

    @Override
    public Observable<PageData<CourseEntity>> fetchCourses(CourseQo qo) {

        // Same request as ClassModel.fetchCourses: listCourses runs when this method is called,
        // and flatMap re-emits its page data and errors only once the caller subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).listCourses(qo))
                    .flatMap(new Function<Observable<PageData<CourseEntity>>, ObservableSource<PageData<CourseEntity>>>() {
                        @Override
                        public ObservableSource<PageData<CourseEntity>> apply(Observable<PageData<CourseEntity>> pageDataObservable) throws Exception {
                            return pageDataObservable;
                        }
                    });
    }

    /**
     * Passes the repository manager to BaseModel, from which the mRepositoryManager used above is
     * inherited.
     */
    public CourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
