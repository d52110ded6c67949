/*
 * Loads a page of StudentDivideEntity rows for a DivideQo through the DivideService
 * fetchCourseStudents call, obtained from the repository manager. Unlike the activity-scoped
 * models beside it, this one carries the fragment scope, matching StudentDivideModule.
 */
package com.torremex.app.modules.student.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.divide.model.api.DivideService;
import com.torremex.b.app.modules.divide.model.entity.StudentDivideEntity;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideQo;
import com.torremex.app.modules.student.contract.StudentDivideContract;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class StudentDivideModel extends BaseModel implements StudentDivideContract.Model {

    public StudentDivideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<PageData<StudentDivideEntity>> loadDivideStudents(DivideQo qo) {

        // The identity flatMap flattens the Observable of Observable that Observable.just
        // produces, so the caller sees the page or error from fetchCourseStudents directly. The
        // query object is passed through as given.
        return Observable.just(mRepositoryManager.obtainRetrofitService(DivideService.class).fetchCourseStudents(qo))
                .flatMap(new Function<Observable<PageData<StudentDivideEntity>>, ObservableSource<PageData<StudentDivideEntity>>>() {

                    @Override
                    public ObservableSource<PageData<StudentDivideEntity>> apply(Observable<PageData<StudentDivideEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
