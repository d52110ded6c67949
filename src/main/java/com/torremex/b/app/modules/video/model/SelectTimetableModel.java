/*
 * Model side of the timetable picker. It gets TimetableService from the repository manager and
 * returns Retrofit observables for the week list and for the courses in a date range, each as a
 * PageData page. Neither method sets threads, shows progress or checks success flags;
 * SelectTimetablePresenter adds schedulers, loading state and error handling on top.
 */
package com.torremex.b.app.modules.video.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.video.contract.CourseListContract;
import com.torremex.b.app.modules.video.model.entity.CouresListEntity;
import com.torremex.b.app.modules.video.model.entity.WeekEntity;
import com.torremex.b.app.modules.video.model.entity.qo.CourseListQo;
import com.torremex.b.app.modules.video.model.entity.qo.WeekQo;
import com.torremex.b.app.modules.video.model.service.TimetableService;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

@ActivityScope
public class SelectTimetableModel extends BaseModel implements CourseListContract.Model {

    /**
     * BaseModel keeps the repository manager as mRepositoryManager, and both queries use it to
     * obtain the Retrofit service.
     */
    public SelectTimetableModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<CouresListEntity>> queryCourses(CourseListQo qo) {
        // Observable.just needs its value up front, so getScheduleList is invoked as soon as
        // queryCourses runs. On each subscription, flatMap subscribes to that inner observable and
        // forwards its items, error and completion unchanged.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(TimetableService.class).getScheduleList(qo))
                .flatMap(new Function<Observable<PageData<CouresListEntity>>, Observable<PageData<CouresListEntity>>>() {
            @Override
            public Observable<PageData<CouresListEntity>> apply(Observable<PageData<CouresListEntity>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<PageData<WeekEntity>> queryWeeks(WeekQo qo) {
        // Same wrapping as queryCourses, over getWeekList: subscribers see the inner observable's
        // page or error.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(TimetableService.class).getWeekList(qo))
                .flatMap(new Function<Observable<PageData<WeekEntity>>, Observable<PageData<WeekEntity>>>() {
                    @Override
                    public Observable<PageData<WeekEntity>> apply(Observable<PageData<WeekEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
