/*
 * Lists all timetables page by page and deletes a timetable, both through TimetableApi obtained
 * from the repository manager. Each method calls its endpoint at once and returns that endpoint's
 * Observable, wrapped by Observable.just and flattened by an identity flatMap, so results and
 * errors pass through unchanged.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableAllListContract;
import com.torremex.app.modules.timetable.model.api.TimetableApi;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAllListQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableDelQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class TimetableScheduledCourseModel extends BaseModel implements TimetableAllListContract.TimetableAllListModel {

    public TimetableScheduledCourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<TimetableAllListEntity>> loadAllTimetables(TimetableAllListQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).listAllTimetables(qo))
                .flatMap(new Function<Observable<PageData<TimetableAllListEntity>>, ObservableSource<PageData<TimetableAllListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<TimetableAllListEntity>> apply(Observable<PageData<TimetableAllListEntity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteTimetable(TimetableDelQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimetableApi.class).deleteTimetable(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

}
