/*
 * Loads one customer's details for the info screen and passes the UserEntity from the response to
 * the view. The request carries the given user id plus the stored company id, runs on the io
 * scheduler and reports back on the main thread. The loading indicator is optional: showLoadingIf
 * shows it only when asked, while hideLoading in doFinally calls stopLoading in both cases.
 */
package com.torremex.b.app.modules.customer.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.customer.contract.CustomerInfoContract;
import com.torremex.b.app.modules.customer.model.entity.qo.CustomerDetailsQo;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: 联系人信息
 */
@ActivityScope
public class CustomerDetailsPresenter extends BasePresenter<CustomerInfoContract.Model, CustomerInfoContract.View> {


    public CustomerDetailsPresenter(CustomerInfoContract.Model model, CustomerInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 联系人信息
     */
    public void loadDetail(String userId) {
        // Shortcut for loadDetail(userId, true), so callers that pass no flag get the loading
        // indicator.
        loadDetail(userId, true);
    }

    /**
     * 联系人信息
     */
    public void loadDetail(String userId, boolean showLoading) {
        CustomerDetailsQo qo = new CustomerDetailsQo();

        qo.setUserId(userId);

        // A null company id from DataHelper leaves the field unset instead of stopping the
        // request.
        String companyId = DataHelper.getStringSF(mRootView.getContext(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.getCustomerDetails(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // With showLoading false nothing is shown, but doFinally still calls
                    // stopLoading, so the view gets stopLoading without a matching showLoading.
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
                        handleDetailResult((ResultData) o);
                    }

                    public void handleDetailResult(ResultData<UserEntity> data) {
                        if (data.isSuccess()) {
                            // Only getData() reaches the view, and the envelope's flag and message
                            // are dropped on success.
                            mRootView.showCustomerDetails(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // With no parsed error body, the generic message_fail resource text
                        // replaces errMsg.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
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
        // doFinally can run on disposal after the view is released. Returning here avoids calling
        // stopLoading on null.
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
