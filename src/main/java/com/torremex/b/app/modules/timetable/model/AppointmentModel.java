/*
 * Submits an appointment edit to the timetable API through the repository manager's Retrofit
 * service and returns the API's result stream.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditModel;
import com.torremex.app.modules.timetable.model.api.TimetableApi;
import com.torremex.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class AppointmentModel extends BaseModel implements AppointmentEditModel {

    public AppointmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> submitAppointment(AppointmentEditQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).editAppointment(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
