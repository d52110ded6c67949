package com.torremex.b.app.modules.customer.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.customer.model.entity.CustomerEntity;
import com.torremex.b.app.modules.customer.model.entity.qo.AddCustomerQo;
import com.torremex.b.app.modules.customer.model.entity.qo.CustomerDetailsQo;
import com.torremex.b.app.modules.customer.model.entity.qo.CustomerDetailsUpdateQo;
import com.torremex.b.app.modules.user.model.entity.UserEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 客户接口
 */
public interface CustomerApi {

    /**
     * 新同学列表
     */
    @POST("api/newuser/dengjiUserList")
    Observable<PageData<CustomerEntity>> queryCustomers(@Body AddCustomerQo qo);

    /**
     * 客户明细
     */
    @POST("api/newuser/detail")
    Observable<ResultData<UserEntity>> getCustomerDetails(@Body CustomerDetailsQo qo);

    /**
     * 修改新同学信息
     */
    @POST("api/newuser/dengjiEdit ")
    Observable<ResultData> updateCustomer(@Body CustomerDetailsUpdateQo qo);

    /**
     * 登记新同学
     */
    @POST("api/newuser/dengji")
    Observable<ResultData> addCustomer(@Body CustomerDetailsUpdateQo qo);

    /**
     * 删除新同学
     */
    @POST("api/newuser/dengjiDel")
    Observable<ResultData> deleteCustomer(@Body CustomerDetailsUpdateQo qo);
}
