/*
 * Pages through the customer list and keeps the current page number in pageNo across calls.
 * loadCustomers moves the counter first: it resets it to 1 on refresh and adds one otherwise. It
 * then sends that number with the stored company id, and the response replaces the counter with
 * the page the server reports. On an HTTP or network error during load-more, the counter is
 * stepped back, so the next load-more asks for the same page again.
 */
package com.torremex.b.app.modules.customer.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.customer.contract.AddCustomerContract;
import com.torremex.b.app.modules.customer.model.entity.CustomerEntity;
import com.torremex.b.app.modules.customer.model.entity.qo.AddCustomerQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: 联系人管理
 */
@ActivityScope
public class CustomerPresenter extends BasePresenter<AddCustomerContract.Model, AddCustomerContract.View> {


    /**
     * Shared by every loadCustomers call. It holds the last page the server reported, or the page
     * being requested while a request is in flight.
     */
    private int pageNo = 1; //当前第几页，默认从第1页开始

    public CustomerPresenter(AddCustomerContract.Model model, AddCustomerContract.View rootView) {
        super(model, rootView);
    }

    public void loadCustomers(boolean showLoading, boolean refresh) {
        if (refresh) {
            // For example, after page 2 arrived, load-more sets pageNo to 3. If that request
            // fails, the error handler steps it back to 2, so the next load-more asks for 3 again.
            // A refresh always restarts at 1 and is never stepped back.
            pageNo = 1;
        } else {
            pageNo ++;
        }
        AddCustomerQo qo = new AddCustomerQo();

        qo.setPageNo(pageNo);

        // If DataHelper returns null, the query goes out without a company id.
        String companyId = DataHelper.getStringSF(mRootView.getContext(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.queryCustomers(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showLoading false skips the indicator, yet hideLoading still runs in
                    // doFinally.
                    showLoadingIf(showLoading, disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleCustomers((PageData) o);
                    }

                    public void handleCustomers(PageData<CustomerEntity> data) {
                        // The page reported in the response overwrites the local counter, even
                        // when isSuccess is false. If no response arrives, pageNo keeps the value
                        // incremented above, unless a network error on load-more steps it back.
                        pageNo = data.getPage();
                        if (data.isSuccess()) {
                            // The same refresh flag that chose how the counter moved is passed to
                            // showCustomerPage along with the page.
                            mRootView.showCustomerPage(data, refresh);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        if (!refresh) {
                            pageNo--;
                        }
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        if (!refresh) {
                            // This is the same rollback as handleHttpError, so both error paths
                            // restore the counter before the message is shown.
                            pageNo--;
                        }
                        showErrorMessage(mRootView.getContext());
                    }
                });
    }

    private void showLoadingIf(boolean showLoading, Disposable disposable) throws Exception {
        if(showLoading) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
        // doFinally can fire on disposal, when mRootView may already be null.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}
