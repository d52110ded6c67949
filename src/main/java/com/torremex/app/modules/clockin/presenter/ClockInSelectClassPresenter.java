/*
 * Drives the class clock-in screen. loadCourses fetches the company's courses, loadStudents
 * fetches the students for one class and schedule, and clockInClasses and clockInStudents submit
 * clock-ins. Each method builds or fills a query object and adds the stored company id when one
 * exists; loadStudents sets only the class and schedule ids. Every method then runs the same
 * pipeline: the request on an io thread, a loader shown on subscribe and stopped when the stream
 * ends, and delivery bound to the view's lifecycle. Success payloads go to the matching view
 * method, and failures end as a message.
 */
package com.torremex.app.modules.clockin.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.clockin.contract.ClockInClassContract;
import com.torremex.b.app.modules.clockin.model.entity.ClockInClassStudentEntity;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClassClockInQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInCourseListQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInStudentListQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentCockInQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class ClockInSelectClassPresenter extends BasePresenter<ClockInClassContract.Model, ClockInClassContract.View> {

    public ClockInSelectClassPresenter(ClockInClassContract.Model model, ClockInClassContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sets companyId on the caller's own qo object. total is passed through unchanged to
     * showClockInResult.
     */
    public void clockInClasses(ClassClockInQo qo, String scheduleId, final int total) {
        // COMPANY_ID is read through DataHelper from the host activity; when it is absent, the qo
        // keeps whatever company id it already had.
        String companyId = DataHelper.getStringSF(mRootView.hostActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // Captured before the request so the result reports how many entries were sent: a dakaList
        // of 3 gives "3", and a null list gives "0".
        final String count = qo.getDakaList() != null? String.valueOf(qo.getDakaList().size()) : "0";
        // The io subscribeOn nearest the source decides where the request runs, while the later
        // mainThread subscribeOn makes doOnSubscribe show the loader on the UI thread; results and
        // doFinally are delivered on the main thread.
        mModel.clockIn(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, and the null check keeps
                    // stopLoading from being called once the view reference is null.
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    // BaseObserver is used raw, so onNext receives Object and casts it to the type
                    // that the matching ClockInApi call returns.
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultData) o);
                    }

                    public void handleResult(ResultData courseResultData) {
                        // A response can arrive without a transport error yet report failure; in
                        // that case its error message is shown instead of the result.
                        if (courseResultData.isSuccess()) {
                            mRootView.showClockInResult(count, total);
                        } else {
                            mRootView.showMessage(courseResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // Without a resultData, the generic message_fail string is shown.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.hostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Clocks in the students in qo's studentIdList for the schedule held in qo.
     */
    public void clockInStudents(StudentCockInQo qo, String scheduleId) {
        String companyId = DataHelper.getStringSF(mRootView.hostActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.studentClockIn(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultData) o);
                    }

                    public void handleResult(ResultData courseResultData) {
                        if (courseResultData.isSuccess()) {
                            // Reports "1" as the count and the number of students as the total.
                            // getStudentIdList never returns null, so an unset list gives 0
                            // instead of throwing.
                            mRootView.showClockInResult("1", qo.getStudentIdList().size());
                        } else {
                            mRootView.showMessage(courseResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.hostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Requests the stored company's course list with no other filter; a new qo is built on each
     * call, so no paging state is kept.
     */
    public void loadCourses() {
        final ClockInCourseListQo qo = new ClockInCourseListQo();
        String companyId = DataHelper.getStringSF(mRootView.hostActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.queryCourses(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleCourses((PageData<ClockInCourseEntity>) o);
                    }

                    public void handleCourses(PageData<ClockInCourseEntity> courseResultData) {
                        if (courseResultData.isSuccess()) {
                            mRootView.showCourses(courseResultData);
                        } else {
                            mRootView.showMessage(courseResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.hostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Network failures are reported through showErrorMessage with the host
                        // activity.
                        showErrorMessage(mRootView.hostActivity());
                    }
                });

    }

    /**
     * refresh, scheduleId and courseName are not sent to the server. They are handed back to
     * showStudents along with the returned list.
     */
    public void loadStudents(final boolean refresh, final String scheduleId, final String courseName, String classId) {
        ClockInStudentListQo qo = new ClockInStudentListQo();
        qo.setClassId(classId);
        qo.setScheduleId(scheduleId);

        mModel.queryStudents(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleStudents((PageData<ClockInClassStudentEntity>) o);
                    }

                    public void handleStudents(PageData<ClockInClassStudentEntity> entityResultData) {
                        if (entityResultData.isSuccess()) {
                            mRootView.showStudents(refresh, scheduleId, courseName, entityResultData);
                        } else {
                            mRootView.showMessage(entityResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.hostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Adds nothing to BasePresenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
