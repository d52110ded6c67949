/*
 * Loads two things for the office-management screen, the office's finance data and its graded
 * company list, through the same RxJava pipeline. Both loads read the selected office from device
 * storage under the key "OFFICE_BEAN", put its id into a query object and hand that to the model.
 * The request runs on an IO thread, while the loading indicator is shown and hidden on the main
 * thread. Results go back to CompanyContract.View: a success flag selects the data callback, and
 * anything else becomes a message. The two loads share no state beyond the model and view, so they
 * can be called in either order.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.model.entity.qo.FinanceQo;
import com.torremex.b.app.modules.user.model.entity.CompanyEntity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyQo;
import com.torremex.b.app.modules.user.contract.CompanyContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Description 办公室管理页presenter类
 */
@ActivityScope
public class OfficeManagePresenter extends BasePresenter<CompanyContract.Model, CompanyContract.View> {

    public OfficeManagePresenter(CompanyContract.Model model, CompanyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取办公室财务信息
     */
    public void loadFinance() {
        // If no office bean is stored, officeId stays unset and the finance query is still sent
        // without it.
        FinanceQo financeQo = new FinanceQo();
        UserEntity.UserOfficeListBean officeBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
        if (officeBean != null) {
            financeQo.setOfficeId(officeBean.getOfficeId());// 办公室ID
        }

        // The first subscribeOn(io) decides where the request runs. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading touches the view on the
        // main thread, and observeOn(mainThread) delivers results there as well. doFinally stops
        // the loading indicator on completion, error or dispose.
        mModel.queryFinance(financeQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showFinanceLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideFinanceLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: the stream is consumed as Object, so a payload of
                        // another type would throw ClassCastException here.
                        handleFinance((ResultData<FinanceEntity>) o);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleFinance(ResultData<FinanceEntity> baseData) {
                        // A response that arrived but reports failure shows the server's errMsg
                        // instead of the finance data.
                        if (baseData.isSuccess()) {
                            mRootView.showFinance(baseData);
                        } else {
                            mRootView.showMessage(baseData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseData) {
                        // Null means no usable response body, so the generic R.string.message_fail
                        // text is shown instead of a server message.
                        if (baseData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * 显示loading xml文件，ui交互使用
     */
    private void showFinanceLoading(Disposable d) throws Exception {
        // The Disposable parameter only fits doOnSubscribe's Consumer, and throws Exception
        // matches that interface.
        mRootView.showLoading();
    }

    /**
     * 隐藏loading xml文件
     */
    private void hideFinanceLoading() throws Exception {
        // doFinally can run after the screen is torn down, so the view reference is checked before
        // stopLoading is called.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 企业分级查询
     */
    public void loadCompanies() {
        // Same office lookup as loadFinance; a missing bean leaves officeId unset on the company
        // query.
        CompanyQo companyQo = new CompanyQo();
        UserEntity.UserOfficeListBean officeBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
        if (officeBean != null) {
            companyQo.setOfficeId(officeBean.getOfficeId());// 办公室ID
        }

        // Same thread and loading arrangement as loadFinance, with its own show and hide helpers.
        mModel.queryCompanies(companyQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCompanyLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCompanyLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast to a paged result; any other payload type throws
                        // ClassCastException.
                        handleCompanies((PageData<CompanyEntity>) o);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleCompanies(PageData<CompanyEntity> baseData) {
                        if (baseData.isSuccess()) {
                            mRootView.showCompanies(baseData);
                        } else {
                            mRootView.showMessage(baseData.getErrMsg());
                        }
                    }

                    // Unlike loadFinance, this observer has no handleNetworkError override, so
                    // network failures get BaseObserver's default handling.
                    @Override
                    protected void handleHttpError(ResultData baseData) {
                        if (baseData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseData.getErrMsg());
                        }
                    }
                });
    }

    /**
     * 显示loading xml文件，ui交互使用
     */
    private void showCompanyLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 隐藏loading xml文件
     */
    private void hideCompanyLoading() throws Exception {
        // Guards against the view being gone by the time doFinally runs.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Adds nothing beyond BasePresenter's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
