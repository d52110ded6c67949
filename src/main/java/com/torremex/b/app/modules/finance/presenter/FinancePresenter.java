/*
 * Loads a company's finance summary and hands it to the view. loadFinance builds a query from the
 * company id and, when one is stored, the office id. It runs the model's queryFinance stream with
 * the loading indicator shown on subscribe and stopped when the stream ends, bound to the view's
 * lifecycle. A successful result goes to showFinanceData; server, HTTP and network failures each
 * become a message on the view.
 */
package com.torremex.b.app.modules.finance.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.finance.contract.FinanceContract;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.model.entity.qo.FinanceQo;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class FinancePresenter extends BasePresenter<FinanceContract.Model, FinanceContract.View> {
    public FinancePresenter(FinanceContract.Model model, FinanceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载账单数据
     *
     * @param companyId
     */
    public void loadFinance(String companyId) {
        FinanceQo qo = new FinanceQo();
        qo.setCompanyId(companyId);
        // The office bean is read from device storage under "OFFICE_BEAN"; when nothing is stored,
        // the query is sent without an office id.
        UserEntity.UserOfficeListBean bean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
        if (bean != null) {
            qo.setOfficeId(bean.getOfficeId());
        }
        // The first subscribeOn puts the request on the io scheduler, while the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread;
        // results are then delivered on the main thread.
        mModel.queryFinance(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onRequestStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onRequestFinish)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object value) {
                        onSuccess((ResultData<FinanceEntity>) value);
                    }

                    public void onSuccess(ResultData<FinanceEntity> data) {
                        // A response that arrived but reports failure shows its error text instead
                        // of data.
                        if (data.isSuccess()) {
                            mRootView.showFinanceData(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // With no response body, the localized message_fail string is shown
                        // instead.
                        if (data==null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }

                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });


    }

    private void onRequestStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void onRequestFinish() throws Exception {
        // The view may already be null when the stream ends, so stopLoading is skipped then.
        if (mRootView == null)
            return;
        mRootView.stopLoading();
    }
}
