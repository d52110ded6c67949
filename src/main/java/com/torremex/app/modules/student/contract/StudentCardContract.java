/*
 * Declares the MVP contract for managing one student card. The Model fetches the card detail and
 * pages of courses, and sends each card action as an RxJava Observable: add or change a course,
 * delete a setmeal, stop or resume the card, change class or preview that change, close or delete
 * the card. The View shows the detail and the course page, plus messages that carry back the
 * request object, and has a success callback per action. Of the calls returning ResultData, only
 * loadCardDetail is typed.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.student.model.entity.StudentCardDetaileEntity;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealAddCourseQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealCancelStopCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealChangeClassQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealChangeCourseQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealCloseCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealDelCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealDelQo;
import com.torremex.b.app.modules.student.model.entity.qo.SetmealStopCardQo;
import com.torremex.b.app.modules.student.model.entity.qo.StudentCardParamQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface StudentCardContract {
    interface View extends IView {

        Activity getActivity();

        void showCourses(PageData<CourseEntity> courseList);

        void showCardDetail(StudentCardDetaileEntity studentCardDetaileEntity);

        /**
         * Each show...Result method takes the same Qo type its matching Model call accepts, so the
         * View has the submitted values at hand beside the message.
         */
        void showAddCourseResult(SetmealAddCourseQo setmealAddCourseQo, String message);

        void showChangeClassResult(SetmealChangeClassQo setmealChangeClassQo, String message);

        void showChangeCourseResult(SetmealChangeCourseQo setmealChangeCourseQo, String message);

        /**
         * Plain message with no request attached, unlike the show...Result methods.
         */
        void showMessage(String message);

        /**
         * Takes the same SetmealChangeClassQo as showChangeClassResult, and previewChangeClass and
         * changeClass in the Model share that type too, so one request object can serve both the
         * preview and the real change.
         */
        void showPreviewResult(SetmealChangeClassQo setmealChangeClassQo, String message);

        void showLoading();

        /**
         * Success callbacks of the card actions, one per action: add course, change class,
         * select class, change course, drop course, refund, void, stop and resume.
         */
        void showAddSuccess();

        void showShiftChangeSuccess();

        void showSelectClassSuccess();

        void showClassChangeSuccess();

        void showWithdrawSuccess();

        void showCardWithdrawSuccess();

        void showDeleteCardSuccess();

        /**
         * The card was stopped from startDate to stopDate; endDate is the card's new end date.
         */
        void showStopCardSuccess(String stopDate, String startDate, String endDate);

        /**
         * Takes only an end date, while showStopCardSuccess also gets the two stop dates.
         */
        void showCancelStopSuccess(String endDate);

    }

    interface Model extends IModel {

        /**
         * Paged in PageData rather than wrapped in ResultData, matching the type showCourses
         * takes.
         */
        Observable<PageData<CourseEntity>> loadCourses(CourseQo courseQo);

        Observable<ResultData<StudentCardDetaileEntity>> loadCardDetail(StudentCardParamQo studentCardParamQo);

        Observable<ResultData> addCourse(SetmealAddCourseQo setmealAddCourseQo);

        Observable<ResultData> changeCourse(SetmealChangeCourseQo setmealChangeCourseQo);

        Observable<ResultData> deleteSetmeal(SetmealDelQo setmealDelQo);

        Observable<ResultData> stopCard(SetmealStopCardQo setmealStopCardQo);

        Observable<ResultData> cancelStopCard(SetmealCancelStopCardQo setmealCancelStopCardQo);

        Observable<ResultData> changeClass(SetmealChangeClassQo setmealChangeClassQo);

        Observable<ResultData> previewChangeClass(SetmealChangeClassQo setmealChangeClassQo);

        /**
         * closeCard and deleteCard each take their own Qo type, distinct from deleteSetmeal's
         * SetmealDelQo, so each action has its own request shape.
         */
        Observable<ResultData> closeCard(SetmealCloseCardQo setmealCloseCardQo);

        Observable<ResultData> deleteCard(SetmealDelCardQo setmealDelCardQo);

    }
}
