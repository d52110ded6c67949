/*
 * Loads pages of students for a timetable screen by calling the student module's Retrofit API,
 * serving the StudentListModel2 contract within a fragment scope. It keeps no state beyond the
 * repository manager handed to its constructor.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.b.app.base.PageData;
import com.torremex.app.modules.student.model.api.StudentApi;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentQo;
import com.torremex.b.app.modules.timetable.contract.StudentListContract;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class TimetableSelectStudentModel extends BaseModel implements StudentListContract.StudentListModel2 {
    public TimetableSelectStudentModel(IRepositoryManager manager) {
        super(manager);
    }

    /**
     * The service is looked up and its request Observable built as soon as this method runs.
     * flatMap over the one-item Observable from just then subscribes to that inner Observable, so
     * callers receive its PageData values and errors unchanged.
     */
    @Override
    public Observable<PageData<StudentListEntity>> loadStudents(StudentQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).getStudentList(qo))
                .flatMap((Function<Observable<PageData<StudentListEntity>>, ObservableSource<PageData<StudentListEntity>>>) observable -> observable);
    }

}
