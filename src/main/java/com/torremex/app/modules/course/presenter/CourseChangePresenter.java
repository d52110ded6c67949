/*
 * Presenter for moving a scheduled course: it first loads initial data for a schedule and date,
 * then submits the chosen change. Both calls run the model request on the io scheduler and show
 * loading on the main thread before it starts. They hand results to the CourseChangeView on the
 * main thread and stop loading when the stream ends. Failed replies, HTTP errors and network
 * errors each end as a message on the view.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.CourseChangeContract;
import com.torremex.b.app.modules.course.model.entity.qo.CourseChangeInitQo;
import com.torremex.b.app.modules.course.model.entity.qo.CourseChangeQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @annotation 调课Presenter
 */
@ActivityScope
public class CourseChangePresenter extends BasePresenter<CourseChangeContract.CourseChangeModel2, CourseChangeContract.CourseChangeView> {

    public CourseChangePresenter(CourseChangeContract.CourseChangeModel2 model, CourseChangeContract.CourseChangeView view) {
        super(model, view);
    }

    /**
     * Builds the init query from scheduleDate and scheduleId only; unlike submitChange, it sends
     * no company id.
     */
    public void loadChangeInit(String scheduleDate, String scheduleId) {
        final CourseChangeInitQo qo = new CourseChangeInitQo();
        qo.setScheduleDate(scheduleDate);
        qo.setScheduleId(scheduleId);
        // The second subscribeOn comes after doOnSubscribe, so showInitLoading runs on the main
        // thread while the request itself stays on io.
        mModel.fetchCourseChangeInit(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showInitLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingIfAttached())
                .compose(RxLifecycleUtils.<ResultData>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData qresp) {
                        handleResult(qresp);
                    }

                    public void handleResult(ResultData resp) {
                        if (resp.isSuccess()) {
                            // On success the view gets the whole ResultData.
                            mRootView.showCourseChangeInit(resp);
                        } else {
                            mRootView.showMessage(resp.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resp) {
                        // With no response to read, the message_fail string resource is shown.
                        if (resp == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resp.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showInitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    // 一定要关注当前presenter的退出情况
    private void hideLoadingIfAttached() throws Exception {
        // doFinally runs on completion, error or disposal, possibly after the view is detached, so
        // a null view skips stopLoading.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * When a company id is stored, it is set directly on the caller's qo, so the caller's object
     * is changed; the same qo is read again on success.
     */
    public void submitChange(CourseChangeQo qo) {
        final String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        mModel.changeCourse(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.<ResultData<String>>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<String>>(this) {

                    @Override
                    public void onNext(ResultData<String> qresp) {
                        handleResult(qresp);
                    }

                    public void handleResult(ResultData<String> resp) {
                        if (resp.isSuccess()) {
                            // Passes the returned string together with the requested new schedule
                            // date, read back from qo, so the view gets both.
                            mRootView.showChangeSuccess(resp.getData(), qo.getNewScheduleDate());
                        } else {
                            mRootView.showMessage(resp.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resp) {
                        // A null response falls back to the generic message_fail text.
                        if (resp == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resp.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // Network failures show the shared error message instead of a server
                        // errMsg.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showSubmitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    // 一定要关注当前presenter的退出情况
    private void hideLoading() throws Exception {
        // Same null guard as hideLoadingIfAttached, used by the submit stream.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}
