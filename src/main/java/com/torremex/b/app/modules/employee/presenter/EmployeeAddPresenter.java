/*
 * Runs the add, delete and edit employee requests for one view, each through the same RxJava
 * chain. The request runs on the io scheduler, a loading indicator appears on subscription and
 * stops when the chain ends, results arrive on the main thread, and the subscription is tied to
 * the view's lifecycle. Each call reports through BaseObserver hooks: onNext for a decoded
 * ResultData, handleHttpError for an error response and handleNetworkError for connection
 * failures. On success, add notifies the view, delete closes it and edit hides loading; on
 * failure, add routes error 103 back to the view.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.AddEmployeeContract;
import com.torremex.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.DelEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.EditEmployeeQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class EmployeeAddPresenter extends BasePresenter<AddEmployeeContract.Model, AddEmployeeContract.View> {

    public EmployeeAddPresenter(AddEmployeeContract.Model model, AddEmployeeContract.View rootView) {
        super(model, rootView);
    }

    public void addEmployee(AddEmployeeQo qo) {
        // The first subscribeOn(io) sets where the request runs, and the later
        // subscribeOn(mainThread) sets where doOnSubscribe fires, so showLoading touches the view
        // on the main thread. observeOn(mainThread) then delivers results there, and doFinally
        // stops loading after success, error or disposal.
        mModel.addEmployee(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForAdd(disposable))
                .subscribeOn(AndroidSchedulers.mainThread()) //  再切回主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForAdd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // BaseObserver is used raw, so items arrive as Object; the cast assumes
                        // the model emits ResultData.
                        handleResult((ResultData) o);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.onAddSuccess();
                        } else {
                            // Error code 103 takes its own path: the original qo and the server
                            // message go to onAddEmployee instead of a plain message.
                            if (result.getErrCode() == 103) {
                                mRootView.onAddEmployee(qo, result.getErrMsg());
                            } else {
                                mRootView.showMessage(result.getErrMsg());
                            }

                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        // With no result to read, the localized message_fail string is shown
                        // instead.
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }


    /**
     * The signature matches the Consumer<Disposable> that doOnSubscribe takes, whose accept may
     * throw Exception.
     */
    private void showLoadingForAdd(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForAdd() throws Exception {
        // doFinally can run after the view is gone, so a null mRootView is skipped rather than
        // dereferenced.
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * delHistory and employeeIds are copied into the body unchanged; companyId is the only value
     * the presenter adds.
     */
    public void deleteEmployees(String employeeIds, String delHistory) {
        DelEmployeeQo qo = new DelEmployeeQo();
        qo.setDelHistory(delHistory);
        // The company id comes from stored preferences under "COMPANY_ID". When it is absent, the
        // field stays null and the request is still sent.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        qo.setEmployeeIds(employeeIds);
        mModel.delEmployee(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForDelete(disposable))
                .subscribeOn(AndroidSchedulers.mainThread()) //  再切回主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForDelete())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultData) o);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            // A successful delete closes the screen through killMyself; no success
                            // message is shown.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }


    private void showLoadingForDelete(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForDelete() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Unlike addEmployee, the edit result does not tell error codes apart: every failure shows the
     * server message.
     */
    public void editEmployee(EditEmployeeQo qo) {
        mModel.editEmployee(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForEdit(disposable))
                .subscribeOn(AndroidSchedulers.mainThread()) //  再切回主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForEdit())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultData) o);
                    }

                    public void handleResult(ResultData result) {
                        if (result.isSuccess()) {
                            // On success only hideLoading is called, with no message; doFinally
                            // still calls stopLoading afterwards.
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }


    private void showLoadingForEdit(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForEdit() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        // Only delegates to BasePresenter; each chain is already bound to the view lifecycle.
        super.onDestroy();
    }

}
