/*
 * Declares the Retrofit endpoints for class start and end times. Each method POSTs its query
 * object as the request body to a path under api/scheduleTime and returns an RxJava Observable for
 * the reply.
 */
package com.torremex.app.modules.timetable.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeAddQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeDelQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeListQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeUpperQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Add, delete and update reply with a bare ResultData. The list call is the only one whose reply
 * is a PageData of ScheduleTimeListEntity.
 */
public interface ScheduleTimeApi {
    /**
     * 上下课时间配置
     */
    @POST("api/scheduleTime/add")
    Observable<ResultData> addScheduleTime(@Body ScheduleTimeAddQo qo);

    /**
     * 删除上下课时间
     */
    @POST("api/scheduleTime/del")
    Observable<ResultData> deleteScheduleTime(@Body ScheduleTimeDelQo qo);

    /**
     * 获取上下课列表
     */
    @POST("api/scheduleTime/list")
    Observable<PageData<ScheduleTimeListEntity>> listScheduleTimes(@Body ScheduleTimeListQo qo);

    /**
     * 修改上下课时间
     */
    @POST("api/scheduleTime/upper")
    Observable<ResultData> upperScheduleTime(@Body ScheduleTimeUpperQo qo);
}
