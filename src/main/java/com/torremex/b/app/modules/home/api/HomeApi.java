/*
 * Declares the two home-screen POST endpoints as Retrofit calls. Each one sends its query object
 * as the request body and returns an Observable of the ResultData-wrapped reply, for the staff
 * home and the manager home.
 */
package com.torremex.b.app.modules.home.api;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.welcome.model.entity.HomeEntity;
import com.torremex.b.app.modules.welcome.model.entity.HomeManagerEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.HomeManagerQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.HomeQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApi {
    @POST("api/main/init")
    Observable<ResultData<HomeEntity>> init(@Body HomeQo homeQo);

    @POST("api/main/managerInit")
    Observable<ResultData<HomeManagerEntity>> managerInit(@Body HomeManagerQo homeManagerQo);

}
