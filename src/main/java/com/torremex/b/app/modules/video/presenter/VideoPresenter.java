/*
 * Runs the video list screen's requests: loadVideoPage fetches one page at a time and keeps the
 * counter pageNo in step with the server, and deleteVideo removes one video by id. Both put the
 * stored company id on their query, run the request on io, handle results on the main thread and
 * bind to mRootView's lifecycle. The loading helpers declare throws Exception so that the RxJava
 * lambdas, which may throw, can call them.
 */
package com.torremex.b.app.modules.video.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.video.contract.VideoContract;
import com.torremex.b.app.modules.video.model.entity.VideoEntity;
import com.torremex.b.app.modules.video.model.entity.qo.VideoDelQo;
import com.torremex.b.app.modules.video.model.entity.qo.VideoPageQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class VideoPresenter extends BasePresenter<VideoContract.Model, VideoContract.View> {

    /**
     * Page counter kept across loadVideoPage calls. It starts at 1 and is reset, advanced,
     * replaced by the server's page or rolled back on failure.
     */
    private int pageNo = 1;

    public VideoPresenter(VideoContract.Model model, VideoContract.View rootView) {
        super(model, rootView);
    }


    /**
     * qo is changed in place: its pageNo, and its company id when one is stored, are overwritten,
     * so the caller's object carries them after the call.
     */
    public void loadVideoPage(boolean showLoading, boolean isRefresh, VideoPageQo qo) {
        // A refresh asks for page 1. A load-more asks for the page after pageNo; for example, 3
        // becomes 4.
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo ++;
        }

        qo.setPageNo(pageNo);
        String companyId = DataHelper.getStringSF(mRootView.getActivity12(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        // As in the timetable presenter, the request subscribes on io while doOnSubscribe runs on
        // the main thread because of the later subscribeOn. doFinally dismisses the indicator
        // after success, failure or disposal.
        mModel.queryVideos(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        showLoadingIfNeeded(showLoading, disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    dismissLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleVideos((PageData<VideoEntity>) o);
                    }

                    public void handleVideos(PageData<VideoEntity> videos) {
                        // The server's page replaces the counter even when isSuccess is false, so
                        // the next load-more continues from the page the server reports.
                        pageNo = videos.getPage();
                        if (videos.isSuccess()) {
                            mRootView.showVideos(videos, isRefresh);
                        } else {
                            mRootView.showMessage(videos.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // Undoes the increment after a failed load-more, so a retry asks for the
                        // same page: pageNo 3 becomes 4 for the request, goes back to 3 on the
                        // error, and the next load-more requests 4 again. A refresh leaves pageNo
                        // at 1.
                        if (!isRefresh) {
                            pageNo--;
                        }
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity12().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // Same rollback as for HTTP errors.
                        if (!isRefresh) {
                            pageNo--;
                        }
                        showErrorMessage(mRootView.getActivity12());
                    }
                });
    }


    /**
     * Shows the view's loading indicator only when showLoading is true.
     */
    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) mRootView.showLoading();
    }

    /**
     * Returns early when no view is attached, so a late doFinally does not call stopLoading on
     * null.
     */
    private void dismissLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }


    /**
     * Deletes by id and always shows the loading indicator. On success the view's showEmpty is
     * called; otherwise the server message is shown.
     */
    public void deleteVideo(String id) {
        // The company id is optional as in loadVideoPage, but the video id is set unconditionally.
        VideoDelQo qo = new VideoDelQo();

        String companyId = DataHelper.getStringSF(mRootView.getActivity12(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        qo.setId(id);

        mModel.deleteVideo(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((ResultData) o);
                    }

                    // pageNo is not touched by a deletion; on success only showEmpty is called.
                    public void handleDeleteResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.showEmpty();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity12().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity12());
                    }
                });
    }


    /**
     * Called from doOnSubscribe, which runs on the main thread because of the later
     * subscribeOn(mainThread).
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Null-guarded like dismissLoading, since it runs from doFinally.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
