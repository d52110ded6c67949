/*
 * Queries the getUserList endpoint with a NotepadImportStudentQo and returns the
 * PageData<StudentEntity> Observable, implementing the model side of NotepadImportContract. The
 * service is obtained from the repository manager on every call.
 */
package com.torremex.b.app.modules.notepad.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notepad.contract.NotepadImportContract;
import com.torremex.b.app.modules.notepad.model.api.NotepadApi;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadImportStudentQo;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class NotepadStudentModel extends BaseModel implements NotepadImportContract.Model {
    public NotepadStudentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<StudentEntity>> queryImportStudents(NotepadImportStudentQo qo) {
        // Observable.just creates the request Observable immediately. The identity flatMap then
        // subscribes to it when the presenter subscribes, so the request is sent at that point and
        // the paged student response reaches the caller unchanged.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(NotepadApi.class).getUserList(qo))
                .flatMap(new Function<Observable<PageData<StudentEntity>>, ObservableSource<PageData<StudentEntity>>>() {
                    @Override
                    public ObservableSource<PageData<StudentEntity>> apply(Observable<PageData<StudentEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
