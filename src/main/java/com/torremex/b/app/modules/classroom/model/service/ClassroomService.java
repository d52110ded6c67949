/*
 * Describes the classroom HTTP endpoints for Retrofit. Each method posts its query object as the
 * request body to a path under api/classroom/ and returns an Observable of the decoded reply. The
 * list call yields a PageData of ClassroomEntity, and delete, add, update and upper yield a plain
 * ResultData.
 */
package com.torremex.b.app.modules.classroom.model.service;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.classroom.model.entity.qo.AddClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.ClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.DelClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.EditClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.UpperClassroomQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 教室列表服务请求调用接口
 */
public interface ClassroomService {


    /**
     * The path is relative, so Retrofit resolves it against the base URL of the Retrofit instance
     * that creates this service.
     */
    @POST("api/classroom/list")
    Observable<PageData<ClassroomEntity>> listClassrooms(@Body ClassroomQo classroomQo);
    /**
     * 删除教室
     */
    @POST("api/classroom/del")
    Observable<ResultData> deleteClassroom(@Body DelClassroomQo delClassroomQo);


    /**
     * 新增教室
     */
    @POST("api/classroom/add")
    Observable<ResultData> addClassroom(@Body AddClassroomQo addClassroomQo);

    /**
     * 编辑教室
     */
    @POST("api/classroom/update")
    Observable<ResultData> updateClassroom(@Body EditClassroomQo editClassroomQo);

    /**
     * 排序
     */
    @POST("api/classroom/upper")
    Observable<ResultData> upClassroom(@Body UpperClassroomQo upperClassroomQo);

}
