/*
 * Declares the Retrofit endpoints the notepad models call: listing records, adding a record,
 * deleting a record and fetching users. Every method is a POST, and the Retrofit converter sends
 * its query object as the request body. Each method returns an RxJava Observable that performs the
 * request when subscribed.
 */
package com.torremex.b.app.modules.notepad.model.api;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notepad.model.entity.NotepadRecordEntity;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadImportStudentQo;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadListQo;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadRecordDelQo;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotepadApi {

    @POST("api/record/recordList")
    Observable<PageData<NotepadRecordEntity>> recordList(@Body NotepadListQo notepadListQo);

    @POST("api/record/addRecord")
    Observable<ResultData> addRecord(@Body NotepadAddQo notepadAddQo);

    @POST("api/record/delRecord")
    Observable<ResultData> delRecord(@Body NotepadRecordDelQo qo);

    /**
     * Unlike the other three endpoints, this path lies outside api/record, and its paged response
     * carries StudentEntity items instead of notepad records.
     */
    @POST("api/newuser/baoming/getUserList")
    Observable<PageData<StudentEntity>> getUserList(@Body NotepadImportStudentQo qo);
}
