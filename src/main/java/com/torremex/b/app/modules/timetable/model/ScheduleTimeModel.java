/*
 * Talks to the schedule-time API to add, delete, list and raise schedule times, and each method
 * obtains the ScheduleTimeApi Retrofit service from the inherited repository manager. All four
 * follow one shape: call the service with the query object, wrap the returned Observable in
 * Observable.just, then flatten it with an identity flatMap. The model keeps no state of its own
 * beyond the repository manager, so its methods can be called in any order.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract;
import com.torremex.app.modules.timetable.model.api.ScheduleTimeApi;
import com.torremex.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeAddQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeDelQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeListQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeUpperQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class ScheduleTimeModel extends BaseModel implements ScheduleTimeContract.ScheduleTimeModel2 {


    public ScheduleTimeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addScheduleTime(ScheduleTimeAddQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ScheduleTimeApi.class).addScheduleTime(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteScheduleTime(ScheduleTimeDelQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ScheduleTimeApi.class).deleteScheduleTime(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<PageData<ScheduleTimeListEntity>> loadScheduleTimes(ScheduleTimeListQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ScheduleTimeApi.class).listScheduleTimes(qo))
                .flatMap(new Function<Observable<PageData<ScheduleTimeListEntity>>, ObservableSource<PageData<ScheduleTimeListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ScheduleTimeListEntity>> apply(Observable<PageData<ScheduleTimeListEntity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> raiseScheduleTime(ScheduleTimeUpperQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ScheduleTimeApi.class).upperScheduleTime(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
