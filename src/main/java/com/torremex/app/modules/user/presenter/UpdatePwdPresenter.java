/*
 * Runs the password screen's three server calls: sending a reset SMS code, verifying a reset and
 * changing the password. Each method passes its query to ResetpwdContract.Model and subscribes the
 * same way. The request runs on an IO thread, loading is shown on subscribe and stopped in
 * doFinally on the main thread, and results arrive on the main thread. The presenter's
 * resetPassword calls the model's verifyResetPassword, while changePassword calls the model's
 * resetPassword, so the names cross over between the two layers. Failed results become a message
 * from the server's errMsg or a generic text.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.qo.ResetpwdQo;
import com.torremex.b.app.modules.user.model.entity.qo.SmsQo;
import com.torremex.b.app.modules.user.contract.ResetpwdContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * Description 修改密码页面presenter类
 */
@ActivityScope
public class UpdatePwdPresenter extends BasePresenter<ResetpwdContract.Model, ResetpwdContract.View> {

    public UpdatePwdPresenter(ResetpwdContract.Model model, ResetpwdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 发送重置密码验证码
     *
     * @param mobile 手机号
     * @param area   手机区域
     */
    public void sendSmsCode(String mobile, String area) {
        SmsQo smsQo = new SmsQo();
        long timestamp = new Date().getTime() / 1000;
        // Only mobile and area from the arguments are set on the query, as passed.
        smsQo.setMobile(mobile);
        smsQo.setArea(area);

        // subscribeOn(io) picks the request thread. The second subscribeOn(mainThread) keeps
        // showLoading on the main thread, and doFinally stops the loading indicator whether the
        // call succeeds, fails or is disposed.
        mModel.sendResetSms(smsQo)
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
                        // A successful send has no view callback; only a failure produces visible
                        // output, the errMsg.
                        if (!data.isSuccess()) {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // No handleNetworkError override for the reset SMS, so network failures fall
                    // to BaseObserver's default.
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
    private void showSmsLoading(Object o) throws Exception {
        // The Disposable argument exists only to match doOnSubscribe's Consumer.
        mRootView.showLoading();
    }

    /**
     * 隐藏loading xml文件
     */
    private void hideSmsLoading() throws Exception {
        // doFinally may fire after the view is gone, so the view is checked first.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 验证重置密码
     */
    public void resetPassword(ResetpwdQo resetpwdQo) {
        // Sends the query to the model's verifyResetPassword, not to its resetPassword.
        mModel.verifyResetPassword(resetpwdQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showResetLoading(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideResetLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleReset((ResultData) o);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleReset(ResultData data) {
                        // On success only the view's hideLoading is called, with no separate
                        // success callback; doFinally still calls stopLoading afterwards.
                        if (data.isSuccess()) {
                            mRootView.hideLoading();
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
                        // Failures with no response at all show the common error text through
                        // showErrorMessage with the view's activity.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * 显示loading xml文件，ui交互使用
     */
    private void showResetLoading(Object o) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 隐藏loading xml文件
     */
    private void hideResetLoading() throws Exception {
        // Same late-doFinally guard as the other hide helpers.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 修改密码
     */
    public void changePassword(ResetpwdQo resetpwdQo) {
        // Calls the model's resetPassword; a successful result ends in the view's
        // onPasswordChanged.
        mModel.resetPassword(resetpwdQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showChangeLoading(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideChangeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleChange((ResultData) o);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleChange(ResultData data) {
                        if (data.isSuccess()) {
                            mRootView.onPasswordChanged();
                        } else {
                            // A result that reports failure shows the server's errMsg, and the
                            // view gets no onPasswordChanged.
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
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * 显示loading xml文件，ui交互使用
     */
    private void showChangeLoading(Object o) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 隐藏loading xml文件
     */
    private void hideChangeLoading() throws Exception {
        // Checks the view before stopLoading, because doFinally can run after teardown.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}
