/*
 * Model for the teacher list screen that requests pages of TeacherListEntity through
 * TeacherApi.listTeachers, with the TeacherQo passed on unchanged.
 */
package com.torremex.b.app.modules.teacher.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.teacher.contract.TeacherContract;
import com.torremex.b.app.modules.teacher.model.api.TeacherApi;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class TeacherModel extends BaseModel implements TeacherContract.Model {
    @Inject
    public TeacherModel(IRepositoryManager repositoryManager) {
        // Hands the injected repository manager to BaseModel; getTeacherList uses the inherited
        // mRepositoryManager.
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<TeacherListEntity>> getTeacherList(TeacherQo qo) {
        // Calling this method looks up the service and calls listTeachers straight away, because
        // just takes an already-built Observable; flatMap with the identity function then
        // subscribes to it, so the result emits its PageData values and errors unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).listTeachers(qo))
                          .flatMap(new Function<Observable<PageData<TeacherListEntity>>, ObservableSource<PageData<TeacherListEntity>>>() {
                            @Override
                            public ObservableSource<PageData<TeacherListEntity>> apply(Observable<PageData<TeacherListEntity>> pageDataEntityObservable) throws Exception {
                                return pageDataEntityObservable;
                            }
                        });
    }
}
