/*
 * Loads course pages for the timetable module's course list contract, using the course module's
 * CourseApi from the repository manager.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.timetable.contract.CourseListContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SelectCourseModel extends BaseModel implements CourseListContract.CourseListModel {

    public SelectCourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<CourseEntity>> loadCourses(CourseQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).listCourses(qo))
                .flatMap(new Function<Observable<PageData<CourseEntity>>, ObservableSource<PageData<CourseEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CourseEntity>> apply(Observable<PageData<CourseEntity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }
}
