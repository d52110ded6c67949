package com.torremex.b.app.modules.welcome.model.api;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;
import com.torremex.b.app.modules.welcome.model.entity.NoticeCountEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.AppVersionQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.NoticeCountQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.QrcodeLoginQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Api接口
 */
public interface ApiService {
    /**
     * 读取消息数量
     *
     * @return
     */
    @POST("api/notice/count")
    Observable<ResultData<NoticeCountEntity>> fetchNoticeCount(@Body NoticeCountQo qo);

    /**
     * 登录请求
     *
     * @param qo
     * @return
     */
    @POST("api/user/qrcode/login")
    Observable<ResultData> loginByQrcode(@Body QrcodeLoginQo qo);
    /**
     * 请求版本信息
     *
     * @param qo
     * @return
     */
    @POST("api/user/appversion")
    Observable<ResultData<AppVersionEntity>> fetchAppVersion(@Body AppVersionQo qo);
}
