/*
 * Loads teacher pages for the timetable module's teacher list contract through the teacher
 * module's TeacherApi, using its listTeachers2 endpoint and TeacherList2Entity items.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.teacher.model.api.TeacherApi;
import com.torremex.b.app.modules.teacher.model.entity.TeacherList2Entity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherQo;
import com.torremex.b.app.modules.timetable.contract.TeacherListContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SelectTeacherModel extends BaseModel implements TeacherListContract.TeacherListModel {

    public SelectTeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<TeacherList2Entity>> loadTeachers(TeacherQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).listTeachers2(qo))
                .flatMap(new Function<Observable<PageData<TeacherList2Entity>>, ObservableSource<PageData<TeacherList2Entity>>>() {
                    @Override
                    public ObservableSource<PageData<TeacherList2Entity>> apply(Observable<PageData<TeacherList2Entity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }
}
