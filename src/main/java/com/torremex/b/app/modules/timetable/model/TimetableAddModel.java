/*
 * Implements the timetable init contract: it fetches the data needed to start adding a timetable
 * and sends the filled TimetableAddQo to either the single or the batch add endpoint of
 * TimetableApi. Every method obtains the Retrofit service from the repository manager, calls it at
 * once, and returns the endpoint's Observable through Observable.just plus an identity flatMap.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableInitContract;
import com.torremex.app.modules.timetable.model.api.TimetableApi;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAddEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddInitQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class TimetableAddModel extends BaseModel implements TimetableInitContract.TimetableInitModel {

    public TimetableAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<TimetableAddEntity>> loadTimetableAddInit(TimetableAddInitQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).initAddTimetable(qo))
                .flatMap(new Function<Observable<ResultData<TimetableAddEntity>>, ObservableSource<ResultData<TimetableAddEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<TimetableAddEntity>> apply(Observable<ResultData<TimetableAddEntity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> saveTimetable(TimetableAddQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).addTimetable(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> publishTimetable(TimetableAddQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).batchAddTimetables(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
