/*
 * Submits a new notice built by the caller. Before sending, it stamps the stored company id onto
 * the notice. It shows a loading indicator while the request runs and closes the host activity
 * when the server reports success. Any failure is reported to the view as a message.
 */
package com.torremex.b.app.modules.notice.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notice.contract.NoticeAddContract;
import com.torremex.b.app.modules.notice.model.entity.NoticeAddEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class NoticePresenter extends BasePresenter<NoticeAddContract.Model, NoticeAddContract.View> {
    public NoticePresenter(NoticeAddContract.Model model, NoticeAddContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void addNotice(NoticeAddEntity noticeAddEntity) {

        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        // Writes into the caller's own entity, so the object passed in carries the company id
        // afterwards; with no stored id the entity keeps its existing value.
        if (companyId != null) noticeAddEntity.setCompanyId(companyId);

        mModel.addNotice(noticeAddEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleAddResult((ResultData) o);
                    }

                    public void handleAddResult(ResultData data) {
                        if (data.isSuccess()) {
                            // On success the screen closes with no message; it stays open only on
                            // failure.
                            mRootView.finishActivity();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // No network-error override is declared here, unlike the other presenters, so
                    // such errors go to BaseObserver's own handling.
                    @Override
                    protected void handleHttpError(ResultData data) {
                        if (data == null) {
                            String message =  mRootView.getHostActivity().getResources().getString(R.string.message_fail);
                            mRootView.showMessage(message);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                });
    }
}
