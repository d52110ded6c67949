/*
 * Declares the divide endpoints as Retrofit POST calls whose request objects are sent as the body;
 * the base URL comes from whichever Retrofit instance creates the service.
 */
package com.torremex.b.app.modules.divide.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.divide.model.entity.StudentDivideEntity;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideQo;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideSaveQo;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DivideService {
    @POST("api/divide/stuList")
    Observable<PageData<StudentListEntity>> fetchStudentList(@Body DivideQo attendanceQo);
    @POST("api/divide/save")
    Observable<ResultData> saveDivide(@Body DivideSaveQo divideQo);
    @POST("api/divide/courseStuList")
    Observable<PageData<StudentDivideEntity>> fetchCourseStudents(@Body DivideQo attendanceQo);

}
