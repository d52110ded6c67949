/*
 * Retrofit interface for the five preferential endpoints. Each method POSTs its query object as
 * the request body, with the path resolved against the Retrofit instance's base URL. It returns an
 * Observable of the decoded response.
 */
package com.torremex.b.app.modules.preferential.model.service;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.PreferentialQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PreferentialService {

   /**
    * The only endpoint that returns a paged list; the other four return a ResultData.
    */
   @POST("api/card/discountlist")
    Observable<PageData<PreferentialEntity>> listPreferential(@Body PreferentialQo qo);

    @POST("api/card/enableDis")
    Observable<ResultData> enablePreferential(@Body EnablePreferentialQo qo);

    /**
     * Shared by PreferentialModel and PreferentialAddModel for deletion.
     */
    @POST("api/card/delDis")
    Observable<ResultData> deletePreferential(@Body DelPreferentialQo qo);

    @POST("api/card/editDis")
    Observable<ResultData> editPreferential(@Body EditPreferentialQo qo);

    /**
     * Called only from PreferentialAddModel.addPreferential.
     */
    @POST("api/card/addDis")
    Observable<ResultData> addPreferential(@Body AddPreferentialQo qo);

}
