/*
 * Sends a student's edited setmeal to the model. When the server reports success, it hands the
 * same request object back to the view through setEditResult, so the view receives the values it
 * sent and nothing parsed from the response. The request runs on the IO scheduler, with a loading
 * indicator shown on subscription and cleared on the main thread when the stream ends. A server
 * error shows the returned message or a generic failure string, and a network error goes to
 * showErrorMessage.
 */
package com.torremex.b.app.modules.setmeal.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.contract.StudentSetmealEditContract;
import com.torremex.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SetmealEditPresenter extends BasePresenter<StudentSetmealEditContract.StudentSetmealEditModel, StudentSetmealEditContract.StudentSetmealEditView> {
    public SetmealEditPresenter(StudentSetmealEditContract.StudentSetmealEditModel model, StudentSetmealEditContract.StudentSetmealEditView rootView) {
        super(model, rootView);
    }




    /**编辑套餐*/
    public void editStudentSetmeal(StudentEditSetmealQo qo){

        // No company id is added here; qo goes out exactly as the caller built it. As in the other
        // presenters, the outer main-thread subscribeOn makes showEditLoading run on the main
        // thread.
        mModel.editSetmeal(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showEditLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideEditLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this){
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }

                    @Override
                    public void onNext(ResultData data) {
                        handleSuccess(data);
                    }

                    public void handleSuccess(ResultData<Object> data) {
                        if(data.isSuccess()){
                            // qo is captured from the enclosing method, so the view gets the
                            // identical object that was sent.
                            mRootView.setEditResult(qo);
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showEditLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    /**
     * The null check covers a view that is already gone when doFinally runs.
     */
    private void hideEditLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }
}
