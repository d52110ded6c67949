/*
 * Declares the Retrofit endpoints for the teacher module. Each method POSTs its query object as
 * the JSON request body to a path relative to the configured base URL, and returns an RxJava
 * Observable of the parsed reply. List calls come back wrapped in PageData. Add, edit and delete
 * return an untyped ResultData, and the detail call returns ResultData typed with
 * TeacherListEntity.
 */
package com.torremex.b.app.modules.teacher.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.model.entity.CourseEntity;
import com.torremex.b.app.modules.teacher.model.entity.TeacherCourseHourEntity;
import com.torremex.b.app.modules.teacher.model.entity.TeacherList2Entity;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheEditQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherCourseHourQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherDetailsQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TeacherApi {
    @POST("api/b/teacher/list")
    Observable<PageData<TeacherListEntity>> listTeachers(@Body TeacherQo teacherQo);

    @POST("api/b/teacher/list2")
    Observable<PageData<TeacherList2Entity>> listTeachers2(@Body TeacherQo teacherQo);

    @POST("api/b/teacher/add")
    Observable<ResultData> addTeacher(@Body TeacheAddQo teacheAddQo);

    @POST("api/b/teacher/edit")
    Observable<ResultData> editTeacher(@Body TeacheEditQo teacheEditQo);

    /**
     * Delete sends the same TeacheEditQo type as edit, so that object's deleteSure and delHistory
     * fields go out with this call as well.
     */
    @POST("api/b/teacher/del")
    Observable<ResultData> deleteTeacher(@Body TeacheEditQo teacheEditQo);

    /**
     * The detail reply carries the same TeacherListEntity type used for rows of the first list
     * call.
     */
    @POST("api/b/teacher/detail")
    Observable<ResultData<TeacherListEntity>> getTeacherDetail(@Body TeacherDetailsQo teacherDetailsQo);

    @POST("api/b/teacher/tcherCrsHourList")
    Observable<PageData<TeacherCourseHourEntity>> listCourseHours(@Body TeacherCourseHourQo teacherCourseHourQo);

    /**
     * Unlike the other paths here, this one sits outside the api/b/teacher prefix.
     */
    @POST("api/course/list")
    Observable<PageData<CourseEntity>> listCourses(@Body CourseQo courseQo);
}
