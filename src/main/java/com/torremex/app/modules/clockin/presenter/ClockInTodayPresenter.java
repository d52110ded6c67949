/*
 * Fetches one schedule's clock-in data for today and hands it to the view. getClockInToday wraps
 * the schedule id in a query object and runs the model's queryToday on an IO thread. It shows a
 * loading indicator when the request starts and hides it when the stream ends. The response then
 * goes either to showToday or, as text, to the view's message display.
 */
package com.torremex.app.modules.clockin.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.clockin.contract.ClockInTodayContract;
import com.torremex.b.app.modules.clockin.model.entity.ClockInTodayEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInTodayQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>描述：考勤打卡1presenter</p>
 */
@ActivityScope
public class ClockInTodayPresenter extends BasePresenter<ClockInTodayContract.Model, ClockInTodayContract.View> {

    public ClockInTodayPresenter(ClockInTodayContract.Model model, ClockInTodayContract.View rootView) {
        super(model, rootView);
    }

    public void getClockInToday(String scheduleId){

        ClockInTodayQo qo = new ClockInTodayQo();
        // The id is copied in without a check, so a null schedule id reaches the model unchanged.
        qo.setScheduleId(scheduleId);

        // The first subscribeOn moves the request onto the IO pool. The later subscribeOn makes
        // doOnSubscribe, and so showLoading, run on the main thread. observeOn brings results back
        // to the main thread for the view.
        mModel.queryToday(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.<ResultData<ClockInTodayEntity>>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<ClockInTodayEntity>>(this){

                    @Override
                    public void onNext(ResultData<ClockInTodayEntity> result) {
                        handleResult(result);
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        // A null error result falls back to the message_fail string resource;
                        // otherwise the server's error text is shown.
                        if(result == null){
                            mRootView.showMessage(mRootView.hostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.hostActivity());
                    }

                    public void handleResult(ResultData<ClockInTodayEntity> result){

                        // A delivered response can still carry a failure flag. On success the
                        // whole ResultData goes to showToday; otherwise its errMsg is shown.
                        if(result.isSuccess()){
                            mRootView.showToday(result);

                        }else{
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });
    }

    /**
     * The Disposable argument only fits the doOnSubscribe callback and is ignored.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // doFinally also fires on disposal, when the view may already be null, so this check keeps
        // stopLoading from being called on it.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
