/*
 * Loads the signed-in user's profile for the company chosen at login and hands it to a
 * MyUserInfoContract.View. The company id comes from "COMPANY_ID", which LoginUserPresenter.login
 * writes or removes; without it the query goes out with no company id. The request runs on an io
 * thread. Loading is shown when the request is subscribed on the main thread and stopped in
 * doFinally however the stream ends, and results arrive on the main thread.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.MyUserInfoContract;
import com.torremex.b.app.modules.user.model.entity.MyUserInfoEntity;
import com.torremex.b.app.modules.user.model.entity.qo.MyUserInfoQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MyUserInfoPresenter extends BasePresenter<MyUserInfoContract.Model, MyUserInfoContract.View> {
    public MyUserInfoPresenter(MyUserInfoContract.Model model, MyUserInfoContract.View rootView) {
        super(model, rootView);
    }

    public void loadUserInfo() {
        MyUserInfoQo qo = new MyUserInfoQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // Sets the company id only when one is stored, leaving the field at its default otherwise.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        mModel.queryMyUserInfo(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((ResultData) o);
                    }

                    public void onSuccess(ResultData<MyUserInfoEntity> result) {
                        // A successful reply with null data is treated as a failure, so the view
                        // shows the reply's error message rather than receiving null.
                        if (result.isSuccess() && result.getData() != null) {
                            mRootView.showMyUserInfo(result.getData());
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData e) {
                        if (e == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(e.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable error) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }


    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Does nothing when the view reference is null, so the doFinally step cannot throw on a
     * missing view.
     */
    private void hideLoadingOnFinally() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }
}
