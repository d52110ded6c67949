/*
 * Backs the mobile-number clock-in screen. queryStudent looks up clock-in data by phone number and
 * date for the stored company, and submitClockIn sends the selected schedules as a mobile
 * clock-in. Both use the same pipeline: the request runs on an io thread, the loader shows on the
 * UI thread at subscribe and hides in doFinally when the view is still present, and delivery is
 * bound to the view's lifecycle. Success goes to showQueryResult or showClockInResult. Every
 * failure ends in a message, and a query the server reports as failed also calls onQueryFailed.
 */
package com.torremex.app.modules.clockin.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.clockin.contract.ClockInQueryContract;
import com.torremex.b.app.modules.clockin.model.entity.ClockInQueryEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInMobileQueryQo;
import com.torremex.b.app.modules.clockin.model.entity.qo.StudentMobileCockInQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class ClockInSelectQueryPresenter extends BasePresenter<ClockInQueryContract.Model, ClockInQueryContract.View> {

    public ClockInSelectQueryPresenter(ClockInQueryContract.Model model, ClockInQueryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends qo as the caller built it, with no company id added.
     */
    public void submitClockIn(StudentMobileCockInQo qo, final String createDate, final String clockTime) {
        // Example: three schedule ids give "3", and a null list gives "0"; the count is fixed
        // before the request, so the result matches what was sent.
        final String count = qo.getScheduleIdList() != null? String.valueOf(qo.getScheduleIdList().size()) : "0";
        mModel.mobileClockIn(qo)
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

                    public void handleResult(ResultData planResultData) {
                        if (planResultData.isSuccess()) {
                            // clockTime, supplied by the caller, is shown together with the count.
                            mRootView.showClockInResult(count, clockTime);
                        } else {
                            mRootView.showMessage(planResultData.getErrMsg());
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
                        showErrorMessage(mRootView.hostActivity());
                    }
                });

    }

    /**
     * mobile is final so the success handler can pass it back to the view with the result.
     */
    public void queryStudent(final String mobile, String createDate) {
        final ClockInMobileQueryQo qo = new ClockInMobileQueryQo();
        qo.setMobile(mobile);
        qo.setCreateDate(createDate);
        String companyId = DataHelper.getStringSF(mRootView.hostActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // The query object is freshly built on each call, so repeated lookups share no state.
        mModel.queryClockIn(qo)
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
                        handleResult((ResultData<ClockInQueryEntity>) o);
                    }

                    public void handleResult(ResultData<ClockInQueryEntity> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.showQueryResult(resultData, mobile);
                        } else {
                            mRootView.onQueryFailed();
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // Without an error body, the generic message_fail string is shown.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.hostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.hostActivity());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
