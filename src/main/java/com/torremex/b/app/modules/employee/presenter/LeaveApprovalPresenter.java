/*
 * Sends an approval decision for one leave request and tells the view the outcome. The query
 * combines the stored company id, the leave id and the status string passed in; the status is
 * forwarded unchanged and, on success, echoed back to the view. Failures show the server's error
 * message, a generic failure string, or a network error message.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.LeaveApprovalContract;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveApprovalQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class LeaveApprovalPresenter extends BasePresenter<LeaveApprovalContract.Model, LeaveApprovalContract.View> {
    public LeaveApprovalPresenter(LeaveApprovalContract.Model model, LeaveApprovalContract.View rootView) {
        super(model, rootView);
    }

    /**
     * status is sent as given and its value is not checked here; the same string later reaches
     * showApprovalResult.
     */
    public void approveLeave(String leaveId, String status) {
        LeaveApprovalQo qo = new LeaveApprovalQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setLeaveId(leaveId);
        qo.setStatus(status);
        // The mainThread subscribeOn placed after doOnSubscribe makes the loading indicator start
        // on the main thread, while the io one nearer the source runs the request in the
        // background.
        mModel.approveLeave(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingForApprove)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForApprove)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleData((ResultData) o);
                    }

                    public void handleData(ResultData data) {
                        if(data.isSuccess()) {
                            // Reports the status that was requested, not anything read from the
                            // response body.
                            mRootView.showApprovalResult(status);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // With no error payload, the message_fail resource string is shown.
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

    private void showLoadingForApprove(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForApprove() throws Exception {
        // Avoids calling stopLoading once the view reference is null.
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

}
