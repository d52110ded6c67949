/*
 * Declares the clock-in HTTP endpoints as a Retrofit interface. Each method sends its query object
 * as the POST body to the relative path in its annotation and returns an RxJava Observable that
 * emits the decoded response. Single-result calls wrap their payload in ResultData. The history,
 * class-student and course lists come back as PageData, which the presenters read for the success
 * flag, error message and page number.
 */
package com.torremex.app.modules.clockin.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.clockin.model.entity.ClockInClassStudentEntity;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;
import com.torremex.b.app.modules.clockin.model.entity.ClockInHistoryEntity;
import com.torremex.b.app.modules.clockin.model.entity.ClockInQueryEntity;
import com.torremex.b.app.modules.clockin.model.entity.ClockInTodayEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClassClockInQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInCourseListQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInHistoryQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInMobileQueryQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInStudentListQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInTodayQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentCockInQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentMobileCockInQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClockInApi {

    @POST("api/main/dakaList")
    Observable<ResultData<ClockInTodayEntity>> listTodayClockIns(@Body ClockInTodayQo qo);

    /**
     * Returns raw ResultData, as do mobileClockIn and classClockIn; callers only read its success
     * flag and error message, never a payload.
     */
    @POST("api/daka/clock")
    Observable<ResultData> clockInStudents(@Body StudentCockInQo qo);

    @POST("api/daka/mobileClock")
    Observable<ResultData> mobileClockIn(@Body StudentMobileCockInQo qo);

    @POST("api/daka/mobileQuery")
    Observable<ResultData<ClockInQueryEntity>> queryByMobile(@Body ClockInMobileQueryQo qo);

    /**
     * Paged: ClockInHistoryPresenter puts pageNo on the query and reads the current page back from
     * the response.
     */
    @POST("api/daka/historyList")
    Observable<PageData<ClockInHistoryEntity>> listHistory(@Body ClockInHistoryQo qo);

    @POST("api/daka/studentList")
    Observable<PageData<ClockInClassStudentEntity>> listClassStudents(@Body ClockInStudentListQo qo);

    @POST("api/daka/today/courseList")
    Observable<PageData<ClockInCourseEntity>> listCourses(@Body ClockInCourseListQo qo);

    @POST("api/daka/classclock")
    Observable<ResultData> classClockIn(@Body ClassClockInQo qo);
}
