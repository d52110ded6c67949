/*
 * Retrofit interface for video listing, deletion and upload; each method sends its argument as the
 * POST body.
 */
package com.torremex.b.app.modules.video.model.service;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.video.model.entity.VideoEntity;
import com.torremex.b.app.modules.video.model.entity.qo.UploadVideoVO;
import com.torremex.b.app.modules.video.model.entity.qo.VideoDelQo;
import com.torremex.b.app.modules.video.model.entity.qo.VideoPageQo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VideoService {

    @POST("api/video/list")
    Observable<PageData<VideoEntity>> listVideos(@Body VideoPageQo qo);

    @POST("api/video/del")
    Observable<ResultData> deleteVideo(@Body VideoDelQo qo);

    /**
     * Unlike the other two methods, upload returns a Retrofit Call, so nothing is sent until the
     * caller runs execute() or enqueue() on it.
     */
    @POST("api/rightTop/upload/video")
    Call<ResultData> uploadVideo(@Body UploadVideoVO uploadVideoVO);

}
