/*
 * Drives a screen that lists setmeal packages and submits a new card for a student, using the
 * SetmealCardContract model and view. loadSetmeals and addCard follow the same path. Each builds
 * or fills a query and stamps it with the stored COMPANY_ID when one exists. It then runs the
 * model call on the io scheduler with the spinner around it and hands the outcome to the view on
 * the main thread. A failed result or HTTP error becomes a message from errMsg or the localized
 * message_fail string, and a network error goes to showErrorMessage.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.app.modules.student.contract.SetmealCardContract;
import com.torremex.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class StudentAddCardPresenter extends BasePresenter<SetmealCardContract.Model, SetmealCardContract.View> {

    public StudentAddCardPresenter(SetmealCardContract.Model model, SetmealCardContract.View rootView){
        super(model,rootView);
    }

    /**
     * 加载套餐列表
     */
    public void loadSetmeals(boolean showLoading) {
        SetmealQo qo = new SetmealQo();
        // Every request carries isOn set to the string "1"; the showLoading argument changes only
        // the spinner, never the query.
        qo.setIsOn("1");
        // When DataHelper returns null for COMPANY_ID, setCompanyId is skipped and the field keeps
        // its SetmealQo default.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null)
            qo.setCompanyId(companyId);
        // The first subscribeOn puts the model call on the io scheduler, while the later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread so the spinner can be
        // shown there; observeOn delivers results on the main thread, and doFinally runs on
        // completion, error or disposal.
        mModel.loadSetmeals(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            showLoadingWhen(showLoading, disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoadingSafely();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {

            @Override
            public void onNext(Object o) {
                // The cast is unchecked, so an emission that is not a PageData fails here with
                // ClassCastException.
                onSetmealsLoaded((PageData<SetmealEntity>)o);
            }

            public void onSetmealsLoaded(PageData<SetmealEntity> pageData) {
                if (pageData.isSuccess()) {
                    PageData<SetmealEntity> setmealPageData = pageData;
                    mRootView.showSetmeals(setmealPageData);
                } else {
                    mRootView.showMessage(pageData.getErrMsg());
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

    /**
     * Because doFinally always calls hideLoadingSafely, stopLoading runs even when showLoading was
     * false and no spinner was shown.
     */
    private void showLoadingWhen(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            mRootView.showLoading();
        }
    }

    /**
     * Returns without touching the view when mRootView is null, since doFinally can fire after the
     * stream has ended or been disposed.
     */
    private void hideLoadingSafely() throws Exception {
        if (mRootView == null)
            return;
        mRootView.stopLoading();
    }

    /**
     * 办课
     */
    public void addCard(StudentAddCardQo qo) {
        // Writes companyId into the caller's own qo object, so the caller sees that change after
        // addCard returns.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null)
            qo.setCompanyId(companyId);
        mModel.addCard(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            showLoading(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {

            @Override
            public void onNext(Object o) {
                onCardAdded((ResultData)o);
            }

            public void onCardAdded(ResultData data) {
                if (data.isSuccess()) {
                    // On success, onAddCardSuccess is the only action taken. Any failure
                    // shows the server's errMsg.
                    mRootView.onAddCardSuccess();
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

    private void hideLoading() throws Exception {
        if (mRootView == null)
            return;
        mRootView.stopLoading();
    }
}
