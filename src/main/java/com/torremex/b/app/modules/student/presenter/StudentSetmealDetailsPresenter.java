/*
 * Drives a student setmeal card details screen: each public method builds a query object, adds the
 * company id stored on the device where the request takes one, and calls one request on the shared
 * Model. Every request runs on an io thread, usually shows the view's loading indicator on
 * subscription, and delivers its ResultData on the main thread. Success maps to a view callback
 * and failure to showMessage. Most changing actions then reload the card with loadCardDetail(id,
 * false), and that reload's doFinally stops the spinner the action opened. The only state is the
 * model and view inherited from BasePresenter.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.app.modules.student.contract.StudentCardContract;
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
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Declares no fields of its own; every method works through the inherited mModel and mRootView.
 * The view therefore has to be attached before any public method is called, because each one reads
 * mRootView synchronously.
 */
public class StudentSetmealDetailsPresenter extends BasePresenter<StudentCardContract.Model, StudentCardContract.View> {

    public StudentSetmealDetailsPresenter(StudentCardContract.Model model, StudentCardContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the card detail and the course list in one go for the first screen load, with a
     * single loading indicator covering both requests.
     */
    public void loadSetmealDetails(String stuGroupId) {

        StudentCardParamQo orderListParamQo = new StudentCardParamQo();
        // Read through DataHelper under the key COMPANY_ID. When the value is null, the query
        // simply goes out without a company id instead of failing.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            orderListParamQo.setCompanyId(companyId);
        }
        orderListParamQo.setStuGroupId(stuGroupId);
        Observable obsForCardDetails = mModel.loadCardDetail(orderListParamQo);

        // The course query carries only the company id, so the course list is not narrowed by
        // stuGroupId.
        CourseQo courseQo = new CourseQo();
        if (companyId != null) {
            courseQo.setCompanyId(companyId);
        }
        Observable obsForCourses = mModel.loadCourses(courseQo);
        // merge subscribes to both sources and forwards each result as it arrives. onNext
        // therefore sees items of two different types and must not depend on their order. An error
        // from either source ends the whole merged stream.
        Observable<Object> merge = Observable.merge(obsForCardDetails, obsForCourses);
        // The first subscribeOn runs the requests on an io thread. The second, placed after
        // doOnSubscribe, makes showLoadingForDetails run on the main thread, and observeOn brings
        // results back there. doFinally hides the spinner once, after the merged stream completes,
        // fails or is disposed.
        merge.subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingForDetails)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForDetails)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        // A PageData is a ResultData too, so only a ResultData that is not a page
                        // is the card detail; the page is the course list.
                        if (result instanceof ResultData && !(result instanceof PageData)) {
                            ResultData<StudentCardDetaileEntity> r = (ResultData) result;
                            // A failed envelope shows the server's error text instead of the card.
                            // The course result from the other source is still handled on its own.
                            if (r.isSuccess()) {
                                mRootView.showCardDetail(r.getData());
                            } else {
                                mRootView.showMessage(r.getErrMsg());
                            }
                        } else if (result instanceof PageData) {
                            PageData data = (PageData) result;
                            if (data.isSuccess()) {
                                // The whole PageData goes to the view, not only its items.
                                mRootView.showCourses(data);
                            } else {
                                mRootView.showMessage(data.getErrMsg());
                            }
                        }
                    }

                    // BaseObserver may pass null here; in that case the generic message_fail
                    // string is shown. Network errors are not overridden for this load, so
                    // BaseObserver's own handling applies.
                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Matches the Consumer of Disposable that doOnSubscribe expects; the disposable itself is not
     * used.
     */
    private void showLoadingForDetails(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally also runs when the stream is disposed, so the view is checked before stopLoading
     * is called.
     */
    private void hideLoadingForDetails() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Reloads only the card detail. isNeedLoading decides whether a spinner is shown on
     * subscription, but the spinner is stopped at the end in every case. The changing actions
     * below call this with false right after their own success, so this request closes the spinner
     * they opened.
     */
    public void loadCardDetail(String stuGroupId, boolean isNeedLoading) {

        StudentCardParamQo orderListParamQo = new StudentCardParamQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            orderListParamQo.setCompanyId(companyId);
        }
        orderListParamQo.setStuGroupId(stuGroupId);
        mModel.loadCardDetail(orderListParamQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(isNeedLoading, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingIfShown)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object result) {
                        // The whole emission is treated as one ResultData envelope. handleResult
                        // is a plain method of this anonymous observer, not an override.
                        handleResult((ResultData<StudentCardDetaileEntity>) result);
                    }

                    public void handleResult(ResultData<StudentCardDetaileEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.showCardDetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(result.getErrMsg());
                    }

                    // Unlike the merged load, a network failure here shows the generic error
                    // through showErrorMessage for the activity.
                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * Example: loadCardDetail(id, true) shows the spinner, while loadCardDetail(id, false) leaves
     * any spinner already on screen as it is until the request ends.
     */
    private void showLoadingIfNeeded(boolean isNeedLoading, Disposable disposable) throws Exception {
        if (isNeedLoading) {
            mRootView.showLoading();
        }
    }

    /**
     * This does not track whether a spinner was shown. With a view present it calls stopLoading
     * every time, and that is what closes a spinner opened by addCourse, stopCard and similar
     * actions before their reload.
     */
    private void hideLoadingIfShown() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Sends the add-course request with the caller's own query object. The company id is written
     * into that object in place, and the same object is later passed back to the view when the
     * server answers with code 106.
     */
    public void addCourse(SetmealAddCourseQo addCourseQo) {

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            addCourseQo.setCompanyId(companyId);
        }

        // There is no doFinally here. On success the spinner from showLoadingForAddCourse stays up
        // until the reload ends, and each failure handler below stops it itself.
        mModel.addCourse(addCourseQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForAddCourse(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultData) result);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.showAddSuccess();
                            // Passing false keeps a single spinner. Trace: showLoading on
                            // subscribe, success, showAddSuccess, a reload that shows nothing new,
                            // the reload ends, then stopLoading in hideLoadingIfShown.
                            loadCardDetail(addCourseQo.getStuGroupId(), false);
                        } else {
                            // Error code 106 gets its own view callback with the original query
                            // and the server message; any other code only shows the message. Both
                            // branches stop the spinner first because no reload follows a failure.
                            if (result.getErrCode() == 106) {
                                if (mRootView != null) {
                                    mRootView.stopLoading();
                                }
                                mRootView.showAddCourseResult(addCourseQo, result.getErrMsg());
                            } else {
                                if (mRootView != null) {
                                    mRootView.stopLoading();
                                }
                                mRootView.showMessage(result.getErrMsg());
                            }
                        }
                    }

                    // Shows the message first and then stops the spinner. A null result falls back
                    // to message_fail.
                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                    }

                    // Stops the spinner, then shows the generic error for the activity.
                    @Override
                    protected void handleNetworkError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForAddCourse(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Calls the model's previewChangeClass, not its changeClass, and sends the query as given with
     * no company id added. Success shows showShiftChangeSuccess and reloads; code 106 goes to
     * showChangeClassResult together with the query.
     */
    public void changeClass(SetmealChangeClassQo changeClassQo) {
        mModel.previewChangeClass(changeClassQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForChangeClass(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultData) result);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.showShiftChangeSuccess();
                            // Same spinner hand-off as addCourse: the reload's doFinally closes
                            // the spinner opened on subscription.
                            loadCardDetail(changeClassQo.getStuGroupId(), false);
                        } else {
                            if (result.getErrCode() == 106) {
                                if (mRootView != null) {
                                    mRootView.stopLoading();
                                }
                                mRootView.showChangeClassResult(changeClassQo, result.getErrMsg());
                            } else {
                                if (mRootView != null) {
                                    mRootView.stopLoading();
                                }
                                mRootView.showMessage(result.getErrMsg());
                            }
                        }
                    }

                    // Here the spinner is stopped before the message is shown, the reverse of
                    // addCourse; the user sees the same result either way.
                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForChangeClass(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Sends the same SetmealChangeClassQo type through the model's changeClass request, again
     * without a company id. Success shows showSelectClassSuccess and runs a silent reload; code
     * 106 goes to showPreviewResult.
     */
    public void transferClass(SetmealChangeClassQo changeClassQo) {
        mModel.changeClass(changeClassQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForTransfer(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultData) result);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.showSelectClassSuccess();
                            loadCardDetail(changeClassQo.getStuGroupId(), false);
                        } else {
                            if (result.getErrCode() == 106) {
                                if (mRootView != null) {
                                    mRootView.stopLoading();
                                }
                                // The query object travels back with the message so the view can
                                // act on the same selection again.
                                mRootView.showPreviewResult(changeClassQo, result.getErrMsg());
                            } else {
                                if (mRootView != null) {
                                    mRootView.stopLoading();
                                }
                                mRootView.showMessage(result.getErrMsg());
                            }
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForTransfer(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Follows the same pattern as transferClass for SetmealChangeCourseQo. No company id is added,
     * success shows showClassChangeSuccess and reloads, and code 106 goes to
     * showChangeCourseResult.
     */
    public void changeCourse(SetmealChangeCourseQo changeCourseQo) {
        mModel.changeCourse(changeCourseQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForChangeCourse(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultData) result);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.showClassChangeSuccess();
                            // The reload reads stuGroupId from the query that was just sent, so it
                            // refreshes the same card.
                            loadCardDetail(changeCourseQo.getStuGroupId(), false);
                        } else {
                            if (result.getErrCode() == 106) {
                                if (mRootView != null) {
                                    mRootView.stopLoading();
                                }
                                mRootView.showChangeCourseResult(changeCourseQo, result.getErrMsg());
                            } else {
                                if (mRootView != null) {
                                    mRootView.stopLoading();
                                }
                                mRootView.showMessage(result.getErrMsg());
                            }
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForChangeCourse(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Only studentId goes into the request; stuGroupId is used only to reload the card after
     * success. There is no 106 branch here, so every failed envelope just shows its message.
     */
    public void deleteSetmeal(String studentId, String stuGroupId) {
        SetmealDelQo qo = new SetmealDelQo();
        qo.setStudentId(studentId);
        mModel.deleteSetmeal(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForDelete(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(StudentSetmealDetailsPresenter::finishDelete)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultData) result);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.showWithdrawSuccess();
                            // The reload passes false, so it is the one that ends the spinner from
                            // showLoadingForDelete; the finishDelete step in doFinally stops
                            // nothing.
                            loadCardDetail(stuGroupId, false);
                        } else {
                            if (mRootView != null) {
                                mRootView.stopLoading();
                            }
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForDelete(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private static void finishDelete() throws Exception {
    }

    /**
     * refund is sent as given, together with stuGroupId and the stored company id. No special
     * error code is handled, and every failure path stops the spinner before or after the message.
     */
    public void closeCard(String refund, String stuGroupId) {
        SetmealCloseCardQo closeCardQo = new SetmealCloseCardQo();
        closeCardQo.setStuGroupId(stuGroupId);
        closeCardQo.setRefund(refund);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            closeCardQo.setCompanyId(companyId);
        }
        mModel.closeCard(closeCardQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForClose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(StudentSetmealDetailsPresenter::finishCloseCard)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultData) result);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.showCardWithdrawSuccess();
                            // A silent reload, which also ends the spinner opened by
                            // showLoadingForClose.
                            loadCardDetail(stuGroupId, false);
                        } else {
                            if (mRootView != null) {
                                mRootView.stopLoading();
                            }
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForClose(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private static void finishCloseCard() throws Exception {
    }

    /**
     * Unlike the other changing actions, this one stops the spinner in doFinally on every outcome
     * and does not reload on success. After showDeleteCardSuccess the view decides what to show
     * next.
     */
    public void deleteCard(String stuGroupId) {
        SetmealDelCardQo delCardQo = new SetmealDelCardQo();
        delCardQo.setStuGroupId(stuGroupId);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            delCardQo.setCompanyId(companyId);
        }
        mModel.deleteCard(delCardQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForDeleteCard(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForDeleteCard)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultData) result);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.showDeleteCardSuccess();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    // No stopLoading here, because hideLoadingForDeleteCard already runs in
                    // doFinally once the stream ends.
                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForDeleteCard(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForDeleteCard() throws Exception {
        mRootView.stopLoading();
    }

    /**
     * The reason is not part of the request. It reaches the view only on success, through
     * showStopCardSuccess, together with the two dates.
     */
    public void stopCard(String endDate, String startDate, String stuGroupId, String reason) {
        SetmealStopCardQo stopCardQo = new SetmealStopCardQo();
        stopCardQo.setStuGroupId(stuGroupId);
        stopCardQo.setEndDate(endDate);
        stopCardQo.setStartDate(startDate);
        // A null company id leaves the field unset, the same as in the other requests.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            stopCardQo.setCompanyId(companyId);
        }
        // Both dates are passed through as given, with no parsing or order check. They are also
        // echoed to showStopCardSuccess on success.
        mModel.stopCard(stopCardQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForStop(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(StudentSetmealDetailsPresenter::finishStopCard)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultData) result);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            // endDate is passed before startDate, matching this method's own
                            // parameter order. The reason comes from the method argument, not from
                            // the response.
                            mRootView.showStopCardSuccess(endDate, startDate, reason);
                            // A silent reload that closes the spinner opened by
                            // showLoadingForStop.
                            loadCardDetail(stuGroupId, false);
                        } else {
                            if (mRootView != null) {
                                mRootView.stopLoading();
                            }
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForStop(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private static void finishStopCard() throws Exception {
    }

    /**
     * The cancel date is sent as given. On success the server data is shown through showCancelStopSuccess
     * and no reload follows.
     */
    public void cancelStopCard(String date, String stuGroupId) {

        SetmealCancelStopCardQo setmealCancelStopCardQo = new SetmealCancelStopCardQo();
        setmealCancelStopCardQo.setStuGroupId(stuGroupId);
        setmealCancelStopCardQo.setCancelDate(date);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            setmealCancelStopCardQo.setCompanyId(companyId);
        }
        // doFinally stops the spinner on every outcome, so none of the handlers below call
        // stopLoading.
        mModel.cancelStopCard(setmealCancelStopCardQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForCancel(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForCancel)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultData) result);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            // String concatenation turns the payload into text: a null data field
                            // becomes the text null, and any object is shown through its toString.
                            mRootView.showCancelStopSuccess("" + result.getData());
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // Failures only show a message; the spinner is left to
                        // hideLoadingForCancel in doFinally.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingForCancel(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForCancel() throws Exception {
        mRootView.stopLoading();
    }
}
