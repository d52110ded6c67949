/*
 * Loads timetable list pages from TimetableApi's listWeekDaySchedules endpoint for the
 * fragment-scoped list contract, using the repository manager's Retrofit service.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.timetable.contract.TimetableListContract;
import com.torremex.app.modules.timetable.model.api.TimetableApi;
import com.torremex.b.app.modules.timetable.model.entity.TimetableListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableListQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class TimetableListModel extends BaseModel implements TimetableListContract.TimetableListModel2 {

    public TimetableListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<TimetableListEntity>> loadTimetables(TimetableListQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).listWeekDaySchedules(qo))
                .flatMap(new Function<Observable<PageData<TimetableListEntity>>, ObservableSource<PageData<TimetableListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<TimetableListEntity>> apply(Observable<PageData<TimetableListEntity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }
}
