/*
 * Drives the screen for picking timetable slots through three independent server calls. One loads
 * initial settings, one loads the selectable times for a class, room, teacher and date range, and
 * one suspends the timetable between two dates. Each call builds a query object stamped with the
 * stored company ID and runs the request on an io thread, with a loading indicator shown on the
 * main thread. Each reply goes to one view callback on success, or to showMessage on failure. The
 * three chains share only the model and the view. Each has its own pair of show/stop loading
 * helpers, and all pairs behave the same, so overlapping calls drive the same view indicator.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract;
import com.torremex.b.app.modules.timetable.model.entity.TimetableInitEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.SelectTimetableQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableStopQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SelectTimetablePresenter extends BasePresenter<TimetableSelectTimeContract.TimetableSelectTimeModel2, TimetableSelectTimeContract.TimetableSelectTimeView> {

    public SelectTimetablePresenter(TimetableSelectTimeContract.TimetableSelectTimeModel2 model, TimetableSelectTimeContract.TimetableSelectTimeView rootView) {
        super(model, rootView);
    }

    /**
     * All five arguments go into SelectTimetableQo without parsing or validation; the dates stay
     * strings exactly as the caller passed them.
     */
    public void loadTimetable(String classId, String classRoomId, String mStartDate, String mEndDate,String teacherId){
        SelectTimetableQo selectTimetableQo = new SelectTimetableQo();

        // Same COMPANY_ID lookup as the other calls; a null value leaves the query's company field
        // unset.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if( companyId != null ){
            selectTimetableQo.setCompanyId(companyId);
        }

        selectTimetableQo.setClassRoomId(classRoomId);
        selectTimetableQo.setStartDate(mStartDate);
        selectTimetableQo.setEndDate(mEndDate);
        selectTimetableQo.setTeacherId(teacherId);
        selectTimetableQo.setClassId(classId);
        // The first subscribeOn runs the request on an io thread. The second makes
        // showLoadingOnSubscribe3 run on the main thread, and observeOn delivers the reply there
        // as well, so every view call below happens on the main thread.
        mModel.loadSelectableTimes(selectTimetableQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe3)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally3)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object object) {
                        // The stream must emit a PageData for this cast to hold; a different type
                        // throws ClassCastException before the handler runs.
                        handlePageData((PageData) object);
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        // With no result object there is no server message to show, so the generic
                        // message_fail resource is used.
                        if (null == result) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    public void handlePageData(PageData<TimetableSelectTimeEntity> pageData) {
                        if (pageData.isSuccess()) {
                            // Only the page's list reaches the view through getList, whereas the
                            // teacher presenter passes the whole PageData to its view.
                            mRootView.showSelectableTimes(pageData.getList());
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // The indicator is stopped at once and the shared error text from
                        // showErrorMessage is shown; doFinally stops it again when the stream
                        // ends.
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe3(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally3() throws Exception {
        // Guards against mRootView being null when the stream finishes or is disposed after the
        // view is gone.
        if(mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Fetches the initial timetable settings using only the company ID; the payload from getData
     * goes to showTimetableInit.
     */
    public void loadInitData() {
        TimetableQo timetableQo = new TimetableQo();

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if( companyId != null ){
            timetableQo.setCompanyId(companyId);
        }

        mModel.loadTimetableInit(timetableQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe2)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally2)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object object) {
                        // Unlike loadTimetable, this stream is expected to emit a ResultData
                        // rather than a PageData; the cast fails for any other type.
                        handleInitData((ResultData) object);
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (null == result) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    public void handleInitData(ResultData<TimetableInitEntity> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.showTimetableInit(resultData.getData());
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe2(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally2() throws Exception {
        if(mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Sends a request to suspend the timetable from startDate to endDate, passing both strings
     * through unchecked. Success is reported only through onSuspendSuccess, which receives nothing
     * from the reply.
     */
    public void suspendTimetable(String startDate, String endDate) {
        TimetableStopQo timetableStopQo = new TimetableStopQo();

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if( companyId != null ){
            timetableStopQo.setCompanyId(companyId);
        }

        timetableStopQo.setStopStartDate(startDate);
        timetableStopQo.setStopEndDate(endDate);
        // Uses the unnumbered loading pair, which acts the same as the pairs numbered 2 and 3.
        mModel.stopTimetable(timetableStopQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object object) {
                        handleSuspendResult((ResultData) object);
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (null == result) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    public void handleSuspendResult(ResultData result) {
                        // A failed suspend changes nothing in the view beyond showing the server
                        // message.
                        if (result.isSuccess()) {
                            mRootView.onSuspendSuccess();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        // Same null guard as the other finally helpers, for a stream that ends after the view is
        // released.
        if(mRootView == null) return;
        mRootView.stopLoading();
    }
}
