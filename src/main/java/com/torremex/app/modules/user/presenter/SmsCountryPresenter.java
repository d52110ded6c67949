/*
 * Fetches the list of phone-area country codes used for SMS and passes it to
 * SmsCountryContract.View. loadCountries takes no input and runs the model query on an IO thread.
 * It shows the loading indicator on subscribe and stops it in doFinally, with results dispatched
 * on the main thread. A success flag selects showSmsCountries; otherwise the server's error text
 * is shown.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.contract.SmsCountryContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Description 手机区域国家代码presenter类
 */
@ActivityScope
public class SmsCountryPresenter extends BasePresenter<SmsCountryContract.Model, SmsCountryContract.View> {

    public SmsCountryPresenter(SmsCountryContract.Model model, SmsCountryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询手机区域国家代码
     */
    public void loadCountries() {
        // subscribeOn(io) sets the request thread. The later subscribeOn(mainThread) keeps
        // showLoading on the main thread, and observeOn(mainThread) does the same for the result
        // handling.
        mModel.querySmsCountries()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast to a paged country list; a different payload type throws
                        // ClassCastException.
                        handleSmsCountries((PageData<SmsCountryEntity>) o);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleSmsCountries(PageData<SmsCountryEntity> baseData) {
                        if (baseData.isSuccess()) {
                            mRootView.showSmsCountries(baseData);
                        } else {
                            mRootView.showMessage(baseData.getErrMsg());
                        }
                    }

                    // There is no handleNetworkError override, so network failures get
                    // BaseObserver's default. Here a null HTTP body falls back to
                    // R.string.message_fail.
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
    private void showLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 隐藏loading xml文件
     */
    private void hideLoading() throws Exception {
        // doFinally can run after the view has been released, so the reference is checked first.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Adds nothing beyond BasePresenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
