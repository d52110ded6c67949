/*
 * Loads the company's preferential entries and lets the list view enable or delete one.
 * fetchPreferentials builds its own query with the stored company ID. enablePreferential sends the
 * given request unchanged, and deletePreferential adds the company ID to the given request before
 * sending it. All three use the same RxJava shape: the request runs on an io thread, the
 * subscription callback and results run on the main thread, a final step runs in doFinally, and
 * the chain is bound to the view's lifecycle. A failed result shows its error message, a null HTTP
 * error shows a generic fail string, and network errors show a generic error message.
 */
package com.torremex.app.modules.preferential.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.preferential.contract.PreferentialContract;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.PreferentialQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 优惠金|优惠信息
 */
@ActivityScope
public class PreferentialPresenter extends BasePresenter<PreferentialContract.Model, PreferentialContract.View> {

    public PreferentialPresenter(PreferentialContract.Model model,
                                 PreferentialContract.View view) {
        super(model, view);
    }

    /**
     * 获取信息
     */
    public void fetchPreferentials(final boolean showLoading) {
        // A fresh query is built on every call; only its company ID is set here, and only when one
        // is stored under "COMPANY_ID".
        PreferentialQo qo = new PreferentialQo();
        // 查询当钱使用公司ID
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // The showLoading flag decides only whether the indicator is shown at subscription.
        // hideFetchLoading still calls stopLoading at the end in every case, for example when the
        // method is called with false.
        mModel.queryPreferentials(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIf(showLoading, disposable))  //显示请求刷新动画
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //请求完成后通知关闭下拉刷新动画
                .doFinally(() -> hideFetchLoading())
                //使用RxLifecycle,当Activity销毁时,结束请求,将不在执行Model层的回调
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<PreferentialEntity>>(this) {

                    @Override
                    public void onNext(PageData<PreferentialEntity> dataResultData) {
                        handlePreferentials(dataResultData);
                    }

                    public void handlePreferentials(PageData<PreferentialEntity> dataResultData) {
                        // The whole PageData object, not just its entries, is passed to
                        // showPreferentials; a failed page shows its error message.
                        if (dataResultData.isSuccess()) {
                            mRootView.showPreferentials(dataResultData);
                        } else {
                            mRootView.showMessage(dataResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // A null result has no message to show, so the generic fail string from
                        // resources is used; otherwise the result's own message is shown.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Network errors are not inspected; a generic message built from the
                        // view's activity is shown.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * When showLoading is false nothing is shown here, although hideFetchLoading will still call
     * stopLoading.
     */
    private void showLoadingIf(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            mRootView.showLoading();
        }
    }

    /**
     * Called from doFinally; returns early when the view reference is null instead of calling
     * stopLoading on it.
     */
    private void hideFetchLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 启用优惠设置
     */
    public void enablePreferential(EnablePreferentialQo enablePreferentialQo) {
        // The enable request is sent exactly as passed in, without the stored company ID that
        // fetch and delete add.
        mModel.enablePreferential(enablePreferentialQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onEnableSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onEnableFinally())
                //使用RxLifecycle,当Activity销毁时,结束请求,将不在执行Model层的回调
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData<String> resultData) {
                        // On success the view's finishRefresh is called; the list is not fetched
                        // again here.
                        if (resultData.isSuccess()) {
                            mRootView.finishRefresh();
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private static void onEnableSubscribe(Disposable disposable) throws Exception {

    }

    private void onEnableFinally() throws Exception {
        if (mRootView == null) {
            return;
        }

    }

    /**
     * 删除优惠金
     */
    public void deletePreferential(DelPreferentialQo qo) {
        // 查询当钱使用公司ID
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // The company ID is overwritten only when a stored value exists; otherwise the caller's
        // value stays.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // Same chain as fetch, but the loading indicator is shown at every subscription through
        // showDeleteLoading.
        mModel.deletePreferential(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))  //显示请求刷新动画
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //请求完成后通知关闭下拉刷新动画
                .doFinally(() -> hideDeleteLoading())
                //使用RxLifecycle,当Activity销毁时,结束请求,将不在执行Model层的回调
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData<String> resultData) {
                        // Success is reported through deleteSuccess; this presenter does not
                        // refetch the list itself.
                        if (resultData.isSuccess()) {
                            mRootView.deleteSuccess();
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDeleteLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Delegates to BasePresenter with no extra cleanup; the requests end through their lifecycle
     * binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
