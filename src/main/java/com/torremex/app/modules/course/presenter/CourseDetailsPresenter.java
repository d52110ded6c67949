/*
 * Drives a course detail screen. Each public method builds a query object, sends it through the
 * injected model and reports the result to the view. Every request uses the same Rx chain: the
 * call is subscribed on an IO thread, the loading indicator goes up on the main thread when it
 * starts, results come back on the main thread, and the chain is bound to the view's lifecycle.
 * The company ID is read from shared preferences on every call and added to the query when it is
 * present. Each write request (cancel, stop, reschedule, add students, edit attendance) calls
 * loadDaokeDetail again on success, and that reload's doFinally ends with stopLoading.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.DaokeDetailContract;
import com.torremex.b.app.modules.course.model.entity.DaokeDetailEntity;
import com.torremex.b.app.modules.course.model.entity.qo.AddCourseClassStudentQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseDetailsRecoverChangeQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseDetailsRecoverStopQo;
import com.torremex.b.app.modules.course.model.entity.qo.DaokeDetailQo;
import com.torremex.b.app.modules.course.model.entity.qo.EditStudentClockQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 大课详情 相关
 * </pre>
 */
@ActivityScope
public class CourseDetailsPresenter extends BasePresenter<DaokeDetailContract.DaokeDetailModel, DaokeDetailContract.DaokeDetailView> {

    /**
     * The model and view go to BasePresenter and are used below as mModel and mRootView. Every
     * public method reads mRootView.getActivity() right away, so the view must be set whenever a
     * method is called.
     */
    public CourseDetailsPresenter(DaokeDetailContract.DaokeDetailModel model, DaokeDetailContract.DaokeDetailView rootView) {
        super(model, rootView);
    }


    /**
     * 发送加载大课详情请求
     */
    public void loadDaokeDetail(boolean showLoading, String scheduleId, String scheduleDate) {
        // scheduleId and scheduleDate go into the query unchanged; this method does not check
        // them, so null or empty values are sent as they are.
        DaokeDetailQo qo = new DaokeDetailQo();

        // The company ID is stored in shared preferences under the key COMPANY_ID. When nothing is
        // stored, the setter is skipped and the query keeps its initial company value.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setScheduDate(scheduleDate);
        qo.setScheduleId(scheduleId);

        // The first subscribeOn runs the network call on the IO pool. The later
        // subscribeOn(mainThread) makes the doOnSubscribe callback above it run on the UI thread,
        // so showLoading touches views from that thread. observeOn then brings every result and
        // error back to the main thread.
        mModel.fetchDaokeDetail(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Every reload started from inside this class passes false, because the
                    // request that started it has already raised its own indicator.
                    if (showLoading) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal. The null check covers a
                    // view that was cleared before then. This stopLoading also ends the indicator
                    // raised by whichever write request started the reload.
                    if (mRootView == null) return;
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<DaokeDetailEntity>>(this) {
                    @Override
                    public void onNext(ResultData<DaokeDetailEntity> response) {
                        handleResult(response);
                    }

                    // Called only from onNext. A reply whose isSuccess is false still arrives
                    // here, so its own error text is shown and nothing is rendered.
                    public void handleResult(ResultData<DaokeDetailEntity> response) {
                        if (response.isSuccess()) {
                            // The view receives the whole ResultData wrapper, not only the entity.
                            mRootView.showDaokeDetail(response);

                        } else {
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }

                    // A null error falls back to the localized message_fail string; otherwise the
                    // message carried by the error is shown.
                    @Override
                    protected void handleHttpError(ResultData error) {
                        if (error == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(error.getErrMsg());
                        }
                    }

                    // Network failures go to showErrorMessage with the current activity; the
                    // Throwable itself is not read.
                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * 大课取消(停课)
     */
    public void cancelCourseRecover(String scheduleDate, String scheduleId) {
        // Cancel and stop build the same CourseDetailsRecoverStopQo in the same way. They differ
        // in the model call (confirmRecoverStop here, recoverStop below) and in what the view is
        // told on success.
        CourseDetailsRecoverStopQo qo = new CourseDetailsRecoverStopQo();

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setScheduDate(scheduleDate);
        qo.setScheduleId(scheduleId);

        // The observer is typed with the raw ResultData, so on success no payload is read; only
        // isSuccess and the error text are used.
        mModel.confirmRecoverStop(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // An RxJava 2 Consumer may throw checked exceptions, which is why the helper
                    // can declare throws Exception and still be called from this lambda.
                    showCancelLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // hideCancelLoading has no body. The indicator raised at subscribe time is
                    // cleared by the callbacks below or by the reload's doFinally.
                    hideCancelLoading();
                })//在Rxjava2中，它是在订阅者发送出事件完成和发送出异常时执行的。
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity生命周期同步
                .subscribe(new BaseObserver<ResultData>(this) {
                    //2.请求返回后的通知是在ui线程
                    @Override
                    public void onNext(ResultData response) {
                        handleResult(response);
                    }

                    public void handleResult(ResultData response) {
                        if (response.isSuccess()) {
                            // finishPage is called first, and then the same session is reloaded
                            // with showLoading false.
                            mRootView.finishPage();
                            // 大课取消（停课）成功 ,刷新课程详情数据
                            loadDaokeDetail(false, scheduleId, scheduleDate);

                        } else {
                            // Each failure branch stops the indicator itself, since the doFinally
                            // of this chain does not. It returns early when the view has been
                            // cleared.
                            if (mRootView == null) return;
                            mRootView.stopLoading();
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }

                    // This handler follows the same rules as in loadDaokeDetail, plus the early
                    // return and stopLoading described above.
                    @Override
                    protected void handleHttpError(ResultData error) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        if (error == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(error.getErrMsg());
                        }
                    }

                    //3.网络错误,三个之间互斥，请求完成后不会调用
                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * The disposable argument is not read; the only effect is to raise the view's loading
     * indicator.
     */
    private void showCancelLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Static and empty, so the doFinally step of the cancel request does nothing to the view.
     */
    private static void hideCancelLoading() throws Exception {
    }


    /**
     * 大课停课
     */
    public void stopCourseRecover(String scheduleDate, String scheduleId) {
        // Same query type and fields as cancelCourseRecover. Only the model method and the success
        // callback differ.
        CourseDetailsRecoverStopQo qo = new CourseDetailsRecoverStopQo();

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setScheduDate(scheduleDate);
        qo.setScheduleId(scheduleId);

        // Same thread and lifecycle setup as loadDaokeDetail. The loading helpers are called from
        // inside lambdas, which may throw.
        mModel.recoverStop(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showStopLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideStopLoading();
                })//在Rxjava2中，它是在订阅者发送出事件完成和发送出异常时执行的。
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity生命周期同步
                .subscribe(new BaseObserver<ResultData>(this) {
                    //2.请求返回后的通知是在ui线程
                    @Override
                    public void onNext(ResultData response) {
                        handleResult(response);
                    }

                    public void handleResult(ResultData response) {
                        if (response.isSuccess()) {
                            // 大课停课成功
                            mRootView.onCancelSuspensionSuccess();//显示加载中
                            // After the view is notified, the same session is reloaded quietly.
                            // That reload's doFinally ends the indicator raised by
                            // showStopLoading.
                            loadDaokeDetail(false, scheduleId, scheduleDate);

                        } else {
                            if (mRootView == null) return;
                            mRootView.stopLoading();
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData error) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        if (error == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(error.getErrMsg());
                        }
                    }

                    //3.网络错误,三个之间互斥，请求完成后不会调用
                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * Raises the indicator for the stop request; the disposable is not read.
     */
    private void showStopLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Empty like the other hide helpers; failure branches and the reload clear the indicator
     * instead.
     */
    private static void hideStopLoading() throws Exception {
    }


    /**
     * 大课调课
     */
    public void recoverChangeCourse(String scheduleDate, String scheduleId) {
        // The ID and date passed in name the session being moved. On success the reply names the
        // session it moved to.
        CourseDetailsRecoverChangeQo qo = new CourseDetailsRecoverChangeQo();

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setScheduleDate(scheduleDate);
        qo.setScheduleId(scheduleId);

        mModel.recoverChange(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showChangeLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideChangeLoading();
                })//在Rxjava2中，它是在订阅者发送出事件完成和发送出异常时执行的。
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity生命周期同步
                .subscribe(new BaseObserver<ResultData>(this) {
                    //2.请求返回后的通知是在ui线程
                    @Override
                    public void onNext(ResultData response) {
                        handleResult(response);
                    }

                    public void handleResult(ResultData response) {
                        if (response.isSuccess()) {

                            // 返回新的大课的 scheduleId,scheduDate  （以逗号分割）
                            String res = (String) response.getData();
                            // These locals shadow the method parameters, so the follow-up reload
                            // targets the new session. For a reply of "A,B", split gives two
                            // parts, so scheduleId becomes A and scheduleDate becomes B. A reply
                            // with no comma, or with more than one, gives a length other than 2
                            // and leaves both null, and those nulls are what go to showResult and
                            // the reload.
                            String scheduleId = null;
                            String scheduleDate = null;
                            int length = res.split(",").length;
                            if (length == 2) {
                                scheduleId = res.split(",")[0];
                                scheduleDate = res.split(",")[1];
                            }
                            // The view gets the new pair before the details for the new session
                            // are requested.
                            mRootView.showResult(scheduleId, scheduleDate);
                            // 大课调课 成功 ,刷新 新大课的 课程详情数据
                            loadDaokeDetail(false, scheduleId, scheduleDate);// 加载大课详情

                        } else {
                            // A rejected reschedule keeps the old session on screen; only the
                            // indicator is stopped and the error text is shown.
                            if (mRootView == null) return;
                            mRootView.stopLoading();
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData error) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        if (error == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(error.getErrMsg());
                        }
                    }

                    //3.网络错误,三个之间互斥，请求完成后不会调用
                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * Raises the indicator for the reschedule request; the disposable is not read.
     */
    private void showChangeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Empty, so the reschedule chain's doFinally has no effect on the view.
     */
    private static void hideChangeLoading() throws Exception {
    }


    /**
     * 新增大课学生
     */
    public void addCourseClassStudents(String scheduleDate, String scheduleId, ArrayList<String> userIds) {
        // One request adds all of the given users to the session.
        AddCourseClassStudentQo qo = new AddCourseClassStudentQo();

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setScheduDate(scheduleDate);
        qo.setScheduleId(scheduleId);
        // userIds goes into the query without any check here; this method does not filter out an
        // empty or null list.
        qo.setUserIdList(userIds);

        // Same thread and lifecycle setup as the other requests; the result is handled only as
        // success or failure.
        mModel.addClassStudents(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showAddStudentLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideAddStudentLoading();
                })//在Rxjava2中，它是在订阅者发送出事件完成和发送出异常时执行的。
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity生命周期同步
                .subscribe(new BaseObserver<ResultData>(this) {
                    //2.请求返回后的通知是在ui线程
                    @Override
                    public void onNext(ResultData response) {
                        handleResult(response);
                    }

                    public void handleResult(ResultData response) {
                        if (response.isSuccess()) {
                            // 新增大课学生成功
                            mRootView.hideLoading();

                            // scheduleId and scheduleDate are the method's own parameters, so the
                            // session that was just changed is reloaded.
                            loadDaokeDetail(false, scheduleId, scheduleDate);// 加载大课详情
                        } else {
                            if (mRootView == null) return;
                            mRootView.stopLoading();
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData error) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        if (error == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(error.getErrMsg());
                        }
                    }

                    //3.网络错误,三个之间互斥，请求完成后不会调用
                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * Raises the indicator for the add-students request.
     */
    private void showAddStudentLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Empty, so the add-students chain's doFinally has no effect on the view.
     */
    private static void hideAddStudentLoading() throws Exception {
    }

    /**
     * 大课到课离开状态编辑
     */
    public void editStudentClock(String scheduleDate, String scheduleId, String studentId, String type, String useClock) {
        // type and useClock pass through as strings. Their allowed values are not checked here,
        // and type is also given back to the view on success.
        EditStudentClockQo qo = new EditStudentClockQo();

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setScheduleDate(scheduleDate);
        qo.setScheduleId(scheduleId);
        qo.setStudentId(studentId);
        qo.setType(type);
        qo.setUseClock(useClock);


        // Same thread and lifecycle setup as the other write requests.
        mModel.editStudentClock(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showEditClockLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideEditClockLoading();
                })//在Rxjava2中，它是在订阅者发送出事件完成和发送出异常时执行的。
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity生命周期同步
                .subscribe(new BaseObserver<ResultData>(this) {
                    //2.请求返回后的通知是在ui线程
                    @Override
                    public void onNext(ResultData response) {
                        handleResult(response);
                    }

                    public void handleResult(ResultData response) {
                        if (response.isSuccess()) {
                            // 出勤离开编辑成功 刷新列表
                            mRootView.onDataChanged(type);// 状态 离开还是出勤
                            // Runs after onDataChanged, with the method's own scheduleId and
                            // scheduleDate, so the same session is fetched again quietly.
                            loadDaokeDetail(false, scheduleId, scheduleDate);
                        } else {
                            // On failure the view is not told which edit failed; only the
                            // indicator is stopped and the message is shown.
                            if (mRootView == null) return;
                            mRootView.stopLoading();
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData error) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        if (error == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(error.getErrMsg());
                        }
                    }

                    //3.网络错误,三个之间互斥，请求完成后不会调用
                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * Raises the indicator for the attendance edit; the disposable is not read.
     */
    private void showEditClockLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Empty, so the attendance edit's doFinally has no effect on the view; the callbacks and the
     * reload clear the indicator.
     */
    private static void hideEditClockLoading() throws Exception {
    }
}
