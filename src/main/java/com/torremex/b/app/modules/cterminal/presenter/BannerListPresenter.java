/*
 * Sends three banner requests (list, delete, batch set), each built from a query object and, for
 * list and batch set, the company id stored in shared preferences. Every chain follows one
 * pattern: the source runs on the io scheduler, the loading indicator is shown when the chain is
 * subscribed, results arrive on the main thread, and the indicator is hidden in doFinally. The
 * chains are bound to the view's lifecycle. Results go to handler methods in anonymous
 * BaseObserver subclasses that split outcomes into success, server failure, HTTP error and network
 * error, each reported through the view.
 */
package com.torremex.b.app.modules.cterminal.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.cterminal.contract.BannerListContract;
import com.torremex.b.app.modules.cterminal.model.entity.BannerEntity;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerBatchSetQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerDelQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerListQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the banner list screen. It loads banners, deletes one and triggers a batch set,
 * reporting each result to View. Every request runs off the main thread and reports back on it.
 */
@ActivityScope
public class BannerListPresenter extends BasePresenter<BannerListContract.Model, BannerListContract.View> {
    /**
     * Page counter. A refresh sets it to 1 and a load-more adds one, then the response overwrites
     * it with its own page. Example: page 3 and isRefresh false gives 4 before the call; a
     * response reporting page 4 leaves it at 4.
     */
    private int page = 1;

    public BannerListPresenter(BannerListContract.Model model, BannerListContract.View view) {
        super(model, view);
    }

    /**
     * showLoading only controls the spinner. isRefresh resets or advances the page counter and is
     * passed on to showList with the results.
     */
    public void loadBanners(boolean showLoading, boolean isRefresh) {
        BannerListQo bannerListQo = new BannerListQo();
        // The company id is read under the "COMPANY_ID" key; when it is null the query goes out
        // without one.
        String cid = DataHelper.getStringSF(mRootView.currentActivity(), "COMPANY_ID");
        if (cid != null) {
            bannerListQo.setCompanyId(cid);
        }
        if (isRefresh)
            page = 1;
        else
            page++;
        // The subscribeOn nearest the source wins, so the request runs on io. The later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread, so showLoading
        // touches the view from the UI thread.
        mModel.queryBanners(bannerListQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<BannerEntity>>(this) {

                    @Override
                    public void onNext(PageData<BannerEntity> bannerEntityPageData) {
                        handlePage(bannerEntityPageData);
                    }

                    // The page is taken from the response before isSuccess is checked, so even a
                    // failed response updates the counter.
                    public void handlePage(PageData<BannerEntity> bannerEntityPageData) {
                        page = bannerEntityPageData.getPage();
                        if (bannerEntityPageData.isSuccess()) {
                            mRootView.showList(bannerEntityPageData, isRefresh);
                        } else mRootView.showMessage(bannerEntityPageData.getErrMsg());
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // With a null result a generic localized failure string is shown;
                        // otherwise the server's error message is shown.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.currentActivity().getResources().getString(R.string.message_fail));
                        } else mRootView.showMessage(resultData.getErrMsg());
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Network failures do not reach the view's showMessage directly. They go
                        // through showErrorMessage with the current activity.
                        showErrorMessage(mRootView.currentActivity());
                    }
                });
    }

    /**
     * Takes the Disposable and declares Exception only to match doOnSubscribe's consumer
     * signature; the Disposable is not used.
     */
    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) mRootView.showLoading();
    }

    /**
     * doFinally also runs when the lifecycle binding disposes the chain, so the method skips
     * stopLoading when mRootView is null.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * The query carries only the banner's id. This request always shows the loading indicator,
     * unlike loadBanners.
     */
    public void deleteBanner(BannerEntity bannerEntity) {
        BannerDelQo bannerDelQo = new BannerDelQo();
        bannerDelQo.setId(bannerEntity.getId());
        mModel.deleteBanner(bannerDelQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showDeleteLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDeleteLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleDelete(resultData);
                    }

                    // On success the view receives the entity captured from deleteBanner's
                    // argument, not anything read from the response.
                    public void handleDelete(ResultData resultData) {
                        if (resultData.isSuccess())
                            mRootView.showBanner(bannerEntity);
                        else
                            mRootView.showMessage(resultData.getErrMsg());
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.currentActivity().getResources().getString(R.string.message_fail));
                        } else mRootView.showMessage(resultData.getErrMsg());
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.currentActivity());
                    }
                });
    }

    /**
     * Same consumer shape as showLoadingIfNeeded, but with no showLoading flag.
     */
    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Same null guard as hideLoading, since doFinally can run after disposal.
     */
    private void hideDeleteLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * The batch query carries only the stored company id, if one exists. Success is reported
     * through showSyncSuccess, with no data passed.
     */
    public void setBatchBanners() {
        BannerBatchSetQo bannerBatchSetQo = new BannerBatchSetQo();
        String cid = DataHelper.getStringSF(mRootView.currentActivity(), "COMPANY_ID");
        if (cid != null) {
            bannerBatchSetQo.setCompanyId(cid);
        }
        mModel.batchSet(bannerBatchSetQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showBatchLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideBatchLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleBatch(resultData);
                    }

                    public void handleBatch(ResultData resultData) {
                        if (resultData.isSuccess())
                            mRootView.showSyncSuccess();
                        else
                            mRootView.showMessage(resultData.getErrMsg());
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.currentActivity().getResources().getString(R.string.message_fail));
                        } else mRootView.showMessage(resultData.getErrMsg());
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.currentActivity());
                    }
                });
    }

    /**
     * Matches doOnSubscribe's consumer signature; it always shows loading.
     */
    private void showBatchLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Null guard as in hideLoading, for a doFinally that runs after disposal.
     */
    private void hideBatchLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Adds nothing to BasePresenter's teardown. The request chains depend on the lifecycle binding
     * for disposal.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
