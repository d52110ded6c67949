/*
 * Declares the banner endpoints for Retrofit, all sent as POST with the query object serialized as
 * the request body. Add, delete, edit and batchSet answer with a plain ResultData, while list and
 * historyList answer with PageData of banner or history entities. Each method returns an RxJava
 * Observable, so a request is sent when that Observable is subscribed. The paths resolve against
 * the Retrofit base URL.
 */
package com.torremex.b.app.modules.cterminal.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.cterminal.model.entity.BannerEntity;
import com.torremex.b.app.modules.cterminal.model.entity.BannerHistoryEntity;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerAddQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerBatchSetQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerDelQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerEditQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerHistoryListQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerListQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BannerService {

    @POST("api/banner/add")
    Observable<ResultData> add(@Body BannerAddQo qo);

    @POST("api/banner/list")
    Observable<PageData<BannerEntity>> list(@Body BannerListQo bannerListQo);

    @POST("api/banner/del")
    Observable<ResultData> del(@Body BannerDelQo qo);

    @POST("api/banner/edit")
    Observable<ResultData> edit(@Body BannerEditQo qo);

    @POST("api/banner/batchSet")
    Observable<ResultData> batchSet(@Body BannerBatchSetQo qo);

    @POST("api/banner/historyList")
    Observable<PageData<BannerHistoryEntity>> historyList(@Body BannerHistoryListQo qo);

}
