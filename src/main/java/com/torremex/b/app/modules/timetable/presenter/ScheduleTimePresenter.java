/*
 * Manages the stored company's schedule times: loading the list, adding a start/end range,
 * deleting an entry and moving one up or down. Each is a single model request whose results are
 * handled on the main thread. Add and load are chained: a successful add triggers a reload that
 * starts no second spinner, and that reload's doFinally stops the spinner the add showed. Delete
 * and move neither start nor stop a spinner in this class. Every failure path ends in a view
 * message, either the server's errMsg or the generic message_fail string.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract;
import com.torremex.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeAddQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeDelQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeListQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.ScheduleTimeUpperQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ScheduleTimePresenter extends BasePresenter<ScheduleTimeContract.ScheduleTimeModel2, ScheduleTimeContract.ScheduleTimeView> {

    public ScheduleTimePresenter(ScheduleTimeContract.ScheduleTimeModel2 model, ScheduleTimeContract.ScheduleTimeView view) {
        super(model, view);
    }

    /**
     * Both time strings go into the request as given; neither is parsed or compared here, so an
     * end before a start reaches the server unchanged.
     */
    public void addScheduleTime(String beginTime, String endTime) {
        ScheduleTimeAddQo addQo = new ScheduleTimeAddQo();
        addQo.setStartTime(beginTime);
        addQo.setEndTime(endTime);
        // Without a stored company id, the request goes out with companyId left unset.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            addQo.setCompanyId(companyId);
        }
        // doFinally does nothing here because on success the spinner shown at subscribe must
        // outlive this request. It stays up until loadScheduleTimes(false) completes and its own
        // doFinally calls stopLoading. Each failure branch below stops the spinner directly.
        mModel.addScheduleTime(addQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(ScheduleTimePresenter::doNothing)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultData resultData) {
                        if (resultData.isSuccess()) {
                            // Passing false keeps the reload from calling showLoading again while
                            // this add's spinner is still up. Trace: the add succeeds, the reload
                            // starts silently, and showAddSuccess runs at once. Later the list
                            // arrives and the reload's hideLoading stops the spinner.
                            loadScheduleTimes(false);
                            mRootView.showAddSuccess();
                        } else {
                            // No reload follows on this path, so the spinner must be stopped here;
                            // the null check skips a view that is already gone.
                            if (mRootView == null) return;
                            mRootView.stopLoading();
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        // As in the failure branch above, no reload follows, so this handler is
                        // the only place the add's spinner is stopped.
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        // Network failures also skip the reload, so the spinner is stopped before
                        // the error message is shown.
                        if (mRootView == null) return;
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Only the entry's id is sent; the whole entity is kept for the success callback.
     */
    public void deleteScheduleTime(ScheduleTimeListEntity scheduleTime) {
        ScheduleTimeDelQo delQo = new ScheduleTimeDelQo();
        delQo.setId(scheduleTime.getId());
        // noopDelete and hideDeleteLoading leave the loading indicator untouched, so a delete runs
        // with no spinner. The two subscribeOn calls still put the request on io and the subscribe
        // hook on the main thread.
        mModel.deleteScheduleTime(delQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(ScheduleTimePresenter::noopDelete)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDeleteLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultData resultData) {
                        // The same entity that was passed in is handed back to the view's
                        // showScheduleTime; this presenter does not reload the list after a
                        // delete.
                        if (resultData.isSuccess()) {
                            mRootView.showScheduleTime(scheduleTime);
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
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
                    protected void handleNetworkError(Throwable throwable) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void hideDeleteLoading() throws Exception {
        if (mRootView == null) return;
    }

    /**
     * status is sent unchanged as the upOrDown string; this class does not check its value.
     */
    public void moveScheduleTime(String id, String status) {
        ScheduleTimeUpperQo upperQo = new ScheduleTimeUpperQo();
        upperQo.setId(id);
        upperQo.setUpOrDown(status);
        // As with delete, no spinner is shown at subscribe, and hideMoveLoading stops none.
        mModel.raiseScheduleTime(upperQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(ScheduleTimePresenter::noopSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideMoveLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultData resultData) {
                        // Success only calls the view's hideLoading; this presenter does not
                        // reload the list after a move.
                        if (resultData.isSuccess()) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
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
                    protected void handleNetworkError(Throwable throwable) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void hideMoveLoading() throws Exception {
        if (mRootView == null) return;
    }

    /**
     * showLoading only decides whether the spinner is started; hideLoading in doFinally stops it
     * either way, which is how a reload after addScheduleTime ends the add's spinner.
     */
    public void loadScheduleTimes(boolean showLoading) {
        ScheduleTimeListQo listQo = new ScheduleTimeListQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            listQo.setCompanyId(companyId);
        }
        mModel.loadScheduleTimes(listQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIf(showLoading, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<ScheduleTimeListEntity>>(this) {

                    @Override
                    public void onNext(PageData<ScheduleTimeListEntity> result) {
                        handlePageData(result);
                    }

                    public void handlePageData(PageData<ScheduleTimeListEntity> pageData) {
                        if (pageData.isSuccess()) {
                            // Only the list part of the page data is passed to the view.
                            mRootView.showScheduleTimes(pageData.getList());
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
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
                    protected void handleNetworkError(Throwable throwable) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * Runs on the main thread through the outer subscribeOn; the disposable argument is not read.
     */
    private void showLoadingIf(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading)
            mRootView.showLoading();
    }

    /**
     * Also reached after a successful add, through the reload; the null check skips a view that is
     * already gone.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Finally action for addScheduleTime, which leaves stopping the spinner to the reload or to
     * its own failure branches.
     */
    private static void doNothing() throws Exception {

    }

    /**
     * Subscribe hook for delete that shows nothing.
     */
    private static void noopDelete(Disposable disposable) throws Exception {

    }

    /**
     * Subscribe hook for move that shows nothing.
     */
    private static void noopSubscribe(Disposable disposable) throws Exception {

    }


    /**
     * Adds no cleanup beyond what the base class does.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
