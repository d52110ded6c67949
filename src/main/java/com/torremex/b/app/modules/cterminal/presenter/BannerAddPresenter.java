/*
 * Submits new or edited banners and loads the banner history page by page, reporting each outcome
 * to the View. Every call runs the Model's Observable on the IO scheduler and delivers on the main
 * thread. It stops loading when the call ends and binds the subscription to the View's lifecycle.
 * BaseObserver subclasses split outcomes into server-side failure, HTTP error and network error.
 * The pageNo field is the only state kept between calls and serves history paging only.
 */
package com.torremex.b.app.modules.cterminal.presenter;

import android.annotation.SuppressLint;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.cterminal.contract.BannerContract;
import com.torremex.b.app.modules.cterminal.model.entity.BannerHistoryEntity;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerAddQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerEditQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerHistoryListQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter层
 */
@ActivityScope
public class BannerAddPresenter extends BasePresenter<BannerContract.Model, BannerContract.View> {


    /**
     * Number of the last history page requested or reported by the server. At 0 no page is loaded
     * yet, so the next request asks for page 1.
     */
    private int pageNo = 0;

	@Inject
	public BannerAddPresenter(BannerContract.Model model, BannerContract.View rootView) {
		super(model, rootView);
	}

	@SuppressLint("CheckResult")
	public void add(BannerAddQo qo, boolean pullToRefresh) {
		// The later subscribeOn(mainThread) only moves the doOnSubscribe side effect to the main
		// thread, so showLoading touches the UI there. The network work stays on IO because the
		// subscribeOn closest to the source wins.
		mModel.addBanner(qo)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> {
					// pullToRefresh here decides only whether showLoading runs; stopLoading runs
					// in doFinally either way.
					if (pullToRefresh) mRootView.showLoading();
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
					// mRootView is checked first so stopLoading is not called when no View is set.
					if (mRootView == null) return;
					mRootView.stopLoading();
				})
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new BaseObserver<ResultData>(this) {
					@Override
					public void onNext(ResultData subscribe) {
						handleSuccess(subscribe);
					}

					public void handleSuccess(ResultData subscribe) {
						// On success the view gets onAddSuccess; otherwise the server's errMsg is
						// shown.
						if (subscribe.isSuccess()){
							mRootView.onAddSuccess();
						} else {
							mRootView.showMessage(subscribe.getErrMsg());
						}
					}

					@Override
					protected void handleHttpError(ResultData subscribe){
						// When the error carries no ResultData, the generic message_fail string is
						// shown; otherwise the server's errMsg is shown.
						if (subscribe==null){
							mRootView.showMessage(mRootView.currentActivity().getResources().getString(R.string.message_fail));
						} else {
							mRootView.showMessage(subscribe.getErrMsg());
						}
					}

					@Override
					protected void handleNetworkError(Throwable t){
						showErrorMessage(mRootView.currentActivity());
					}
		});

	}

	@SuppressLint("CheckResult")
	public void edit(BannerEditQo qo, boolean pullToRefresh) {
		mModel.editBanner(qo)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> {
					if (pullToRefresh) mRootView.showLoading();
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
					if (mRootView == null) return;
					mRootView.stopLoading();
				})
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new BaseObserver<ResultData>(this) {
					@Override
					public void onNext(ResultData subscribe) {
						handleSuccess(subscribe);
					}

					public void handleSuccess(ResultData subscribe) {
						if (subscribe.isSuccess()){
							mRootView.onEditSuccess();
						} else {
							mRootView.showMessage(subscribe.getErrMsg());
						}
					}

					@Override
					protected void handleHttpError(ResultData subscribe){
						if (subscribe==null){
							mRootView.showMessage(mRootView.currentActivity().getResources().getString(R.string.message_fail));
						} else {
							mRootView.showMessage(subscribe.getErrMsg());
						}
					}

					@Override
					protected void handleNetworkError(Throwable t){
						showErrorMessage(mRootView.currentActivity());
					}
				});

	}

	public void loadHistory(boolean pullToRefresh){
		BannerHistoryListQo qo = new BannerHistoryListQo();

		String companyId = DataHelper.getStringSF(mRootView.currentActivity(), "COMPANY_ID");
		if (companyId != null){
			qo.setCompanyId(companyId);
		}

		// Refresh resets the counter before the pre-increment, so it always asks for page 1.
		// Loading more after page 3 asks for page 4.
		if (pullToRefresh) pageNo = 0;
		qo.setPageNo(++pageNo);
		mModel.queryHistory(qo)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> {
					// 不显示加载框
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
					if (mRootView == null) return;
					mRootView.stopLoading();
				})
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new BaseObserver<PageData<BannerHistoryEntity>>(this) {
					@Override
					public void onNext(PageData<BannerHistoryEntity> subscribe) {
						handlePage(subscribe);
					}

					public void handlePage(PageData<BannerHistoryEntity> subscribe){
						// The server's page number replaces the local counter even when isSuccess
						// is false, so the next load continues from the page the server reported.
						pageNo = subscribe.getPage();
						if (subscribe.isSuccess()){
							mRootView.showHistory(pullToRefresh,subscribe);
						} else {
							mRootView.showMessage(subscribe.getErrMsg());
						}
					}

					@Override
					protected void handleHttpError(ResultData subscribe){
						// A failed load-more undoes the increment made before the request; after
						// page 3, a failure restores 3 so a retry asks for page 4 again. A failed
						// refresh keeps pageNo at 1.
						if (!pullToRefresh) pageNo--;
						if (subscribe==null){
							mRootView.showMessage(mRootView.currentActivity().getResources().getString(R.string.message_fail));
						} else {
							mRootView.showMessage(subscribe.getErrMsg());
						}
					}

					@Override
					protected void handleNetworkError(Throwable t){
						if (!pullToRefresh) pageNo--;
						showErrorMessage(mRootView.currentActivity());
					}
				});

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
