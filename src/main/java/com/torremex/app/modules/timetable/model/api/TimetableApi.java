/*
 * Declares the Retrofit endpoints for timetables and course scheduling, each POSTing its query
 * object as the body to a path under api/schedule. The scheduling calls share the paike paths:
 * initAddTimetable returns a TimetableAddEntity, validateSingleTime and batchAddTimetables go to
 * the argue paths, and addTimetable submits. The timetable view calls kebiaoInit for a
 * TimetableInitEntity and several paged list paths. deleteTimetable, stopAllTimetables and
 * editAppointment change existing entries.
 */
package com.torremex.app.modules.timetable.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAddEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableInitEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableListEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.SelectTimetableQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddInitQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAllListQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableDelQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableListQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableSelectTimeQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableSelectTimeValidateQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableStopQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Replies come in three shapes: ResultData with a typed payload for the two init calls and
 * validateSingleTime, a bare ResultData for the writes and batchAddTimetables, and PageData for
 * the four list calls. listSelectedTimetables and listScheduledTimes both yield
 * TimetableSelectTimeEntity pages, but they hit different paths and take different query types.
 * batchAddTimetables takes the same TimetableAddQo as addTimetable yet posts it to the batchArgue
 * path.
 */
public interface TimetableApi {
    /**
     * 课表预约的修改
     */
    @POST("api/schedule/yueConfigEdit")
    Observable<ResultData> editAppointment(@Body AppointmentEditQo qo);

    /**
     * 获取课表列表
     */
    @POST("api/schedule/kebiaoList")
    Observable<PageData<TimetableSelectTimeEntity>> listSelectedTimetables(@Body SelectTimetableQo qo);

    /**
     * 排课的初始化
     */
    @POST("api/schedule/paike/init")
    Observable<ResultData<TimetableAddEntity>> initAddTimetable(@Body TimetableAddInitQo qo);

    /**
     * 新增排课
     */
    @POST("api/schedule/paike/add")
    Observable<ResultData> addTimetable(@Body TimetableAddQo qo);

    /**
     * 获取全部排课
     */
    @POST("api/schedule/allList")
    Observable<PageData<TimetableAllListEntity>> listAllTimetables(@Body TimetableAllListQo qo);

    /**
     * 删除课表
     */
    @POST("api/schedule/kebiao/del")
    Observable<ResultData> deleteTimetable(@Body TimetableDelQo qo);

    /**
     * 获取该周的课程安排列表
     */
    @POST("api/schedule/weekDayScheduleList")
    Observable<PageData<TimetableListEntity>> listWeekDaySchedules(@Body TimetableListQo qo);

    /**
     * 课表初始化
     */
    @POST("api/schedule/kebiaoInit")
    Observable<ResultData<TimetableInitEntity>> initTimetable(@Body TimetableQo qo);

    /**
     * 获取排课列表
     */
    @POST("api/schedule/scheduleList")
    Observable<PageData<TimetableSelectTimeEntity>> listScheduledTimes(@Body TimetableSelectTimeQo qo);

    /**
     * 单个排课校验
     */
    @POST("api/schedule/paike/singleArgue")
    Observable<ResultData<TimetableSelectTimeValidateEntity>> validateSingleTime(@Body TimetableSelectTimeValidateQo qo);

    /**
     * 停课
     */
    @POST("api/schedule/stopAll")
    Observable<ResultData> stopAllTimetables(@Body TimetableStopQo qo);

    /**
     * 批量排课校验
     */
    @POST("api/schedule/paike/batchArgue")
    Observable<ResultData> batchAddTimetables(@Body TimetableAddQo qo);
}
