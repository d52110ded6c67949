/*
 * Loads and saves the company's leave settings, each through its own request pipeline that runs on
 * an IO thread and delivers results on the main thread. Loading shows the indicator and passes the
 * whole ResultData to the view on success. Saving shows no indicator but still calls stopLoading
 * when it ends, then notifies the view through onSettingSaved. Both write the stored company id
 * onto their query when one is stored, and both route failed responses, HTTP errors and network
 * errors to view messages.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.model.entity.LeaveSettingEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveSettingQo;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveSettingSaveQo;
import com.torremex.b.app.modules.employee.contract.LeaveSettingContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class LeaveSettingPresenter extends BasePresenter<LeaveSettingContract.Model, LeaveSettingContract.View> {
    public LeaveSettingPresenter(LeaveSettingContract.Model model, LeaveSettingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds a fresh query that holds only the company id; the call returns at once and the result
     * arrives through the observer.
     */
    public void loadLeaveSetting() {
        LeaveSettingQo qo = new LeaveSettingQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }
        mModel.loadLeaveSetting(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingForLoad)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForLoad)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleData((ResultData<LeaveSettingEntity>) o);
                    }

                    public void handleData(ResultData<LeaveSettingEntity> data) {
                        if(data.isSuccess()) {
                            // The view gets the ResultData wrapper itself, not the unwrapped
                            // LeaveSettingEntity.
                            mRootView.showLeaveSetting(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // A null error body falls back to the message_fail string resource.
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    private void showLoadingForLoad(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForLoad() throws Exception {
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * The caller's qo is changed in place: its company id is overwritten with the stored
     * COMPANY_ID value when that value is non-null, and is left as the caller set it otherwise.
     */
    public void saveLeaveSetting(LeaveSettingSaveQo qo) {
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }
        // doOnSubscribe uses the no-op onSubscribeForSave, so no indicator is started, yet
        // doFinally still calls hideLoadingForSave when the save completes, fails or is disposed.
        mModel.saveLeaveSetting(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(LeaveSettingPresenter::onSubscribeForSave)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForSave)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleData((ResultData) o);
                    }

                    public void handleData(ResultData data) {
                        if(data.isSuccess()) {
                            // On success no response data is read; the view is only told that the
                            // save finished.
                            mRootView.onSettingSaved();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Network failures show the generic error message through showErrorMessage
                        // with the current activity.
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    private void hideLoadingForSave() throws Exception {
        // Returns without calling stopLoading if the view reference is already null.
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    // Saving starts without showing a loading indicator.
    private static void onSubscribeForSave(Disposable disposable) throws Exception {
    }
}
