/*
 * Backs the course management contract: listing a course's classes, adding, editing and deleting
 * courses, deleting a class, and listing setmeal type cards. Five calls go to CourseApi and one,
 * fetchSetmealTypes, goes to SetmealApi; both services are obtained from the repository manager
 * held by BaseModel. Each method builds the API Observable at once, wraps it with just and
 * flattens it, so paged data, results and errors pass through unchanged.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.CourseManageContract;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.model.entity.qo.AddCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.CouseClassQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelClassQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.EditCourseQo;
import com.torremex.b.app.modules.setmeal.model.api.SetmealApi;
import com.torremex.b.app.modules.setmeal.model.entity.TypeCardEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class CourseEditModel extends BaseModel implements CourseManageContract.CourseManageModel {

    @Override
    public Observable<PageData<CouseClassEntity>> fetchCourseClasses(CouseClassQo qo) {

        // Returns PageData rather than ResultData, so the caller receives the class list in the
        // paged wrapper that listCourseClasses emits.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).listCourseClasses(qo))
                .flatMap(new Function<Observable<PageData<CouseClassEntity>>, ObservableSource<PageData<CouseClassEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CouseClassEntity>> apply(Observable<PageData<CouseClassEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> addCourse(AddCourseQo qo) {

        // addCourse is called with the new-course query as soon as this method runs; subscribing
        // to the result is what consumes the Observable it returned.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).addCourse(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> editCourse(EditCourseQo qo) {

        // editCourse maps to the updateCourse endpoint; the names differ only at this layer.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).updateCourse(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteCourse(DelCourseQo qo) {

        // Course deletion returns a raw ResultData; unlike deleteClass below, it takes a
        // DelCourseQo and hits deleteCourse.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).deleteCourse(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteClass(DelClassQo qo) {
        // Uses the same deleteCourseClass endpoint and DelClassQo as
        // ClassDetailsModel.deleteClass, so a change to that call affects both models.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).deleteCourseClass(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<PageData<TypeCardEntity>> fetchSetmealTypes(SetmealQo qo) {

        // The only call here that goes to SetmealApi, obtained from the same repository manager;
        // it returns typeCardList's paged results as they come.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SetmealApi.class).typeCardList(qo))
                .flatMap(new Function<Observable<PageData<TypeCardEntity>>, ObservableSource<PageData<TypeCardEntity>>>() {
                    @Override
                    public ObservableSource<PageData<TypeCardEntity>> apply(Observable<PageData<TypeCardEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Hands the repository manager to BaseModel; the mRepositoryManager that every method above
     * uses is inherited from it.
     */
    public CourseEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
