/*
 * Searches customers by name, one page at a time, and keeps the current page number in pageNo
 * between calls. Each call moves the counter, setting it to 1 on refresh and adding one otherwise.
 * It sends that number with the name and the stored company id, and the page number in the
 * response then replaces it. The rollback on failure sits in onError, before BaseObserver's own
 * handling, so it applies to every error delivered to onError and not only to chosen error kinds.
 */
package com.torremex.b.app.modules.customer.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.customer.contract.CustomerListContract;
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
public class QueryCustomerPresenter extends BasePresenter<CustomerListContract.Model, CustomerListContract.View> {
    /**
     * Shared across queryCustomers calls. It holds the last page the server reported, or the page
     * currently being requested.
     */
    private int pageNo = 1; //当前第几页，默认从第1页开始

    public QueryCustomerPresenter(CustomerListContract.Model model, CustomerListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 按名称查询联系人
     */
    public void queryCustomers(boolean refresh, String name) {
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo ++;
        }

        AddCustomerQo qo = new AddCustomerQo();
        // The name is sent exactly as given. Nothing here stores it, so load-more continues the
        // same search only if the caller passes the same name again.
        qo.setName(name);
        qo.setPageNo(pageNo);
        String companyId = DataHelper.getStringSF(mRootView.getContext(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.queryCustomers(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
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
                        // Replaced even when isSuccess is false, so a failed response that reports
                        // a page still moves the counter.
                        pageNo = data.getPage();
                        if (data.isSuccess()) {
                            mRootView.showCustomerPage(data, refresh);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before delegating to super.onError. For example, load-more from
                        // page 1 asks for page 2, the request fails, and pageNo is back to 1. A
                        // refresh stays at 1.
                        if (!refresh) {
                            pageNo --;
                        }
                        super.onError(e);
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // A null error body falls back to the generic message_fail resource text.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // doFinally can run on disposal, when mRootView may be null, so stopLoading is skipped
        // then.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Only delegates to BasePresenter. The page counter needs no separate release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
