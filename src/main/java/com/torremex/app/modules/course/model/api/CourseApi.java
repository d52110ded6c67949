/*
 * Declares the Retrofit endpoints the course screens call. Each method maps to one POST path
 * relative to the Retrofit base URL, and sends its query object as the request body through the
 * converter configured on that Retrofit instance. Each returns an RxJava Observable, and nothing
 * is sent until that Observable is subscribed. The declared return type decides how the reply is
 * parsed: list endpoints yield PageData of an entity, typed lookups yield ResultData with a
 * payload type, and plain writes yield raw ResultData. The paths sit under api/course,
 * api/schedule and api/b/teacher, so they share no single prefix.
 */
package com.torremex.app.modules.course.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CourseChangeInitEntity;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.model.entity.DaokeDetailEntity;
import com.torremex.b.app.modules.course.model.entity.SelectApproverEntity;
import com.torremex.b.app.modules.course.model.entity.qo.AddCourseClassStudentQo;
import com.torremex.b.app.modules.course.model.entity.qo.AddCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseChangeInitQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseChangeQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseDetailsRecoverChangeQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseDetailsRecoverStopQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.CouseClassQo;
import com.torremex.b.app.modules.course.model.entity.qo.DaokeDetailQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelClassQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelPrivateCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.EditCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.EditStudentClockQo;
import com.torremex.b.app.modules.course.model.entity.qo.SaveApproverQo;
import com.torremex.b.app.modules.course.model.entity.qo.SelectApproverQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CourseApi {

    /**
     * Raw ResultData, here and on the other plain writes, leaves the payload type unchecked, so
     * anything a caller reads from the payload needs a cast.
     */
    @POST("api/course/add")
    Observable<ResultData> addCourse(@Body AddCourseQo addCourseQo);

    /**
     * Each subscription runs a new HTTP call, so resubscribing to the same Observable posts the
     * CourseQo again and yields a fresh PageData.
     */
    @POST("api/course/list")
    Observable<PageData<CourseEntity>> listCourses(@Body CourseQo courses);

    @POST("api/course/classList")
    Observable<PageData<CouseClassEntity>> listCourseClasses(@Body CouseClassQo couseClassQo);

    @POST("api/course/del")
    Observable<ResultData> deleteCourse(@Body DelCourseQo delCourseQo);

    @POST("api/course/delClass")
    Observable<ResultData> deleteCourseClass(@Body DelClassQo delClassQo);

    @POST("api/course/update")
    Observable<ResultData> updateCourse(@Body EditCourseQo editCourseQo);

    /**
     * Approvers come back paged, like courses and classes, so callers handle all three lists with
     * the same PageData wrapper.
     */
    @POST("api/course/queryApproverlist")
    Observable<PageData<SelectApproverEntity>> listApprovers(@Body SelectApproverQo selectApproverListQo);

    @POST("api/course/saveClassApprover")
    Observable<ResultData> saveClassApprover(@Body SaveApproverQo saveApproverQo);

    /**
     * stopSingleSchedule and cancelStopSchedule take the same body type, so one filled
     * CourseDetailsRecoverStopQo can be posted to either path.
     */
    @POST("api/schedule/stopsingleschedule")
    Observable<ResultData> stopSingleSchedule(@Body CourseDetailsRecoverStopQo courseDetailsRecoverStopQo);

    @POST("api/schedule/cancelstopschedule")
    Observable<ResultData> cancelStopSchedule(@Body CourseDetailsRecoverStopQo courseDetailsRecoverStopQo);

    @POST("api/schedule/stuClock")
    Observable<ResultData> editStudentClock(@Body EditStudentClockQo editStudentClockQo);

    @POST("api/b/teacher/delTeacherPrivateCourse")
    Observable<ResultData> deletePrivateCourse(@Body DelPrivateCourseQo delPrivateCourseQo);

    @POST("api/course/chabansubmit")
    Observable<ResultData> addCourseClassStudent(@Body AddCourseClassStudentQo addCourseClassStudentQo);

    /**
     * initCourseChange, saveCourseChange and resetCourseChange each take a different body type.
     * The init payload, CourseChangeInitEntity, shares several field names with CourseChangeQo.
     */
    @POST("api/schedule/tiaokeInit")
    Observable<ResultData<CourseChangeInitEntity>> initCourseChange(@Body CourseChangeInitQo courseChangeInitQo);

    /**
     * Unlike the other writes, the save reply is typed as ResultData of String, so its payload is
     * parsed as a string.
     */
    @POST("api/schedule/tiaokeSave")
    Observable<ResultData<String>> saveCourseChange(@Body CourseChangeQo courseChangeQo);

    @POST("api/schedule/tiaokeReset")
    Observable<ResultData> resetCourseChange(@Body CourseDetailsRecoverChangeQo courseDetailsRecoverChangeQo);

    /**
     * DaokeDetailQo has the same three fields as CourseDetailsRecoverStopQo but is a separate
     * type, and the reply payload is parsed as DaokeDetailEntity.
     */
    @POST("api/schedule/daokedetail")
    Observable<ResultData<DaokeDetailEntity>> getDaokeDetail(@Body DaokeDetailQo daokeDetailQo);
}
