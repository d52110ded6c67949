/*
 * Declares the Retrofit endpoint for the finance query: the FinanceQo is sent as the POST body and
 * the reply is delivered as an Observable of ResultData holding a FinanceEntity.
 */
package com.torremex.b.app.modules.finance.model.api;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.model.entity.qo.FinanceQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FinanceApi {
    @POST("api/financial/query")
    Observable<ResultData<FinanceEntity>> queryFinance(@Body FinanceQo financeQo);
}
