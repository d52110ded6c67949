/*
 * Loads employees one page at a time for a list view and tracks the current page in pageNo. A
 * refresh restarts at page 1, while a load-more raises the page by one before the request. The
 * response's page then overwrites pageNo, and an HTTP or network error lowers a raised page again,
 * so the next load-more asks for the same page. Successful results go to the view together with
 * the refresh flag.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.EmployeeListContract;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.EmployeeQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class EmployeePresenter extends BasePresenter<EmployeeListContract.Model, EmployeeListContract.View> {

    public EmployeePresenter(EmployeeListContract.Model model, EmployeeListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Page counter shared by all calls. It starts at 1, so a load-more before any refresh asks for
     * page 2. Example: after pages 1 and 2, a third load-more sends 3; if that request fails,
     * pageNo drops back to 2.
     */
    private int pageNo = 1;

    /**
     * showLoading only decides whether the indicator appears; stopLoading runs in the finally step
     * either way.
     */
    public void loadEmployees(boolean showLoading, boolean refresh) {
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        EmployeeQo qo = new EmployeeQo();
        qo.setPageNo(pageNo);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // doOnSubscribe captures showLoading and the handlers below capture refresh, so each
        // request keeps the flags it was started with.
        mModel.loadEmployees(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleData((PageData<EmployeeEntity>) o);
                    }

                    public void handleData(PageData<EmployeeEntity> data) {
                        // The page is taken from the response even when it reports failure. On an
                        // HTTP or network error nothing reaches this point; the error handlers
                        // step a raised pageNo back.
                        pageNo = data.getPage();
                        if (data.isSuccess()) {
                            mRootView.showEmployees(data, refresh);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // A refresh already set pageNo to 1 outright, so only a load-more has an
                        // increment to undo.
                        if (!refresh) {
                            pageNo--;
                        }
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (!refresh) {
                            pageNo--;
                        }
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * Runs on the main thread because of the later subscribeOn; the Disposable argument is not
     * used.
     */
    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
