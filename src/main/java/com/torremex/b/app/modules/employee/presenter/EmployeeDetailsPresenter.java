/*
 * Loads and edits one employee's details by sending a query with the employee id and the stored
 * company id to the model, then reports the result to the view. Both actions build the same
 * pipeline: the request runs on an IO thread, the loading indicator is shown when subscribing and
 * stopped in a finally step, and results arrive on the main thread. A successful response hands
 * the EmployeeEntity to the view, while a failed response or an HTTP error shows a message
 * instead.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.EmployeeDetailsContract;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.EmployeeDetailsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class EmployeeDetailsPresenter extends BasePresenter<EmployeeDetailsContract.Model, EmployeeDetailsContract.View> {
    public EmployeeDetailsPresenter(EmployeeDetailsContract.Model model, EmployeeDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds the query and starts the request, then returns at once; the outcome arrives later
     * through the observer below. The company id is copied only when the stored COMPANY_ID value
     * is non-null, otherwise the query goes out without it.
     */
    public void loadEmployeeDetails(String employeeId) {
        EmployeeDetailsQo qo = new EmployeeDetailsQo();
        qo.setEmployeeId(employeeId);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }
        // The order of the two subscribeOn calls matters: the later mainThread one makes
        // doOnSubscribe, and so showLoading, run on the main thread, while the earlier io one
        // moves the request itself to a background thread. doFinally stops the indicator after
        // success, error or disposal.
        mModel.loadEmployeeDetails(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingForLoad)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForLoad)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The emitted item is cast unchecked to ResultData<EmployeeEntity>; an
                        // item of any other type would throw ClassCastException here.
                        handleData((ResultData<EmployeeEntity>) o);
                    }

                    public void handleData(ResultData<EmployeeEntity> data) {
                        if(data.isSuccess()) {
                            mRootView.showEmployeeDetails(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // A null body means no error payload came back, so the generic
                        // message_fail string is shown instead of a server message.
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showLoadingForLoad(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForLoad() throws Exception {
        // Guards stopLoading against a null view reference at the time the finally step runs.
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Same flow as loadEmployeeDetails, but it calls the model's edit request and, on success,
     * passes the returned entity to onEmployeeEdited.
     */
    public void editEmployeeDetails(String employeeId) {
        EmployeeDetailsQo qo = new EmployeeDetailsQo();
        qo.setEmployeeId(employeeId);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }
        mModel.editEmployeeDetails(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingForEdit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForEdit)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResultData<EmployeeEntity>) o);
                    }

                    public void handleData(ResultData<EmployeeEntity> data) {
                        if(data.isSuccess()) {
                            mRootView.onEmployeeEdited(data.getData());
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
                });
    }

    private void showLoadingForEdit(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForEdit() throws Exception {
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
