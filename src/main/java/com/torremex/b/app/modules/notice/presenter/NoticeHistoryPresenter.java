/*
 * Loads the notice history one page at a time and keeps the current page number in the presenter,
 * so later calls can either restart or continue. The page counter moves before the request is
 * sent. A response overwrites it with the page the server reports, and a failed load-more rolls it
 * back. Results go to the view together with the refresh flag on the main thread, and a loading
 * indicator is shown only when the caller asks for it.
 */
package com.torremex.b.app.modules.notice.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notice.contract.NoticeHistoryContract;
import com.torremex.b.app.modules.notice.model.entity.NoticeHistoryEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeHistoryQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class NoticeHistoryPresenter extends BasePresenter<NoticeHistoryContract.Model, NoticeHistoryContract.View> {

    /**
     * Shared across calls, so the value left by one load decides the page the next load-more asks
     * for.
     */
    private int pageNo = 1;

    public NoticeHistoryPresenter(NoticeHistoryContract.Model model, NoticeHistoryContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * showLoadingIfFirstPage only controls whether the indicator is shown; doFinally calls
     * stopLoading either way.
     */
    public void loadHistory(boolean showLoadingIfFirstPage, boolean refresh) {
        NoticeHistoryQo qo = new NoticeHistoryQo();
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        if (companyId != null) qo.setCompanyId(companyId);

        // The counter changes before the request is made. It is replaced when a response
        // reaches onNext, and stepped back when a load-more request fails.
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        qo.setPageNo(pageNo);

        mModel.loadHistory(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoadingIfFirstPage) mRootView.showLoading();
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
                        handleHistory((PageData<NoticeHistoryEntity>) o);
                    }

                    public void handleHistory(PageData<NoticeHistoryEntity> data) {
                        // Runs before the success check, so even a response that reports failure
                        // sets the counter to whatever page it carries.
                        pageNo = data.getPage();
                        if (data.isSuccess()) {
                            // The refresh flag goes back with the data so the view knows whether
                            // this was a restart or a further page.
                            mRootView.showHistory(data, refresh);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // Example: with pageNo at 3, a load-more sets 4; an error here puts it
                        // back to 3, so the next load-more asks for page 4 again. A failed refresh
                        // keeps 1.
                        if (!refresh) pageNo--;
                        if (data == null) {
                            String message =  mRootView.getHostActivity().getResources().getString(R.string.message_fail);
                            mRootView.showMessage(message);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (!refresh) pageNo--;
                        showErrorMessage(mRootView.getHostActivity());
                    }
                });
    }
}
