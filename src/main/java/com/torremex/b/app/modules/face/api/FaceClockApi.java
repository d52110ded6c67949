/*
 * Declares three POST endpoints for face clock-in, face registration and schedule clock lists.
 * Each one sends its query object as the request body and returns an RxJava Observable of the
 * wrapped response.
 */
package com.torremex.b.app.modules.face.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.face.entity.FaceClockInEntity;
import com.torremex.b.app.modules.face.entity.ScheduleClockEntity;
import com.torremex.b.app.modules.face.entity.qo.FaceClockInQo;
import com.torremex.b.app.modules.face.entity.qo.FaceSaveQo;
import com.torremex.b.app.modules.face.entity.qo.ScheduleClockQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaceClockApi {

    @POST("api/face/clock")
    Observable<PageData<FaceClockInEntity>> clockIn(@Body FaceClockInQo qo);


    @POST("api/face/save")
    Observable<ResultData> saveFace(@Body FaceSaveQo qo);

    @POST("api/daka/scheduleClockList")
    Observable<ResultData<ScheduleClockEntity>> scheduleClock(@Body ScheduleClockQo qo);
}
