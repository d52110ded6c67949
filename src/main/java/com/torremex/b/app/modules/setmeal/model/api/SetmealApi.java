/*
 * Declares the Retrofit endpoints for setmeal cards and student cards. Each method POSTs its query
 * object as the request body and returns an RxJava Observable that makes the call when it is
 * subscribed. The write endpoints return a plain ResultData, and the two list endpoints return
 * PageData of setmeal or type-card entities.
 */
package com.torremex.b.app.modules.setmeal.model.api;

import com.torremex.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.modules.setmeal.model.entity.TypeCardEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * cardList and typeCardList both take SetmealQo as their body, so a company id or isOn value set
 * on it goes to whichever list is requested. The student endpoints take their own query types.
 */
public interface SetmealApi {

    //添加套餐
    @POST("api/card/addCard")
    Observable<ResultData> addCard(@Body AddSetmealQo qo);

    //编辑套餐
    @POST("api/card/editCard")
    Observable<ResultData> editCard(@Body EditSetmealQo qo);

    //套餐删除
    @POST("api/card/delCard")
    Observable<ResultData> delCard(@Body DelSetmealQo qo);

    //编辑学员套餐
    @POST("api/student/editCard")
    Observable<ResultData> studentEditCard(@Body StudentEditSetmealQo qo);

    //添加学员套餐
    @POST("api/student/addCard")
    Observable<ResultData> studentAddCard(@Body StudentAddCardQo qo);

    //套餐列表
    @POST("api/card/cardlist")
    Observable<PageData<SetmealEntity>> cardList(@Body SetmealQo qo);

    //套餐种类列表
    @POST("api/card/typecardlist")
    Observable<PageData<TypeCardEntity>> typeCardList(@Body SetmealQo qo);

    //套餐开/关
    @POST("api/card/enableCard")
    Observable<ResultData> enableCard(@Body EnableSetmealQo qo);
}
