/*
 * Serves the time-selection model contract by forwarding to TimetableApi. loadSelectTimes fetches
 * a page of scheduled times through listScheduledTimes, and validateSelectTime checks one chosen
 * time through validateSingleTime. Apart from the repository manager passed to its constructor the
 * model keeps no state, so the two calls are independent of each other.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract;
import com.torremex.app.modules.timetable.model.api.TimetableApi;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableSelectTimeQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableSelectTimeValidateQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class TimetableSelectTimeModel extends BaseModel implements TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel {
    public TimetableSelectTimeModel(IRepositoryManager manager) {
        super(manager);
    }

    /**
     * Observable.just wraps the Observable returned by the service and flatMap unwraps it again.
     * The result therefore emits exactly what listScheduledTimes emits, including any error,
     * though the service lookup itself happens immediately on this call.
     */
    @Override
    public Observable<PageData<TimetableSelectTimeEntity>> loadSelectTimes(TimetableSelectTimeQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).listScheduledTimes(qo))
                .flatMap((Function<Observable<PageData<TimetableSelectTimeEntity>>, ObservableSource<PageData<TimetableSelectTimeEntity>>>) observable -> observable);
    }


    /**
     * Uses the same just-then-flatMap wrapping as loadSelectTimes. Here the reply is a ResultData
     * carrying a TimetableSelectTimeValidateEntity rather than a page of times.
     */
    @Override
    public Observable<ResultData<TimetableSelectTimeValidateEntity>> validateSelectTime(TimetableSelectTimeValidateQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).validateSingleTime(qo))
                .flatMap((Function<Observable<ResultData<TimetableSelectTimeValidateEntity>>, ObservableSource<ResultData<TimetableSelectTimeValidateEntity>>>) observable -> observable);
    }
}
