/*
 * Deletes a private course through CourseApi.deletePrivateCourse, obtained from the repository
 * manager held by BaseModel; PrivateCourseSetModule supplies this class as its model.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.PrivateCourseContract;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.qo.DelPrivateCourseQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class PrivateCourseSetModel extends BaseModel implements PrivateCourseContract.PrivateCourseModel {

    public PrivateCourseSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> deletePrivateCourse(DelPrivateCourseQo qo) {
        // The API call is made at once and its Observable is wrapped and flattened, so the raw
        // ResultData and any error reach the subscriber as deletePrivateCourse emits them; the
        // query object is passed on unchecked.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).deletePrivateCourse(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> booleanObservable) throws Exception {
                        return booleanObservable;
                    }
                });
    }
}
