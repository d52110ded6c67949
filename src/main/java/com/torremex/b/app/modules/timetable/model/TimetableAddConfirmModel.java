/*
 * Sends a prepared TimetableAddQo to the timetable API, either to the single add endpoint or to
 * the batch add endpoint, and returns the API's ResultData stream.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract;
import com.torremex.app.modules.timetable.model.api.TimetableApi;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class TimetableAddConfirmModel extends BaseModel implements TimetableSubmitContract.TimetableSubmitModel {

    public TimetableAddConfirmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> submitTimetable(TimetableAddQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).addTimetable(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> resubmitTimetable(TimetableAddQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).batchAddTimetables(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
