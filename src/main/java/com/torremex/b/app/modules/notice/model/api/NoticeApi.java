/*
 * Declares the Retrofit POST endpoints for notices. Each method sends its argument as the request
 * body and returns an RxJava Observable of the decoded response. The student list and history
 * calls return the paged PageData wrapper, while init and add return ResultData.
 */
package com.torremex.b.app.modules.notice.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notice.model.entity.NoticeAddEntity;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;
import com.torremex.b.app.modules.notice.model.entity.NoticeHistoryEntity;
import com.torremex.b.app.modules.notice.model.entity.NoticeSelectIntoEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeHistoryQo;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeInitQo;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeStudentListQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NoticeApi {


    @POST("api/notice/init")
    Observable<ResultData<NoticeSelectIntoEntity>> initNotice(@Body NoticeInitQo qo);

    /**
     * The same query type serves both a class's students and a mobile-number search; which fields
     * are set decides the filter.
     */
    @POST("api/student/list2")
    Observable<PageData<NoticeClassStudentEntity>> getStudentList(@Body NoticeStudentListQo qo);

    /**
     * ResultData is used raw here, so callers get only the status and message, with no typed
     * payload.
     */
    @POST("api/notice/newNotice")
    Observable<ResultData> addNotice(@Body NoticeAddEntity noticeAddEntity);

    @POST("api/notice/historyList")
    Observable<PageData<NoticeHistoryEntity>> getHistoryList(@Body NoticeHistoryQo qo);
}
