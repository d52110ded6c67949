/*
 * Retrofit interface for the timetable endpoints. Both calls POST their query object as the
 * request body, encoded by the Retrofit instance's converter, and return the paged reply as an
 * Observable of PageData.
 */
package com.torremex.b.app.modules.video.model.service;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.video.model.entity.CouresListEntity;
import com.torremex.b.app.modules.video.model.entity.WeekEntity;
import com.torremex.b.app.modules.video.model.entity.qo.CourseListQo;
import com.torremex.b.app.modules.video.model.entity.qo.WeekQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TimetableService {

    @POST("api/rightTop/scheduleList")
    Observable<PageData<CouresListEntity>> getScheduleList(@Body CourseListQo qo);

    @POST("api/rightTop/weekList")
    Observable<PageData<WeekEntity>> getWeekList(@Body WeekQo qo);
}
