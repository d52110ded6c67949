/*
 * Declares the Retrofit endpoints for the enrollment flow: loading the enrollment page, submitting
 * an enrollment, and listing existing students to choose from. Each method sends its query object
 * as the POST body and returns an RxJava Observable for the presenters to subscribe to.
 */
package com.torremex.b.app.modules.enroll.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.enroll.model.entity.EnrollEntity;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollQo;
import com.torremex.b.app.modules.enroll.model.entity.qo.ImportStudentQo;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EnrollApi {

    /**
     * 报名页面
     */
    @POST("api/newuser/baoming/init")
    Observable<ResultData<EnrollEntity>> initEnroll(@Body EnrollQo enrollQo);

    /**
     * 立即报名
     */
    @POST("api/newuser/baomingAdd")
    Observable<ResultData> addEnroll(@Body EnrollAddQo enrollAddQo);

    /**
     * 选择已有学员
     */
    @POST("api/newuser/baoming/getUserList")
    Observable<PageData<StudentEntity>> getUserList(@Body ImportStudentQo importStudentQo);
}
