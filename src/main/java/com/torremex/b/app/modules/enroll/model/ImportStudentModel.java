/*
 * Loads a page of StudentEntity records for the import-student screen by calling getUserList on
 * the EnrollApi Retrofit service from mRepositoryManager, inherited from BaseModel.
 */
package com.torremex.b.app.modules.enroll.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.enroll.contract.ImportStudentContract;
import com.torremex.b.app.modules.enroll.model.api.EnrollApi;
import com.torremex.b.app.modules.enroll.model.entity.qo.ImportStudentQo;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class ImportStudentModel extends BaseModel implements ImportStudentContract.Model {

    public ImportStudentModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<PageData<StudentEntity>> queryImportStudents(ImportStudentQo studentListQo) {
        // The service Observable is built when queryImportStudents runs and wrapped with
        // Observable.just; the identity flatMap subscribes to it only when the result is
        // subscribed and forwards its pages and errors unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EnrollApi.class).getUserList(studentListQo))
                .flatMap(new Function<Observable<PageData<StudentEntity>>, ObservableSource<PageData<StudentEntity>>>() {
                    @Override
                    public ObservableSource<PageData<StudentEntity>> apply(Observable<PageData<StudentEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
