/*
 * Drives the add-classroom screen. addClassroom builds an AddClassroomQo from the form text and
 * the stored company id, sends it through the model, and passes the outcome to the view on the
 * main thread. The loader is shown when the request is subscribed and stopped in doFinally, so it
 * is cleared however the stream ends, whether by success, error or disposal.
 */
package com.torremex.app.modules.firstlogin.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.classroom.model.entity.qo.AddClassroomQo;
import com.torremex.b.app.modules.firstlogin.contract.ClassroomAddContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ClassroomAddPresenter extends BasePresenter<ClassroomAddContract.ClassroomAddContractModel,ClassroomAddContract.ClassroomAddContractView> {
    public ClassroomAddPresenter(ClassroomAddContract.ClassroomAddContractModel model, ClassroomAddContract.ClassroomAddContractView rootView) {
        super(model, rootView);
    }

    /**
     * classroomPersonNum stays a String and goes into setMaxNumber as given; nothing here parses
     * it or checks its range.
     */
    public void addClassroom(String classroomName, String classroomPersonNum, String remark){
        AddClassroomQo qo = new AddClassroomQo();
        qo.setName(classroomName);
        qo.setMaxNumber(classroomPersonNum);
        qo.setRemarks(remark);
        // The company id is read from the shared value stored under COMPANY_ID; when it is
        // missing, setCompanyId is skipped.
        String companyId = DataHelper.getStringSF(mRootView.getContext(), "COMPANY_ID");
        if (companyId!=null){
            qo.setCompanyId(companyId);
        }
        // The subscribeOn nearest the source puts the request on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe callback, and so showLoading, run on the
        // main thread.
        mModel.addClassroom(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    // A response that arrives but reports failure shows its error message; only
                    // isSuccess leads to onAddSuccess.
                    public void handleResult(ResultData resultData) {
                        if (resultData.isSuccess()){
                            mRootView.onAddSuccess();
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // When there is no parsed body, the generic message_fail string is shown.
                        if (resultData==null){
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        // Network failures show a generic error through showErrorMessage, not a
                        // server message.
                        showErrorMessage(mRootView.getContext());
                    }
                });
    }


    private void onSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally can run when mRootView is null, so this returns early in that case.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }
}
