/*
 * Turns the screen's data requests into network calls: each method looks up a Retrofit service
 * through the repository manager and returns the Observable that service builds for the request
 * object. Courses come from the course API, while the student list and the save go to the divide
 * service. The HTTP request is sent only when the presenter subscribes, and the presenter picks
 * the threads.
 */
package com.torremex.b.app.modules.divide.model;

import com.torremex.app.modules.divide.contract.DivideContract;
import com.torremex.app.modules.course.model.api.CourseApi;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.divide.model.api.DivideService;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideQo;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideSaveQo;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ActivityScope
public class DivideModel extends BaseModel implements DivideContract.Model{

    public DivideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageData<CourseEntity>> getCourses(CourseQo courseQo) {
        // The service and its request Observable are created right away on the calling thread;
        // just() wraps that Observable and flatMap subscribes to it, so the result emits exactly
        // what the service call emits.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(CourseApi.class).listCourses(courseQo))
                .flatMap((Function<Observable<PageData<CourseEntity>>, ObservableSource<PageData<CourseEntity>>>) observable -> observable);
    }

    @Override
    public Observable<PageData<StudentListEntity>> getStudents(DivideQo divideQo) {
        // Same wrap-and-flatten pattern as getCourses, posting the company and course ids held in
        // divideQo.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(DivideService.class).fetchStudentList(divideQo))
                .flatMap((Function<Observable<PageData<StudentListEntity>>, ObservableSource<PageData<StudentListEntity>>>) observable -> observable);
    }

    @Override
    public Observable<ResultData> saveDivide(DivideSaveQo divideQo) {
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(DivideService.class).saveDivide(divideQo))
                .flatMap((Function<Observable<ResultData>, ObservableSource<ResultData>>) observable -> observable);
    }
}
