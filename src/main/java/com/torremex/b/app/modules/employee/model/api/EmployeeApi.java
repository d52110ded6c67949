/*
 * Declares the employee and leave HTTP endpoints as a Retrofit interface. Each method is a POST
 * whose query object is serialized as the request body, and each returns an RxJava Observable that
 * emits the decoded response. Presenters reach these calls through their model and subscribe to
 * them. The employee list is the only call wrapped in PageData; the others use ResultData.
 */
package com.torremex.b.app.modules.employee.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.model.entity.LeaveApplyEntity;
import com.torremex.b.app.modules.employee.model.entity.LeaveSettingEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.DelEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.EditEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.EmployeeDetailsQo;
import com.torremex.b.app.modules.employee.model.entity.qo.EmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveApplyPageQo;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveApprovalQo;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveSettingQo;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveSettingSaveQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EmployeeApi {

    /**
     * Paths carry no leading slash, so Retrofit resolves them relative to the base URL's path.
     */
    @POST("api/employee/add")
    Observable<ResultData> addEmployee(@Body AddEmployeeQo qo);

    /**
     * Wraps the result in PageData instead of ResultData, so callers handle a different response
     * type here than for the other calls.
     */
    @POST("api/employee/list")
    Observable<PageData<EmployeeEntity>> listEmployees(@Body EmployeeQo qo);

    /**
     * Shares EmployeeDetailsQo with getEmployeeDetail; the two differ only in path, and both
     * decode to a single EmployeeEntity.
     */
    @POST("api/employee/myInfo")
    Observable<ResultData<EmployeeEntity>> getMyInfo(@Body EmployeeDetailsQo qo);

    /**
     * Uses raw ResultData with no payload type, so callers can read only the success flag and
     * error fields.
     */
    @POST("api/employee/del")
    Observable<ResultData> deleteEmployee(@Body DelEmployeeQo qo);

    @POST("api/employee/edit")
    Observable<ResultData> editEmployee(@Body EditEmployeeQo qo);

    @POST("api/employee/detail")
    Observable<ResultData<EmployeeEntity>> getEmployeeDetail(@Body EmployeeDetailsQo qo);

    // 请假 列表
    @POST("api/B/studentLeave/list")
    Observable<ResultData<LeaveApplyEntity>> listLeaves(@Body LeaveApplyPageQo qo);

    // 请假 审批
    @POST("api/B/studentLeave/approveDoApply")
    Observable<ResultData> approveLeave(@Body LeaveApprovalQo qo);

    // 获取请假策略
    @POST("api/B/studentLeave/getConfig")
    Observable<ResultData<LeaveSettingEntity>> getLeaveSetting(@Body LeaveSettingQo qo);

    // 保存请假策略
    @POST("api/B/studentLeave/saveConfig")
    Observable<ResultData> saveLeaveSetting(@Body LeaveSettingSaveQo qo);

}
