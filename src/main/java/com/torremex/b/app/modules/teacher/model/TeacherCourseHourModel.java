/*
 * Model for the teacher course hour screen that fetches pages of TeacherCourseHourEntity records
 * through TeacherApi.listCourseHours, using the Retrofit service from the repository manager.
 */
package com.torremex.b.app.modules.teacher.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.teacher.contract.TeacherCourseHourContract;
import com.torremex.b.app.modules.teacher.model.api.TeacherApi;
import com.torremex.b.app.modules.teacher.model.entity.TeacherCourseHourEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherCourseHourQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class TeacherCourseHourModel extends BaseModel implements TeacherCourseHourContract.Model {
    @Inject
    public TeacherCourseHourModel(IRepositoryManager repositoryManager) {
        // Dagger supplies the repository manager, which is handed to BaseModel; the query method
        // reads the inherited mRepositoryManager.
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<TeacherCourseHourEntity>> getCourseHourList(TeacherCourseHourQo qo) {
        // The service and listCourseHours are called as soon as this method runs, since just
        // receives an already-built Observable; flatMap with the identity function then subscribes
        // to it, so the result emits that Observable's PageData values and errors.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).listCourseHours(qo))
                .flatMap(new Function<Observable<PageData<TeacherCourseHourEntity>>, ObservableSource<PageData<TeacherCourseHourEntity>>>() {
                    @Override
                    public ObservableSource<PageData<TeacherCourseHourEntity>> apply(Observable<PageData<TeacherCourseHourEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
