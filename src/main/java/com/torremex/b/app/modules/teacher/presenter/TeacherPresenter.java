/*
 * Loads the company's teacher list page by page and feeds each page to the view. The pageNo field
 * carries paging between calls. loadTeachers resets it or advances it before the request, the
 * success handler adopts the server's page number, and the error handlers step it back after a
 * failed load-more. The loading dialog is optional per call, while stopping it happens in
 * doFinally on every outcome.
 */
package com.torremex.b.app.modules.teacher.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.contract.TeacherContract;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class TeacherPresenter extends BasePresenter<TeacherContract.Model, TeacherContract.View> {

    /**
     * Page last requested or confirmed by the server. Example: at 2, a load-more sends 3. A
     * network error returns it to 2, and a success sets it to data.getPage().
     */
    private int pageNo = 1;

    public TeacherPresenter(TeacherContract.Model model, TeacherContract.View rootView) {
        super(model, rootView);
    }

    /* 获取老师列表 */

    public void loadTeachers(boolean isShowDialog, boolean isRefry) {
        // A refresh always asks for page 1; a load-more asks for pageNo + 1.
        if (isRefry) {
            this.pageNo = 1;
        } else {
            this.pageNo++;
        }
        TeacherQo qo = new TeacherQo();
        qo.setPageNo(this.pageNo);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // isShowDialog is captured for the subscribe-time callback only; the io and main-thread
        // scheduling matches the other presenters.
        mModel.getTeacherList(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(isShowDialog, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<TeacherListEntity>>(this) {

                    @Override
                    public void onNext(PageData<TeacherListEntity> data) {
                        handleTeachers(data);
                    }

                    /* 获取老师列表结果 */

                    public void handleTeachers(PageData<TeacherListEntity> data) {
                        // The counter takes the server's page before success is checked, so a
                        // failed page also overwrites it.
                        TeacherPresenter.this.pageNo = data.getPage();
                        if (data.isSuccess()) {
                            mRootView.showTeacherList(data, isRefry);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // Only a load-more is rolled back, so the next load-more retries the same page
                    // number.
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (!isRefry) {
                            TeacherPresenter.this.pageNo--;
                        }
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    // Rolls back a failed load-more the same way, then stops the indicator before
                    // showing the generic network error.
                    @Override
                    protected void handleNetworkError(Throwable t) {
                        if (!isRefry) {
                            TeacherPresenter.this.pageNo--;
                        }
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * Runs on the main thread during subscribe; with isShowDialog false the request proceeds
     * without a dialog.
     */
    private void showLoading(boolean isShowDialog, Disposable disposable) throws Exception {
        if (isShowDialog) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
        if (null == mRootView) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
