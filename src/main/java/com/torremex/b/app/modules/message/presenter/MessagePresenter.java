/*
 * Drives the message list screen and its per-sender batch delete. loadMessages pages through
 * notices with a shared pageNo counter that is advanced before the request, rolled back on a
 * failed load-more, and overwritten by the server's page. deleteMessages posts the company and
 * sender ids and reports success through onDeleteSuccess. Both read the company id from shared
 * preferences under COMPANY_ID through getActivity3. Both run on the io scheduler, deliver on the
 * main thread and bind to the view's lifecycle.
 */
package com.torremex.b.app.modules.message.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.contract.MessageDeleteContract;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;
import com.torremex.b.app.modules.message.model.entity.qo.MessageDelQo;
import com.torremex.b.app.modules.message.model.entity.qo.MessageQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ========================
 * 消息
 * ========================
 */
@FragmentScope
public class MessagePresenter extends BasePresenter<MessageDeleteContract.Model, MessageDeleteContract.View> {

    /**
     * Page last requested or reported by the server. Starts at 1, resets to 1 on refresh and
     * increments on each load-more.
     */
    private int pageNo = 1;

    public MessagePresenter(MessageDeleteContract.Model model, MessageDeleteContract.View rootView) {
        super(model, rootView);
    }

    /**
     * isRefresh picks page 1 or the next page and is passed on to showMessages. pullToRefresh only
     * controls whether showLoading is called.
     */
    public void loadMessages(boolean pullToRefresh, boolean isRefresh) {

        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        // No flag is set, unlike the birthday list request, which sends flag "3".
        MessageQo qo = new MessageQo();
        qo.setPageNo(pageNo);
        String companyId = DataHelper.getStringSF(mRootView.getActivity3(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // subscribeOn(io) closest to the source runs the request on an io thread. The later
        // subscribeOn(main) places the doOnSubscribe view call on the main thread.
        mModel.loadMessages(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal. The null check covers mRootView
                    // having been cleared before the stream ends.
                    if (mRootView != null)
                        mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<MessageEntity>>(this) {
                    @Override
                    protected void handleHttpError(ResultData data) {
                        // Undoing the increment keeps a retried load-more on the same page. For
                        // example, if the request for page 4 fails, pageNo returns to 3.
                        if (!isRefresh) {
                            pageNo--;
                        }
                        // A null body means no server message is available, so the localized
                        // message_fail text is shown.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity3().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (!isRefresh) {
                            pageNo--;
                        }
                        super.handleNetworkError(e);
                    }

                    @Override
                    public void onNext(ResultData<MessageEntity> data) {
                        handleResult(data);
                    }

                    public void handleResult(ResultData<MessageEntity> data) {
                        // Taken from the response before checking success, so even a failed
                        // response can move the counter to the server's page.
                        pageNo = data.getPageNo();
                        if (data.isSuccess()) {
                            mRootView.showMessages(data, isRefresh);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                });
    }


    /**
     * The sender id selects whose notices are removed. Unlike loadMessages, the loading indicator
     * is always shown here.
     */
    public void deleteMessages(String sendUserId) {

        MessageDelQo qo = new MessageDelQo();
        // companyId stays null in the body when no value is stored.
        String companyId = DataHelper.getStringSF(mRootView.getActivity3(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setSendUserId(sendUserId);
        mModel.deleteMessage(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    protected void handleHttpError(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity3().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(ResultData data) {
                        handleResult(data);
                    }

                    // Network errors show BaseObserver's generic error message for the activity.
                    // No counter needs restoring, since delete has no paging.
                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity3());
                    }

                    public void handleResult(ResultData data) {
                        if (data.isSuccess()) {
                            // The view decides how to react to a successful delete. This presenter
                            // does not reload the list itself.
                            mRootView.onDeleteSuccess();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                });
    }


    /**
     * Only delegates to BasePresenter. It adds no cleanup of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
