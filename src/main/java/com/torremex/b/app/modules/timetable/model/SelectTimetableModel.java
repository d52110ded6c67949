/*
 * Backs the timetable time-selection contract with three TimetableApi calls: listing selectable
 * times, fetching timetable init data and stopping timetables. Each method gets the Retrofit
 * service from the repository manager, calls the endpoint at once with its query object, and
 * returns the endpoint's Observable wrapped by Observable.just and unwrapped by an identity
 * flatMap. Nothing is cached between calls, so they carry no ordering requirement.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract;
import com.torremex.app.modules.timetable.model.api.TimetableApi;
import com.torremex.b.app.modules.timetable.model.entity.TimetableInitEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.SelectTimetableQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableStopQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SelectTimetableModel extends BaseModel implements TimetableSelectTimeContract.TimetableSelectTimeModel2 {

    public SelectTimetableModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<TimetableSelectTimeEntity>> loadSelectableTimes(SelectTimetableQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).listSelectedTimetables(qo))
                .flatMap(new Function<Observable<PageData<TimetableSelectTimeEntity>>, ObservableSource<PageData<TimetableSelectTimeEntity>>>() {
                    @Override
                    public ObservableSource<PageData<TimetableSelectTimeEntity>> apply(Observable<PageData<TimetableSelectTimeEntity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData<TimetableInitEntity>> loadTimetableInit(TimetableQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).initTimetable(qo))
                .flatMap(new Function<Observable<ResultData<TimetableInitEntity>>, ObservableSource<ResultData<TimetableInitEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<TimetableInitEntity>> apply(Observable<ResultData<TimetableInitEntity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> stopTimetable(TimetableStopQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).stopAllTimetables(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
