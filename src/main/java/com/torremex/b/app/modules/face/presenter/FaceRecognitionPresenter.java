/*
 * Drives the face clock-in screen. loadSchedule fetches a lesson's clock-in state and passes it to
 * showSchedule. clockIn sends a scanned face and, on success, calls showClockInRecords and then
 * onClockInSuccess, whose screen reloads the lesson through loadSchedule again. Both requests take
 * the company id stored under COMPANY_ID through the host activity, run on an io thread and
 * deliver results on the main thread. Only clockIn shows a loading dialog and overrides HTTP error
 * handling.
 */
package com.torremex.b.app.modules.face.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.face.contract.FaceClockContract;
import com.torremex.b.app.modules.face.entity.FaceClockInEntity;
import com.torremex.b.app.modules.face.entity.ScheduleClockEntity;
import com.torremex.b.app.modules.face.entity.qo.FaceClockInQo;
import com.torremex.b.app.modules.face.entity.qo.ScheduleClockQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Face clock-in for one lesson: reads the lesson's clock-in state, and clocks in the face a scan
 * found.
 */
@ActivityScope
public class FaceRecognitionPresenter extends BasePresenter<FaceClockContract.FaceClockModel, FaceClockContract.FaceClockView> {

    public FaceRecognitionPresenter(FaceClockContract.FaceClockModel model, FaceClockContract.FaceClockView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the lesson, its student count and who has clocked in so far.
     */
    public void loadSchedule(String scheduleId) {
        ScheduleClockQo qo = new ScheduleClockQo();
        // Read on each call, so a change of company applies to the next request.
        qo.setCompanyId(DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID"));
        qo.setScheduleId(scheduleId);
        // No loading dialog here, so the reload after each clock-in runs quietly.
        mModel.scheduleClock(qo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ResultData<ScheduleClockEntity>>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<ScheduleClockEntity>>(this) {
                    @Override
                    public void onNext(ResultData<ScheduleClockEntity> result) {
                        // A success with null data also takes the error branch, so showSchedule
                        // never receives null.
                        if (result.isSuccess() && result.getData() != null) {
                            mRootView.showSchedule(result.getData());
                        } else {
                            mRootView.showError(result.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Sends the scanned face (a Base64 picture); the server finds whose face it is and clocks
     * that student in to the lesson.
     */
    public void clockIn(String scheduleId, String face) {
        FaceClockInQo qo = new FaceClockInQo();
        qo.setCompanyId(DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID"));
        qo.setScheduleId(scheduleId);
        qo.setFace(face);
        // The order of the two subscribeOn calls matters. Subscription travels upstream, so it is
        // first switched to the main thread, where doOnSubscribe shows the dialog, and then to io,
        // where the request runs.
        mModel.clockIn(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.stopLoading();
                    }
                })
                .compose(RxLifecycleUtils.<PageData<FaceClockInEntity>>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<FaceClockInEntity>>(this) {
                    @Override
                    public void onNext(PageData<FaceClockInEntity> result) {
                        // showClockInRecords runs before onClockInSuccess, so the result line is
                        // set before the lesson reload starts.
                        if (result.isSuccess()) {
                            mRootView.showClockInRecords(result);
                            mRootView.onClockInSuccess();
                        } else {
                            mRootView.showError(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // Falls back to the message_fail text when there is no result or it
                        // carries no message, so the view never gets null here.
                        mRootView.showError(resultData == null || resultData.getErrMsg() == null
                                ? mRootView.getHostActivity().getString(R.string.message_fail) : resultData.getErrMsg());
                    }
                });
    }
}
