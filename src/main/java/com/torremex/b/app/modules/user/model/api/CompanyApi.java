/*
 * Declares Retrofit endpoints for listing, adding, editing and deleting companies. Each call POSTs
 * a query object as the request body. The list call returns a PageData of CompanyEntity. The other
 * calls return a plain ResultData.
 */
package com.torremex.b.app.modules.user.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.CompanyEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Add, edit and delete all take the same CompanyAddQo type.
 */
public interface CompanyApi {


    //班级列表
    @POST("api/office/companyList")
    Observable<PageData<CompanyEntity>> listCompanies(@Body CompanyQo paramCompanyQo);


    //添加班级列表
    @POST("api/office/addCompnay")
    Observable<ResultData> addCompany(@Body CompanyAddQo companyAddQo);

    //编辑班级
    @POST("api/office/editCompnay")
    Observable<ResultData> editCompany(@Body CompanyAddQo paramCompanyAddQo);


    //删除班级
    @POST("api/office/delCompnay")
    Observable<ResultData> deleteCompany(@Body CompanyAddQo paramCompanyAddQo);

}
