/*
 * Loads classroom pages for the timetable module's classroom list contract, using the classroom
 * module's ClassroomService obtained from the repository manager.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.classroom.model.service.ClassroomService;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.classroom.model.entity.qo.ClassroomQo;
import com.torremex.b.app.modules.timetable.contract.ClassroomListContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class SelectClassRoomModel extends BaseModel implements ClassroomListContract.ClassroomListModel {


    public SelectClassRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<ClassroomEntity>> loadClassrooms(ClassroomQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClassroomService.class).listClassrooms(qo))
                .flatMap(new Function<Observable<PageData<ClassroomEntity>>, ObservableSource<PageData<ClassroomEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ClassroomEntity>> apply(Observable<PageData<ClassroomEntity>> observable)
                            throws Exception {
                        return observable;
                    }
                });
    }
}
