/*
 * Submits a new setmeal for a student through the StudentAddCardContract model's addCard call,
 * using the same spinner and error handling as the other student presenters. The query gains the
 * stored COMPANY_ID when one exists. The call runs on the io scheduler, and success or failure is
 * reported to the view on the main thread.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.StudentAddCardContract;
import com.torremex.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class StudentAddSetmealPresenter extends BasePresenter<StudentAddCardContract.Model, StudentAddCardContract.View> {

    public StudentAddSetmealPresenter(StudentAddCardContract.Model model, StudentAddCardContract.View rootView){
        super(model,rootView);
    }

    /**
     * 添加套餐
     */
    public void addSetmeal(StudentAddCardQo qo) {
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null)
            qo.setCompanyId(companyId);
        // doOnSubscribe runs on the main thread because of the second subscribeOn, so showLoading
        // can update the view; doFinally then stops the spinner however the stream ends.
        mModel.addCard(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            showLoading(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {

            @Override
            public void onNext(Object o) {
                onSetmealAdded((ResultData)o);
            }

            public void onSetmealAdded(ResultData data) {
                if (data.isSuccess()) {
                    // On success the view's hideLoading is the only reaction and no result data
                    // reaches the view, while a failed result shows its errMsg.
                    mRootView.hideLoading();
                } else {
                    mRootView.showMessage(data.getErrMsg());
                }
            }

            @Override
            protected void handleHttpError(final ResultData data) {
                if(null == data) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(data.getErrMsg());
                }
            }

            @Override
            protected void handleNetworkError(Throwable throwable) {
                showErrorMessage(mRootView.getActivity());
            }
        });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * The null check keeps doFinally from calling stopLoading through a null mRootView.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null)
            return;
        mRootView.stopLoading();
    }
}
