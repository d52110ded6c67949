/*
 * Declares the Retrofit endpoints for users, offices, contacts, global configuration and SMS
 * countries. Each one is a POST. Observable methods start the request only when subscribed. Call
 * methods run only on execute or enqueue, which lets them be used outside an Rx chain. Single
 * records come back wrapped in ResultData, and lists in PageData.
 */
package com.torremex.b.app.modules.user.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.ContactsEntity;
import com.torremex.b.app.modules.user.model.entity.GlobalConfigEntity;
import com.torremex.b.app.modules.user.model.entity.MyUserInfoEntity;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.UserHistoryEntity;
import com.torremex.b.app.modules.user.model.entity.UserHistoryTypeEntity;
import com.torremex.b.app.modules.user.model.entity.qo.ChannelSaveQo;
import com.torremex.b.app.modules.user.model.entity.qo.ContactsQo;
import com.torremex.b.app.modules.user.model.entity.qo.EditOfficeQo;
import com.torremex.b.app.modules.user.model.entity.qo.FeedbackQo;
import com.torremex.b.app.modules.user.model.entity.qo.GlobalConfigInitQo;
import com.torremex.b.app.modules.user.model.entity.qo.LoginUserQo;
import com.torremex.b.app.modules.user.model.entity.qo.MyUserInfoQo;
import com.torremex.b.app.modules.user.model.entity.qo.RegisterQo;
import com.torremex.b.app.modules.user.model.entity.qo.ResetpwdQo;
import com.torremex.b.app.modules.user.model.entity.qo.SmsQo;
import com.torremex.b.app.modules.user.model.entity.qo.UpdateUserQo;
import com.torremex.b.app.modules.user.model.entity.qo.UserHistoryQo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Some calls take no body and rely on whatever the HTTP client attaches to every request.
 */
public interface UserApi {


    /**
     * Sends an SMS and returns an Observable for Rx chains.
     */
    @POST("api/user/sendSms")
    Observable<ResultData> sendSms(@Body SmsQo paramUserQo);

    /**
     * Hits the same sendSms path as the method above, returned as a Call for direct execute or
     * enqueue.
     */
    @POST("api/user/sendSms")
    Call<ResultData> sendSmsCall(@Body SmsQo paramUserQo);

    /**
     * Takes EditOfficeQo, the same query type that EditOfficeManagePresenter builds from an office
     * id and a new name.
     */
    @POST("api/office/editOffice")
    Observable<ResultData> editOffice(@Body EditOfficeQo qo);


    //短信验证
    @POST("api/user/checkSmsCode")
    Observable<ResultData> checkSmsCode(@Body ResetpwdQo resetpwdQo);


    //重置密码
    @POST("api/user/editPassword")
    Observable<ResultData> resetPassword(@Body ResetpwdQo resetpwdQo);


    //意见反馈
    @POST("api/user/feedback")
    Observable<ResultData> sendFeedback(@Body FeedbackQo feedbackQo);


    //登录
    @POST("api/user/login")
    Observable<ResultData<UserEntity>> login(@Body LoginUserQo loginUserQo);


    //注册时校验手機號
    @POST("api/user/checUserIsNotBoss ")
    Observable<ResultData> checkUserNotBoss(@Body RegisterQo registerQo);

    //机构注册
    @POST("api/user/officeRegist")
    Observable<ResultData> registerOffice(@Body RegisterQo registerQo);


    /**
     * 教务类型查询
     *
     * @return
     */

    @POST("api/employee/operationTypeList")
    Observable<PageData<UserHistoryTypeEntity>> listUserHistoryTypes();


    /**
     * 个人信息查询
     *
     * @return
     */

    @POST("api/employee/myInfo")
    Observable<ResultData<MyUserInfoEntity>> getMyInfo(@Body MyUserInfoQo myInfoQo);


    /**
     * 教务故事接口
     *
     * @return
     */
    @POST("api/employee/operationMoreList")
    Observable<PageData<UserHistoryEntity>> listUserHistory(@Body UserHistoryQo historyQo);

    //获取用户信息
    @POST("api/user/b/userInfo")
    Observable<ResultData<UserEntity>> getUserInfo();

    /**
     * b端修改资料
     */
    @POST("api/user/editUser")
    Observable<ResultData<UserEntity>> updateUser(@Body UpdateUserQo updateUserQo);


    /**
     * b端保存百度推送渠道
     */
    @POST("api/user/saveBaiduChannel")
    Call<ResultData> saveBaiduChannel(@Body ChannelSaveQo channelQo);

    /**
     * 查询全部通讯录
     * @param qo
     * @return
     */
    @POST("api/contacts/get")
    Observable<PageData<ContactsEntity>> listContacts(@Body ContactsQo qo);



    /**
     * 查询全局配置
     * @param globalConfigInitQo
     * @return
     */
    @POST("api/globalConfig/checking")
    Observable<ResultData<GlobalConfigEntity>> checkGlobalConfig(@Body GlobalConfigInitQo globalConfigInitQo);


    /**
     * Sends a whole GlobalConfigEntity as the body, so every flag and the officeId go in one
     * request. This is the same type that checkGlobalConfig returns.
     */
    @POST("api/globalConfig/set")
    Observable<ResultData> saveGlobalConfig(@Body GlobalConfigEntity globalConfigEntity);



    /**
     * Takes no body and returns SmsCountryEntity groups, each a first letter with its countries.
     */
    @POST("api/user/smsCountry")
    Observable<PageData<SmsCountryEntity>> listSmsCountries();

    /**
     * 退出登录
     * @return
     */
    @POST("api/user/exit")
    Call<ResultData> exitUser();
}
