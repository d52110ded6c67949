/*
 * Loads the clock-in history page by page for the host activity's company and hands each page to
 * the view, together with a flag for refresh or load-more. The only state is pageNo.
 * getClockInHistory resets or advances it before the request, overwrites it with the page number
 * the server returns on success, and steps it back by one when a load-more request fails, so the
 * next call asks for the same page again.
 */
package com.torremex.app.modules.clockin.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.clockin.contract.ClockInHistoryContract;
import com.torremex.b.app.modules.clockin.model.entity.ClockInHistoryEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInHistoryQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ClockInHistoryPresenter extends BasePresenter<ClockInHistoryContract.Model, ClockInHistoryContract.View> {

    /**
     * Last page requested or confirmed; starting at 1 means a first non-refresh call asks for page
     * 2.
     */
    private int pageNo = 1;

    public ClockInHistoryPresenter(ClockInHistoryContract.Model model, ClockInHistoryContract.View rootView) {
        super(model, rootView);
    }

    public void getClockInHistory(final boolean refresh) {
        final ClockInHistoryQo qo = new ClockInHistoryQo();
        String companyId = DataHelper.getStringSF(mRootView.hostActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // Example: after page 3 has loaded, a load-more call requests page 4, while a refresh
        // always requests page 1.
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        qo.setPageNo(pageNo);

        // The io subscribeOn nearest the source runs the request off the main thread, and the
        // later mainThread subscribeOn makes doOnSubscribe show the loader on the UI thread;
        // results and doFinally are observed on the main thread.
        mModel.queryHistory(qo)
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
                        handleHistory((PageData<ClockInHistoryEntity>) o);
                    }

                    public void handleHistory(PageData<ClockInHistoryEntity> clockInTodayEntityResultData) {
                        // Takes the server's page number in place of the locally advanced value.
                        pageNo = clockInTodayEntityResultData.getPage();
                        if (clockInTodayEntityResultData.isSuccess()) {
                            mRootView.showHistory(clockInTodayEntityResultData, refresh);
                        } else {
                            mRootView.showMessage(clockInTodayEntityResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // Undoes a failed load-more's increment, e.g. 4 back to 3, so the next
                        // load-more asks for page 4 again; a refresh stays at 1.
                        if (!refresh) {
                            pageNo--;
                        }
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.hostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (!refresh) {
                            pageNo--;
                        }
                        showErrorMessage(mRootView.hostActivity());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
