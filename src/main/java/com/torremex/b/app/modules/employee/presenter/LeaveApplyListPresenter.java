/*
 * Fetches the company's leave applications in one request, with no paging, and hands the whole
 * ResultData to the view on success. The query carries only the stored company id, if there is
 * one. The loading indicator is shown on subscribe and stopped in a finally step, with the request
 * on an IO thread and results on the main thread.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.LeaveApplyListContract;
import com.torremex.b.app.modules.employee.model.entity.LeaveApplyEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveApplyPageQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class LeaveApplyListPresenter extends BasePresenter<LeaveApplyListContract.Model, LeaveApplyListContract.View> {
    public LeaveApplyListPresenter(LeaveApplyListContract.Model model, LeaveApplyListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Leaves the query's company id unset when no COMPANY_ID value is stored; the call returns
     * immediately and results arrive through the observer.
     */
    public void loadLeaveApplies() {
        LeaveApplyPageQo qo = new LeaveApplyPageQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }
        mModel.loadLeaveApplies(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingForLoad)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForLoad)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleData((ResultData<LeaveApplyEntity>) o);
                    }

                    public void handleData(ResultData<LeaveApplyEntity> data) {
                        if(data.isSuccess()) {
                            // The view receives the full ResultData wrapper rather than
                            // data.getData().
                            mRootView.showLeaveApplies(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // Null error data falls back to the message_fail resource string;
                        // otherwise the server's error message is shown.
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Connection-level failures are reported through showErrorMessage with the
                        // current activity rather than with a server text.
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    private void showLoadingForLoad(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForLoad() throws Exception {
        // Skips stopLoading when the view reference is null at the time the finally step runs.
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}
