/*
 * Drives the birthday-reminder screen with two requests. loadBirthdays pages through the notice
 * list with flag "3", and loadReminders sends the company id through the model's readBirthday
 * call. Both read the company id from shared preferences under COMPANY_ID. Both run the model call
 * on the io scheduler, deliver results on the main thread and bind the subscription to the view's
 * lifecycle. pageNo is the only state and lasts across calls: it moves before each list request,
 * is rolled back when a load-more fails, and is overwritten by the page the server returns.
 */
package com.torremex.b.app.modules.message.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.contract.MessageContract;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;
import com.torremex.b.app.modules.message.model.entity.qo.MessageQo;
import com.torremex.b.app.modules.message.model.entity.qo.readBirthdayQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ========================
 * 生日提醒
 * ========================
 */
@ActivityScope
public class BirthdayReminderPresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {


    /**
     * Starts at 1. A refresh resets it to 1, and each load-more increments it before the request,
     * so after page 1 has loaded the next load-more asks for page 2.
     */
    private int pageNo = 1;

    public BirthdayReminderPresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * pullToRefresh only decides whether the loading indicator is shown. isRefresh chooses between
     * page 1 and the next page, and it is also passed to showMessages along with the data.
     */
    public void loadBirthdays(boolean pullToRefresh, boolean isRefresh) {
        if (isRefresh) {
            // 重新加载第一页数据
            pageNo = 1;
        } else {
            // 加载更多
            pageNo++;
        }

        MessageQo qo=new MessageQo();
        qo.setPageNo(pageNo);
        // The fixed flag "3" sets this list request apart from MessagePresenter's, which sends no
        // flag.
        qo.setFlag("3");
        String companyId =DataHelper.getStringSF(mRootView.getActivity(),"COMPANY_ID");
        // When no company id is stored, companyId stays null in the request.
        if(companyId!=null){
            qo.setCompanyId(companyId);
        }

        // The first subscribeOn(io) decides where the network call runs. The later
        // subscribeOn(main) only moves the doOnSubscribe callback to the main thread, where
        // showLoading touches the view.
        mModel.loadMessages(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the indicator is stopped
                    // in every case. The null check guards against mRootView having been cleared
                    // by then.
                    if (mRootView != null) mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<MessageEntity>>(this) {
                    @Override
                    protected void handleHttpError(ResultData data) {
                        // A failed load-more undoes the earlier increment so a retry asks for the
                        // same page. For example, at page 2 a failed request for page 3 leaves
                        // pageNo at 2.
                        if (!isRefresh) pageNo--;
                        if (data==null){
                            // A missing response body falls back to the localized message_fail
                            // string.
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (!isRefresh) pageNo--;
                        super.handleNetworkError(e);
                    }

                    @Override
                    public void onNext(ResultData<MessageEntity> data) {
                        handleResult(data);
                    }
                    public void handleResult(ResultData<MessageEntity> data) {
                        // The server's page number replaces the local counter even when the
                        // response reports failure. The next load-more then continues from that
                        // value.
                        pageNo = data.getPageNo();
                        if (data.isSuccess()) {
                            mRootView.showMessages(data,isRefresh);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                });
    }

    /**
     * Sends only the company id, with no paging. Nothing is shown while it runs, because its
     * doOnSubscribe and doFinally callbacks are empty.
     */
    public void loadReminders( ) {
        readBirthdayQo qo=new readBirthdayQo();

        String companyId =DataHelper.getStringSF(mRootView.getActivity(),"COMPANY_ID");
        if(companyId!=null){
            qo.setCompanyId(companyId);
        }


        mModel.readBirthday(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    // Network errors are not overridden here, so they go to BaseObserver's own
                    // handling. pageNo is left unchanged.
                    @Override
                    protected void handleHttpError(ResultData data) {
                        if (data==null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(ResultData data) {
                        handleResult(data);
                    }
                    public void handleResult(ResultData data) {
                        // The read response's page number is not used for the shared pageNo of
                        // loadBirthdays.
                        if (data.isSuccess()) {
                            // Success only calls hideLoading. This request never showed an
                            // indicator itself.
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                });
    }


}
