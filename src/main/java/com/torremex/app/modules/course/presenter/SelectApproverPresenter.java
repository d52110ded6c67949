/*
 * Loads and saves the approvers for a class through the approver model, and reports progress and
 * results to the approver view. Both request methods build a request object holding the stored
 * company id and the class id. Each runs the model call on an IO thread, shows a loading state
 * while it is in flight, delivers the result on the main thread, and stops the loading state when
 * the stream ends or is disposed. An unsuccessful response, an HTTP error or a network error each
 * ends in a message on the view.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.ApproverContract;
import com.torremex.b.app.modules.course.model.entity.SelectApproverEntity;
import com.torremex.b.app.modules.course.model.entity.qo.SaveApproverQo;
import com.torremex.b.app.modules.course.model.entity.qo.SelectApproverQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@ActivityScope
public class SelectApproverPresenter extends BasePresenter<ApproverContract.ApproverModel, ApproverContract.ApproverView> {

    public SelectApproverPresenter(ApproverContract.ApproverModel model, ApproverContract.ApproverView rootView) {
        super(model, rootView);
    }
    public void loadApprovers(String classId){
        SelectApproverQo qo = new SelectApproverQo();
        // The company id is read from the stored preferences of the view's activity. When it is
        // null, the request's company id is left unset rather than assigned null. mRootView must
        // be non-null here because getActivity is called on it directly.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId!=null) {
            qo.setCompanyId(companyId);
        }
        qo.setClassId(classId);
        // The first subscribeOn puts the model's source call on the IO scheduler. The second one,
        // placed below doOnSubscribe, makes showLoading run on the main thread. Because doFinally
        // sits above the lifecycle binding, a disposal from that binding still reaches doFinally
        // and stops the loading state.
        mModel.fetchApprovers(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.<PageData<SelectApproverEntity>>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The observer is raw, so the item arrives as Object and is cast here. An
                        // item of any other type throws ClassCastException.
                        handleApprovers((PageData<SelectApproverEntity>) o);
                    }
                    // An unsuccessful response is not routed to the error handlers. Its error
                    // message is shown, and the approver list never reaches the view.
                    public void handleApprovers(PageData<SelectApproverEntity> data){
                        if(data.isSuccess()){
                            mRootView.showApprovers(data);
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData error) {
                        // With no error body, this falls back to the generic failure string
                        // resource.
                        if(error==null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(error.getErrMsg());
                        }
                    }

                    // Network failures get a single generic message from showErrorMessage,
                    // whatever the throwable holds.
                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // This returns without acting when the view reference is null, because doFinally runs on
        // completion, on error and on disposal.
        if(mRootView==null) return;
        mRootView.stopLoading();
    }
    public void saveApprovers(String classId,List<String> userIdList){
        SaveApproverQo qo = new SaveApproverQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId!=null) {
            qo.setCompanyId(companyId);
        }
        qo.setClassId(classId);
        // The id list is passed through as given. No check for an empty or duplicate list happens
        // here.
        qo.setUserIdList(userIdList);
        // Uses the same threading and loading setup as loadApprovers, with the lifecycle binding
        // typed to ResultData.
        mModel.saveApprover(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSaveLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSaveLoading())
                .compose(RxLifecycleUtils.<ResultData>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSaveResult((ResultData) o);
                    }
                    public void handleSaveResult(ResultData data){
                        if(data.isSuccess()){
                            // On success the only action is the view's hideLoading. No success
                            // message or refreshed list is shown.
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData error) {
                        // As in loadApprovers, a missing error body falls back to the generic
                        // failure string.
                        if(error==null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(error.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }
    private void showSaveLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Uses the same null-view guard as hideLoading, so a stream that finishes after the view
     * reference is cleared does nothing.
     */
    private void hideSaveLoading() throws Exception {
        if(mRootView==null) return;
        mRootView.stopLoading();
    }

}
