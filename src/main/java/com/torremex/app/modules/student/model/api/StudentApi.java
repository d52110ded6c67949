/*
 * Declares Retrofit endpoints for student records, student cards and class membership. Each
 * endpoint is a POST whose single argument is serialized as the request body. Every method returns
 * an RxJava Observable, so the request is sent only when a caller subscribes. The response is
 * decoded into either a PageData wrapper for list endpoints or a ResultData wrapper for single
 * results and write calls. Paths are relative and are resolved against the base URL of whatever
 * Retrofit instance builds this interface.
 */
package com.torremex.app.modules.student.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.student.model.entity.ClassDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import com.torremex.b.app.modules.student.model.entity.StudentCardDetaileEntity;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ChangeClassQo;
import com.torremex.b.app.modules.student.model.entity.qo.ClasStuSelectQo;
import com.torremex.b.app.modules.student.model.entity.qo.ClassDetailsQo;
import com.torremex.b.app.modules.student.model.entity.qo.ClassInsertStudentQo;
import com.torremex.b.app.modules.student.model.entity.qo.RemoveStuQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealAddCourseQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealCancelStopCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealChangeClassQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealChangeCourseQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealCloseCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealDelCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealDelQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealStopCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.StudentCardParamQo;
import com.torremex.b.app.modules.student.model.entity.qo.StudentDetailsQo;
import com.torremex.b.app.modules.student.model.entity.qo.StudentEditQo;
import com.torremex.b.app.modules.student.model.entity.qo.StudentQo;
import com.torremex.b.app.modules.student.model.entity.qo.StudentTypeQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StudentApi {

  /**
   * Paged student list. The sibling list3 path takes a different query type and returns the inner
   * StudentListBean rows directly as page items, rather than StudentListEntity.
   */
  @POST("api/student/list")
  Observable<PageData<StudentListEntity>> getStudentList(@Body StudentQo qo);

  @POST("api/student/list3")
  Observable<PageData<StudentListEntity.StudentListBean>> getStudentList3(@Body StudentTypeQo qo);

  @POST("api/student/detail")
  Observable<ResultData<StudentDetailsEntity>> getStudentDetail(@Body StudentDetailsQo qo);

  /**
   * Raw ResultData has no declared payload type, so the caller gets only the wrapper and must not
   * expect typed data from it.
   */
  @POST("api/student/edit")
  Observable<ResultData> editStudent(@Body StudentEditQo qo);

  /**
   * Uses the same body type as editStudent. Only the path tells the server which action to take.
   */
  @POST("api/student/del")
  Observable<ResultData> deleteStudent(@Body StudentEditQo qo);

  @POST("api/student/cardDetail")
  Observable<ResultData<StudentCardDetaileEntity>> getStudentCardDetail(@Body StudentCardParamQo qo);

  @POST("api/student/dropcourse")
  Observable<ResultData> dropCourse(@Body SetmealDelQo qo);

  @POST("api/student/delCard")
  Observable<ResultData> delCard(@Body SetmealDelCardQo qo);

  @POST("api/student/cancelStopCard")
  Observable<ResultData> cancelStopCard(@Body SetmealCancelStopCardQo qo);

  @POST("api/student/stopCard")
  Observable<ResultData> stopCard(@Body SetmealStopCardQo qo);

  @POST("api/student/closeCard")
  Observable<ResultData> closeCard(@Body SetmealCloseCardQo qo);

  @POST("api/student/addcourse")
  Observable<ResultData> addCourse(@Body SetmealAddCourseQo qo);

  @POST("api/student/changeStudentCourse")
  Observable<ResultData> changeStudentCourse(@Body SetmealChangeCourseQo qo);

  /**
   * changeStudentClass and selectStudentClass post the same SetmealChangeClassQo body to different
   * paths.
   */
  @POST("api/student/changeStudentClass")
  Observable<ResultData> changeStudentClass(@Body SetmealChangeClassQo qo);

  /**
   * Returns one ClassStudentSelectListEntity that carries a count, a class list and two student
   * lists in a single response.
   */
  @POST("api/course/classStuList")
  Observable<ResultData<ClassStudentSelectListEntity>> getClassStuList(@Body ClasStuSelectQo classStuSelectQo);

  @POST("api/course/classDetail")
  Observable<ResultData<ClassDetailsEntity>> getClassDetail(@Body ClassDetailsQo classStuSelectQo);

  /**
   * Lives under the course path but yields a paged StudentListEntity, the same shape as
   * getStudentList.
   */
  @POST("api/course/templist")
  Observable<PageData<StudentListEntity>> getTempList(@Body ClassInsertStudentQo qo);

  @POST("api/course/batchchangeclass")
  Observable<ResultData> batchChangeClass(@Body ChangeClassQo qo);

  @POST("api/student/selectStudentClass")
  Observable<ResultData> selectStudentClass(@Body SetmealChangeClassQo qo);

  /**
   * 班级批量移除学生
   */
  @POST("api/course/batchremovestu")
  Observable<ResultData> batchRemoveStu(@Body RemoveStuQo removeStuQo);
}
