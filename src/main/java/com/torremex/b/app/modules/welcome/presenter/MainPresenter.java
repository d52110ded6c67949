/*
 * Runs the main screen's three server calls: notice count, QR-code login and app version check.
 * Each public method builds a query object, gets an observable from the model, runs the request on
 * the io scheduler and delivers results on the Android main thread. A BaseObserver then turns the
 * ResultData into calls on the view. Success goes to a view method such as showNoticeCount or
 * showAppVersion, and HTTP errors become a message. Only the QR login shows and stops a loading
 * dialog around its request.
 */
package com.torremex.b.app.modules.welcome.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.welcome.contract.MainContract;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;
import com.torremex.b.app.modules.welcome.model.entity.NoticeCountEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.AppVersionQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.NoticeCountQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.QrcodeLoginQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.MainContractModel, MainContract.MainContractView> {
    public MainPresenter(MainContract.MainContractModel model, MainContract.MainContractView rootView) {
        super(model, rootView);
    }

    /*
     * 加载消息数量
     **/
    public void loadNoticeCount(){
        NoticeCountQo qo = new NoticeCountQo();
        // The company id is read from stored preferences under COMPANY_ID at call time, so each
        // reload picks up whichever company is saved at that moment.
        qo.setCompanyId(DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID"));
        // With two subscribeOn calls, the one nearest the source wins, so the request itself runs
        // on io; observeOn then moves onNext and the error handlers back to the main thread, where
        // they touch the view.
        mModel.fetchNoticeCount(qo)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    // onNext forwards the raw ResultData to the typed handleResult, which accepts
                    // it through Java's unchecked raw-type conversion.
                    @Override public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData<NoticeCountEntity> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.showNoticeCount(resultData);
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
                    protected void handleNetworkError(Throwable t) {
                        // Network failures are not handled here but passed to showErrorMessage
                        // with the current activity for context.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }


    /**
     * 二维码登录
     * @param qrCode 扫描得到的二维码内容
     */
    public void loginByQrCode(String qrCode) {
        QrcodeLoginQo qo = new QrcodeLoginQo();
        qo.setQrCode(qrCode);
        mModel.loginByQrcode(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    // On success the view's hideLoading is called, which in MainActivity shows the
                    // scan-success message; the progress dialog itself is closed by the doFinally
                    // hook.
                    public void handleResult(ResultData resultData) {
                        if(resultData.isSuccess()){
                            mRootView.hideLoading();
                        }else{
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
                });
    }

    /**
     * 二维码登录开始显示进度条
     * @param disposable 订阅实例
     * @throws Exception 如果发生错误,则抛出异常
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        // Called from the doOnSubscribe lambda on the main thread, before the request starts.
        mRootView.showLoading();
    }

    /**
     * 二维码登录结束结束进度条
     * @throws Exception 如果发生错误,则抛出异常
     */
    private void hideLoadingOnFinally() throws Exception {
        // Returns early when the view reference is null, so the finally hook never dereferences a
        // missing view.
        if (mRootView == null) {
            return ;
        }
        mRootView.stopLoading();
    }

    /**
     * 查询app版本
     **/
    public void checkAppVersion(){
        AppVersionQo qo = new AppVersionQo();
        qo.setType("1");
        mModel.fetchAppVersion(qo)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    // Only a successful result reaches the view. A failed check is written to
                    // standard output instead of being shown, so the user sees nothing in that
                    // case.
                    public void handleResult(ResultData<AppVersionEntity> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.showAppVersion(resultData);
                        } else {
                            System.out.println(resultData.getErrMsg());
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
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
