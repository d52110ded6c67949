/*
 * Sends add, edit and delete requests for a preferential entry and reports each outcome to the
 * edit view. Each public method builds an RxJava chain from the matching model call. The request
 * runs on an io thread, while the loading callback at subscription and all results run on the main
 * thread. A final doFinally step stops the loading indicator, and the chain is bound to the view's
 * lifecycle. Edit and delete first copy the company ID stored under "COMPANY_ID" into the request
 * object when one is found; add sends its request object as given. Success leads to a different
 * view call for each operation, while every failure path ends in a message shown by the view.
 */
package com.torremex.app.modules.preferential.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.preferential.contract.PreferentialEditContract;
import com.torremex.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 优惠金|添加优惠词条|编辑优惠词条
 */
@ActivityScope
public class PreferentialAddPresenter extends BasePresenter<PreferentialEditContract.Model, PreferentialEditContract.View> {

    /**
     * Takes the contract's model and view; the methods below reach them as mModel and mRootView.
     */
    public PreferentialAddPresenter(PreferentialEditContract.Model model,
                                    PreferentialEditContract.View view) {
        super(model, view);
    }

    /**
     * 添加优惠词条
     */
    public void addPreferential(final AddPreferentialQo qo) {
        // The first subscribeOn puts the request on an io thread. The second subscribeOn comes
        // after doOnSubscribe, so showAddLoading runs on the main thread and the view is touched
        // from the UI thread. observeOn brings results back to the main thread, and doFinally
        // stops the indicator after completion, error or disposal.
        mModel.addPreferential(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAddLoading(disposable))  //显示请求刷新动画
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //请求完成后通知关闭下拉刷新动画
                .doFinally(() -> hideAddLoading())
                //使用RxLifecycle,当Activity销毁时,结束请求,将不在执行Model层的回调
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    // A successful result tells the view the entry was added; otherwise the error
                    // message carried by the result is shown.
                    public void handleResult(ResultData<String> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.addSuccess();
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    // A null result carries no message, so the generic fail string from the
                    // activity's resources is shown instead; otherwise the result's own error
                    // message is shown.
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    // Network failures get a generic error message built from the view's activity;
                    // the throwable itself is not inspected.
                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * Called through doOnSubscribe when the request is subscribed; the disposable is not used,
     * only the view's loading indicator is shown.
     */
    private void showAddLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Called from doFinally; the null check makes it a no-op when the view reference is null at
     * that point instead of calling stopLoading on it.
     */
    private void hideAddLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 编辑优惠词条
     */
    public void editPreferential(final EditPreferentialQo qo) {
        // 查询当钱使用公司ID
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // The company ID is read from stored data on every call; when nothing is stored, the
        // request keeps whatever company ID it already carries.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // Uses the same threading and lifecycle chain as addPreferential, with showEditLoading at
        // subscription and hideEditLoading in doFinally.
        mModel.editPreferential(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showEditLoading(disposable))  //显示请求刷新动画
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //请求完成后通知关闭下拉刷新动画
                .doFinally(() -> hideEditLoading())
                //使用RxLifecycle,当Activity销毁时,结束请求,将不在执行Model层的回调
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    // On success only the view's hideLoading is called; a failure result shows its
                    // error message.
                    public void handleResult(ResultData<String> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.hideLoading();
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

    private void showEditLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideEditLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 删除优惠词条
     */
    public void deletePreferential(final DelPreferentialQo qo) {
        // 查询当钱使用公司ID
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // Same rule as in edit: the company ID is set only when a stored value exists.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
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
                        // A successful delete closes the page through finishPage; a failure result
                        // shows its error message.
                        if (resultData.isSuccess()) {
                            mRootView.finishPage();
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
     * Delegates to BasePresenter with no extra cleanup here; the request chains end through their
     * lifecycle binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
