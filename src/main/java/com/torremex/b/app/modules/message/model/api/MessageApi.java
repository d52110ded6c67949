/*
 * Declares the Retrofit endpoints of the notice module. Each method POSTs its query object as the
 * request body and returns an RxJava Observable. The call runs only when the Observable is
 * subscribed, and the Observable then emits the parsed response. The endpoints are a list read, a
 * detail read, a batch delete, a single delete and a read-birthday call.
 */
package com.torremex.b.app.modules.message.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.model.entity.MessageDetailsEntity;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;
import com.torremex.b.app.modules.message.model.entity.qo.MessageDelQo;
import com.torremex.b.app.modules.message.model.entity.qo.MessageDetailsDelQo;
import com.torremex.b.app.modules.message.model.entity.qo.MessageQo;
import com.torremex.b.app.modules.message.model.entity.qo.UserMessageDetailsQo;
import com.torremex.b.app.modules.message.model.entity.qo.readBirthdayQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {

    @POST("api/notice/myList")
    Observable<ResultData<MessageEntity>> getMessageList(@Body MessageQo qo);

    /**
     * This is the only endpoint whose response is wrapped in PageData rather than ResultData. The
     * details presenter reads its page number through getPage instead of getPageNo.
     */
    @POST("api/notice/myDetail")
    Observable<PageData<MessageDetailsEntity>> getMessageDetails(@Body UserMessageDetailsQo qo);

    /**
     * The raw ResultData type means callers read only the success flag and the error message. No
     * payload is read.
     */
    @POST("api/notice/batchDel")
    Observable<ResultData> batchDelete(@Body MessageDelQo qo);

    @POST("api/notice/readBirthday")
    Observable<ResultData> readBirthday(@Body readBirthdayQo qo);

    @POST("api/notice/del")
    Observable<ResultData> deleteDetails(@Body MessageDetailsDelQo qo);
}
