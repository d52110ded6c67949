/*
 * Submits a feedback form built by the caller. sendFeedback subscribes to the model's submit call
 * on the IO scheduler and shows the loader while it runs. The subscription is bound to the view's
 * lifecycle. Success calls onFeedbackSent. A failed result or an HTTP error shows a message.
 * Network failures go to showErrorMessage.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.FeedbackContract;
import com.torremex.b.app.modules.user.model.entity.qo.FeedbackQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 反馈详情
 */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 问题反馈接口
     *
     * @param feedbackQo
     */
    public void sendFeedback(FeedbackQo feedbackQo) {


        // The FeedbackQo is sent exactly as received, with no changes in this method.
        // subscribeOn(mainThread) after doOnSubscribe makes showLoading run on the main thread.
        mModel.submitFeedback(feedbackQo)
                .subscribeOn(Schedulers.io())
                //显示进度条
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //隐藏进度
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new com.torremex.b.app.base.BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on submitFeedback emitting a ResultData.
                        ResultData result = (ResultData) o;
                        handleFeedbackResult(result);

                    }

                    public void handleFeedbackResult(ResultData result) {
                        // Only a successful result reaches onFeedbackSent. Otherwise the result's
                        // errMsg is shown and the form stays as it is.
                        if (result.isSuccess()) {
                            mRootView.onFeedbackSent();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseResponse) {
                        // A null response falls back to the message_fail resource.
                        if (baseResponse == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseResponse.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }


    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();//显示进度条
    }

    private void hideLoading() throws Exception {
        // Returns early when the view reference is null.
        if (mRootView == null) return;
        mRootView.stopLoading();//隐藏进度条
    }

    @Override
    public void onDestroy() {
        // Delegates to BasePresenter's teardown with no extra cleanup here.
        super.onDestroy();
    }
}
