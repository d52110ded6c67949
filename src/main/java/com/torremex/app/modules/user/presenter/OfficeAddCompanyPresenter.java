/*
 * Adds, updates and deletes companies under the current office and reports each result to a
 * CompanyAddContract.View. Add and update fill the office id from the "OFFICE_BEAN" saved at login
 * into the caller's CompanyAddQo and then send it; delete sends a new request holding only the
 * company id. Every request runs on an io thread, shows loading on subscribe and stops it in
 * doFinally, and handles its reply on the main thread. Error code 103 on add or update goes to a
 * separate view method along with the request, while other failures become a plain message.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.CompanyAddContract;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class OfficeAddCompanyPresenter extends BasePresenter<CompanyAddContract.Model, CompanyAddContract.View> {

    public OfficeAddCompanyPresenter(CompanyAddContract.Model model, CompanyAddContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The qo passed in is changed in place by setOfficeId, and that same object is later handed to
     * showAddSuccess, so callers see the office id on their own instance.
     */
    public void addCompany(CompanyAddQo qo) {
        UserEntity.UserOfficeListBean userOfficeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
        if (userOfficeListBean != null) {
            qo.setOfficeId(userOfficeListBean.getOfficeId());
        }
        mModel.addCompany(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnAdd)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnAdd)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((ResultData) o);
                    }

                    public void onSuccess(ResultData s) {
                        if (s.isSuccess()) {
                            mRootView.onAddSuccess();
                        } else {
                            // Error code 103 is not treated as a plain failure. The view gets the
                            // original request and the server message through showAddSuccess
                            // instead of showMessage.
                            if (s.getErrCode() == 103) {
                                mRootView.showAddSuccess(qo, s.getErrMsg());
                            } else {
                                mRootView.showMessage(s.getErrMsg());
                            }
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData e) {
                        // A null HTTP error has no server text, so the localized message_fail
                        // string is shown.
                        if (e == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(e.getErrMsg());
                        }
                    }
                });
    }

    private void showLoadingOnAdd(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Skips stopLoading when the view reference is null, so the doFinally step cannot throw.
     */
    private void hideLoadingOnAdd() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Follows the same flow as addCompany but calls the model's update. On success it only calls
     * hideLoading, and code 103 goes to showUpdateSuccess with the request.
     */
    public void updateCompany(CompanyAddQo qo) {
        UserEntity.UserOfficeListBean userOfficeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
        if (userOfficeListBean != null) {
            qo.setOfficeId(userOfficeListBean.getOfficeId());
        }
        mModel.updateCompany(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnUpdate)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnUpdate)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((ResultData) o);
                    }

                    public void onSuccess(ResultData s) {
                        if (s.isSuccess()) {
                            // hideLoading here is a separate view call from the stopLoading that
                            // doFinally makes afterwards.
                            mRootView.hideLoading();
                        } else {
                            if (s.getErrCode() == 103) {
                                mRootView.showUpdateSuccess(qo, s.getErrMsg());
                            } else {
                                mRootView.showMessage(s.getErrMsg());
                            }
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
                });
    }

    private void showLoadingOnUpdate(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnUpdate() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Deletes through the model's submitCompany with a request that carries only companyId, so no
     * office id is read from storage. On success the view's page is closed.
     */
    public void deleteCompany(String companyId) {
        CompanyAddQo qo = new CompanyAddQo();
        qo.setCompanyId(companyId);
        mModel.submitCompany(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnDelete)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnDelete)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((ResultData) o);
                    }

                    public void onSuccess(ResultData s) {
                        if (s.isSuccess()) {
                            mRootView.closePage();
                        } else {
                            mRootView.showMessage(s.getErrMsg());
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

    private void showLoadingOnDelete(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnDelete() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
