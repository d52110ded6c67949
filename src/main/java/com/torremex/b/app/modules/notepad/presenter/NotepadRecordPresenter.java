/*
 * Loads the notepad record list page by page. loadRecords either resets pageNo to 1 for a refresh
 * or advances it for the next page. It sends the page number and stored company id through the
 * model and passes a successful PageData to the view. The shared pageNo field is the only state
 * kept between calls, and both error paths undo a page advance so a later load retries the same
 * page.
 */
package com.torremex.b.app.modules.notepad.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notepad.contract.NotepadListContract;
import com.torremex.b.app.modules.notepad.model.entity.NotepadRecordEntity;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadListQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class NotepadRecordPresenter extends BasePresenter<NotepadListContract.Model, NotepadListContract.View> {

    /**
     * Number of the page last requested, starting at 1. It changes before each request and is
     * rolled back only when a next-page load fails.
     */
    private int pageNo = 1;

    public NotepadRecordPresenter(NotepadListContract.Model model, NotepadListContract.View view) {
        super(model, view);
    }

    /**
     * loading decides whether the view's loading indicator is shown at subscription. isRefresh
     * decides between restarting at page 1 and requesting the next page.
     */
    public void loadRecords(boolean loading, boolean isRefresh) {
        NotepadListQo qo = new NotepadListQo();
        if(isRefresh){
            pageNo = 1;
        }else {
            // Example: after pages 1 and 2 have loaded, pageNo is 2, so this call requests page 3.
            pageNo += 1;
        }
        qo.setPageNo(pageNo);

        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.queryRecords(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only this step depends on the loading flag; hideLoading in doFinally stops
                    // the indicator whether or not it was shown.
                    showLoading(loading, disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<NotepadRecordEntity>>(this) {
                    @Override
                    public void onNext(PageData<NotepadRecordEntity> pageData) {
                        if (pageData.isSuccess()) {
                            mRootView.showRecords(pageData);
                        }else{
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data){
                        // Undoes the advance made before the request. A failed load of page 3 puts
                        // pageNo back to 2, so the next non-refresh call asks for page 3 again. A
                        // refresh leaves pageNo at 1.
                        if (!isRefresh) {
                            pageNo -= 1;
                        }
                        mRootView.stopLoading();
                        if(data == null){
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        // Applies the same rollback as the HTTP error path, so a network failure
                        // also leaves pageNo on the last page that was requested successfully.
                        if (!isRefresh) {
                            pageNo -= 1;
                        }
                        showErrorMessage(mRootView.getHostActivity());
                    }
                });
    }

    private void showLoading(boolean loading, Disposable disposable) throws Exception {
        if (loading) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
        if(mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
