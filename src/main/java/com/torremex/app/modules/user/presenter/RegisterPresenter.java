/*
 * Runs the registration screen's three server calls: sending an SMS verification code, verifying a
 * registration and submitting it. Each method passes a query to RegisterContract.Model and
 * subscribes the same way. The request runs on an IO thread, the view's loading indicator is shown
 * on subscribe and stopped in doFinally on the main thread, and results arrive on the main thread.
 * A success result routes to a view callback (there is none for the SMS call), and a failure
 * routes to showMessage with the server's errMsg or a generic text. No state is kept between the
 * calls, and none of them calls another.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.qo.RegisterQo;
import com.torremex.b.app.modules.user.model.entity.qo.SmsQo;
import com.torremex.b.app.modules.user.contract.RegisterContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * Description 注册页面presenter类
 */
@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {

    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @param area   手机区域
     */
    public void sendSmsCode(String mobile, String area) {
        SmsQo smsQo = new SmsQo();
        long timestamp = new Date().getTime() / 1000;
        // The SMS query carries mobile and area exactly as passed, with no checks here.
        smsQo.setMobile(mobile);
        smsQo.setArea(area);

        // subscribeOn(io) picks the request thread. The second subscribeOn(mainThread) only makes
        // doOnSubscribe run on the main thread, so showLoading can touch the view.
        mModel.sendSms(smsQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showSmsLoading(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSmsLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleSmsSent((ResultData) o);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleSmsSent(ResultData data) {
                        // A successful send has no view callback, so only the loading indicator
                        // stopping in doFinally signals it. A failure shows errMsg.
                        if (!data.isSuccess()) {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // The SMS observer has no handleNetworkError override, so network failures
                    // fall to BaseObserver's default.
                    @Override
                    protected void handleHttpError(ResultData baseData) {
                        // A null body falls back to the R.string.message_fail text; otherwise the
                        // server's own message is shown.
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
    private void showSmsLoading(Object o) throws Exception {
        // The argument is the Disposable from doOnSubscribe and is there only to match the
        // callback's signature.
        mRootView.showLoading();
    }

    /**
     * 隐藏loading xml文件
     */
    private void hideSmsLoading() throws Exception {
        // doFinally may run after the view is gone, so mRootView is checked first.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 注册请求
     */
    public void register(RegisterQo registerQo) {
        // The RegisterQo goes to the model unchanged; building and checking it is left to the
        // caller.
        mModel.register(registerQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showRegisterLoading(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRegisterLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleRegister((ResultData) o);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleRegister(ResultData listResultData) {
                        // Only a success flag triggers onRegisterSuccess; a failed result shows
                        // errMsg instead.
                        if (listResultData.isSuccess()) {
                            mRootView.onRegisterSuccess();
                        } else {
                            mRootView.showMessage(listResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseData) {
                        if (baseData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // For failures without any response, the common error text is shown
                        // through showErrorMessage, which needs the view's activity.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * 显示loading xml文件，ui交互使用
     */
    private void showRegisterLoading(Object o) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 隐藏loading xml文件
     */
    private void hideRegisterLoading() throws Exception {
        // Same null guard as the SMS loader, because doFinally can fire late.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 验证注册请求
     */
    public void verifyRegister(RegisterQo registerQo) {
        // Same pipeline as register, but it calls the model's verifyRegister. This method does not
        // go on to call register itself.
        mModel.verifyRegister(registerQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showVerifyLoading(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideVerifyLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleVerify((ResultData) o);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleVerify(ResultData data) {
                        // Success only calls the view's onVerifySuccess, with no other success
                        // callback. doFinally still calls stopLoading afterwards.
                        if (data.isSuccess()) {
                            mRootView.onVerifySuccess();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseData) {
                        if (baseData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Network failures during verification show the same common error text as
                        // register.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * 显示loading xml文件，ui交互使用
     */
    private void showVerifyLoading(Object o) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 隐藏loading xml文件
     */
    private void hideVerifyLoading() throws Exception {
        // Checks the view before stopLoading, because doFinally can run after teardown.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}
