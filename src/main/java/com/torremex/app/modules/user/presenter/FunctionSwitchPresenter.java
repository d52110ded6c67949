/*
 * Sends and fetches the app's global configuration for one activity and reports the outcome to a
 * GlobalConfigContract.View. Both requests run on an io thread and deliver their results on the
 * main thread. Each shows a loading indicator when subscribed and stops it when the stream ends,
 * whether by result, error or disposal. loadGlobalConfig scopes its request by the office saved
 * under "OFFICE_BEAN", which LoginUserPresenter.login writes after a successful login. Server
 * failures and HTTP errors end as a message on the view, while network errors go to the inherited
 * showErrorMessage.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.GlobalConfigContract;
import com.torremex.b.app.modules.user.model.entity.GlobalConfigEntity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.GlobalConfigInitQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class FunctionSwitchPresenter extends BasePresenter<GlobalConfigContract.Model, GlobalConfigContract.View> {
    public FunctionSwitchPresenter(GlobalConfigContract.Model model, GlobalConfigContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Saves entity through the model. On a successful reply the view is shown the same entity that
     * was sent, not data from the reply, so the screen reflects what was submitted.
     */
    public void updateGlobalConfig(GlobalConfigEntity entity) {
        mModel.saveGlobalConfig(entity)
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

                    // This is not an override of BaseObserver; it is reached only through onNext,
                    // which casts each emitted item to ResultData.
                    public void onSuccess(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.showGlobalConfig(entity);
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData e) {
                        // A null error carries no server text, so the localized message_fail
                        // string is shown instead.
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


    private void showLoadingOnSubscribe(Disposable disposable) throws  Exception  {
       mRootView.showLoading();
    }

    /**
     * Returns quietly when the view reference is null, so a stream that finishes with no view
     * attached does nothing instead of throwing.
     */
    private void hideLoadingOnFinally() throws Exception {
        if(mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * 加载全局配置
     */
    public void loadGlobalConfig() {
        GlobalConfigInitQo qo = new GlobalConfigInitQo();
        // Reads the office saved at login; when none is stored the query is sent without an office
        // id.
        UserEntity.UserOfficeListBean userOfficeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
        if (userOfficeListBean != null) {
            qo.setOfficeId(userOfficeListBean.getOfficeId());
        }
        mModel.initGlobalConfig(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnRequest)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnRequest)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((ResultData) o);
                    }

                    // Passes the whole ResultData to the view, leaving the unwrapping of the
                    // GlobalConfigEntity to showGlobalConfigResult.
                    public void onSuccess(ResultData<GlobalConfigEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.showGlobalConfigResult(result);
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


    /**
     * Plays the same role as showLoadingOnSubscribe but takes an Object, which still matches the
     * Disposable that doOnSubscribe supplies.
     */
    private void showLoadingOnRequest(Object o) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnRequest() throws  Exception {
        if(mRootView == null) return;
        mRootView.stopLoading();
    }

}
