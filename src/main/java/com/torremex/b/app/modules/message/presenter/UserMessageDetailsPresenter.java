/*
 * Drives a single sender's message detail screen: paged loading of that sender's notices and
 * deletion of one notice. loadMessageDetails keeps a pageNo counter across calls. The counter is
 * advanced or reset before each request, rolled back on a failed load-more, and replaced by the
 * page in the PageData response. Both requests run on the io scheduler and deliver on the main
 * thread. Both are bound to the view's lifecycle and stop the loading indicator in doFinally.
 * Unlike the list request, the delete request sends no company id.
 */
package com.torremex.b.app.modules.message.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.contract.MessageDetailsContract;
import com.torremex.b.app.modules.message.model.entity.MessageDetailsEntity;
import com.torremex.b.app.modules.message.model.entity.qo.MessageDetailsDelQo;
import com.torremex.b.app.modules.message.model.entity.qo.UserMessageDetailsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ========================
 * 用户消息详情
 * ========================
 */
@ActivityScope
public class UserMessageDetailsPresenter extends BasePresenter<MessageDetailsContract.Model, MessageDetailsContract.View> {


    /**
     * Starts at 1. Each load-more increments it before the request, and each refresh resets it to
     * 1.
     */
    private int pageNo = 1;

    public UserMessageDetailsPresenter(MessageDetailsContract.Model model, MessageDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * sendUserId limits the details to one sender. isRefresh is forwarded to showMessageDetails,
     * and pullToRefresh only decides whether showLoading is called.
     */
    public void loadMessageDetails(boolean pullToRefresh, boolean isRefresh, String sendUserId) {
        if (isRefresh) {
            // 重新加载第一页数据
            pageNo = 1;
        } else {
            // 加载更多
            pageNo++;
        }
        UserMessageDetailsQo qo = new UserMessageDetailsQo();
        qo.setPageNo(pageNo);
        qo.setSendUserId(sendUserId);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            // When no company id is stored in preferences, the field stays null.
            qo.setCompanyId(companyId);
        }
        // The subscribeOn(io) nearest the source runs the call off the main thread. The later
        // subscribeOn(main) moves only the doOnSubscribe view call onto the main thread.
        mModel.loadMessageDetails(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Stops the indicator after success, error or disposal, provided mRootView is
                    // still set.
                    if (mRootView != null)
                        mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<MessageDetailsEntity>>(this) {
                    @Override
                    protected void handleHttpError(ResultData data) {
                        // Undoes the earlier increment so that a retried load-more requests the
                        // same page. For example, a failed request for page 5 restores pageNo to
                        // 4.
                        if (!isRefresh) {
                            pageNo--;
                        }
                        // The localized message_fail string is used when the error carries no
                        // response body.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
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
                    public void onNext(PageData<MessageDetailsEntity> data) {
                        handlePage(data);
                    }

                    public void handlePage(PageData<MessageDetailsEntity> pageData) {
                        // Reads getPage from PageData, not getPageNo as the ResultData-based
                        // presenters do. It is applied whether or not the response reports
                        // success.
                        pageNo = pageData.getPage();
                        if (pageData.isSuccess()) {
                            mRootView.showMessageDetails(pageData, isRefresh);
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                });
    }



    /**
     * Only the notice id is sent. The loading indicator is always shown while the request runs.
     */
    public void deleteMessageDetails(String noticeId) {

        MessageDetailsDelQo qo = new MessageDetailsDelQo();

        qo.setNoticeId(noticeId);
        mModel.deleteMessageDetails(qo)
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
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(ResultData data) {
                        handleResult(data);
                    }

                    public void handleResult(ResultData data) {
                        if (data.isSuccess()) {

                            // On success it only hides the loading indicator. The detail list is
                            // not reloaded here, so the deleted notice stays visible unless the
                            // view removes it.
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Network failures show BaseObserver's generic error message for the
                        // activity instead of the default handling.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }


}
