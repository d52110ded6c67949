/*
 * Carries out the classroom screen's data requests. Each of the five contract methods asks the
 * repository manager for the ClassroomService and forwards its query object to the matching POST
 * call. No state is kept beyond the repository manager given to the constructor, so the methods
 * may be called in any order. The results come back as Observables, and the caller chooses the
 * threads and subscribes.
 */
package com.torremex.b.app.modules.classroom.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.classroom.contract.ClassroomContract;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.classroom.model.entity.qo.AddClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.ClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.DelClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.EditClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.UpperClassroomQo;
import com.torremex.b.app.modules.classroom.model.service.ClassroomService;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 教室列表业务Model
 */
@ActivityScope
public class ClassroomModel extends BaseModel implements ClassroomContract.IClassroomModel {

    /**
     * repositoryManager is handed to BaseModel, and every request below reaches the service
     * through the inherited mRepositoryManager field.
     */
    public ClassroomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageData<ClassroomEntity>> getClassrooms(ClassroomQo classroomQo) {

        // The service lookup and listClassrooms run as soon as this method is called, not on
        // subscription. just wraps the returned Observable, and flatMap hands that inner
        // Observable back unchanged, so subscribers receive exactly what the service emits, errors
        // included.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClassroomService.class)
                .listClassrooms(classroomQo))
                .flatMap(new Function<Observable<PageData<ClassroomEntity>>, ObservableSource<PageData<ClassroomEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ClassroomEntity>> apply(Observable<PageData<ClassroomEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * 删除教室
     */
    @Override
    public Observable<ResultData> deleteClassroom(DelClassroomQo delClassroomQo) {
        // Uses the same wrap and unwrap as getClassrooms: the delete Observable is created eagerly
        // and its ResultData passes through untouched.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClassroomService.class)
                .deleteClassroom(delClassroomQo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }

    /**
     * 添加教室
     */
    @Override
    public Observable<ResultData> addClassroom(AddClassroomQo addClassroomQo) {
        // The outcome of the add is reported only inside the emitted ResultData, which the
        // presenter checks with isSuccess.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClassroomService.class)
                .addClassroom(addClassroomQo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }


    /**
     * 编辑教室
     */
    @Override
    public Observable<ResultData> editClassroom(EditClassroomQo editClassroomQo) {
        // The contract's editClassroom maps to the service's updateClassroom, which posts to the
        // update endpoint.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClassroomService.class)
                .updateClassroom(editClassroomQo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }


    /**
     * 排序
     */
    @Override
    public Observable<ResultData> upperClassroom(UpperClassroomQo upperClassroomQo) {
        // upperClassroom forwards to upClassroom. The direction travels inside UpperClassroomQo,
        // so this layer never reads it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClassroomService.class)
                .upClassroom(upperClassroomQo)).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                return resultDataObservable;
            }
        });
    }
}
