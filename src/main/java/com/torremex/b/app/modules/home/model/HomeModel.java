/*
 * Implements the home contract's data access by asking the repository manager for Retrofit
 * services and returning their Observables: HomeApi for the home and manager screens, CourseApi
 * for editing a student's clock. Each method builds the service call at once, wraps the resulting
 * Observable with Observable.just, and flattens it back with an identity flatMap. Subscribers
 * therefore receive exactly the items and errors of the service Observable. Nothing is cached or
 * mapped here; threading and result handling are left to the caller.
 */
package com.torremex.b.app.modules.home.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.qo.EditStudentClockQo;
import com.torremex.b.app.modules.home.api.HomeApi;
import com.torremex.b.app.modules.home.contract.HomeContract;
import com.torremex.b.app.modules.welcome.model.entity.HomeEntity;
import com.torremex.b.app.modules.welcome.model.entity.HomeManagerEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.HomeManagerQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.HomeQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<HomeEntity>> loadHome(HomeQo homeQo) {
        // The service and its call Observable are created when loadHome runs, but no request is
        // sent until someone subscribes to the returned Observable.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).init(homeQo)).flatMap(new Function<Observable<ResultData<HomeEntity>>, ObservableSource<ResultData<HomeEntity>>>() {
            @Override
            public ObservableSource<ResultData<HomeEntity>> apply(Observable<ResultData<HomeEntity>> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData<HomeManagerEntity>> loadHomeManager(HomeManagerQo homeManagerQo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).managerInit(homeManagerQo)).flatMap(new Function<Observable<ResultData<HomeManagerEntity>>, ObservableSource<ResultData<HomeManagerEntity>>>() {
            @Override
            public ObservableSource<ResultData<HomeManagerEntity>> apply(Observable<ResultData<HomeManagerEntity>> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    @Override
    public Observable<ResultData> editStudentClock(EditStudentClockQo qo) {
        // Same pattern as the home methods, with the request going through CourseApi instead.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).editStudentClock(qo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }
}
