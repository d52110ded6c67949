/*
 * Loads pages of course classes for the fragment-scoped course class list contract, using the
 * course module's CourseApi from the repository manager.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CouseClassQo;
import com.torremex.b.app.modules.timetable.contract.CourseClassListContract;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class TimetableSelectClassModel extends BaseModel implements CourseClassListContract.CourseClassListModel {

    public TimetableSelectClassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<CouseClassEntity>> loadCourseClasses(CouseClassQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).listCourseClasses(qo))
                .flatMap(new Function<Observable<PageData<CouseClassEntity>>, ObservableSource<PageData<CouseClassEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CouseClassEntity>> apply(Observable<PageData<CouseClassEntity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }
}
