/*
 * Loads a user's activity history one page at a time and hands each page to the view, keeping the
 * page counter in pageNo between calls. loadHistory builds the query, runs it on an IO thread,
 * shows and stops the loading indicator around it, and delivers results on the main thread bound
 * to the view's lifecycle. Failed load-more requests roll the counter back.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.UserHistoryContract;
import com.torremex.b.app.modules.user.model.entity.UserHistoryEntity;
import com.torremex.b.app.modules.user.model.entity.qo.UserHistoryQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户动态
 */
@FragmentScope
public class UserHistoryPresenter extends BasePresenter<UserHistoryContract.Model, UserHistoryContract.View> {

  /**
   * Page last requested or reported by the server; starts at 1 and is reset, advanced, overwritten
   * or rolled back by loadHistory and its observer.
   */
  private int pageNo = 1;

  public UserHistoryPresenter(UserHistoryContract.Model model, UserHistoryContract.View rootView) {
    super(model, rootView);
  }


  public void loadHistory(boolean isLoading, boolean isRefresh, String type, String userId) {
    UserHistoryQo qo = new UserHistoryQo();
    // A refresh restarts at page 1; otherwise the next page is requested, e.g. pageNo 3 becomes 4.
    if (isRefresh) {
      pageNo = 1;
    } else {
      pageNo++;
    }
    qo.setPageNo(pageNo);
    qo.setType(type);
    qo.setUserId(userId);
    String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
    // The company filter is set only when a company id has been stored.
    if (companyId != null){
      qo.setCompanyId(companyId);
    }
    mModel.queryUserHistory(qo)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe((disposable) -> {
          // Runs on the main thread because of the later subscribeOn(mainThread); the indicator
          // appears only when isLoading is true.
          showLoading(isLoading, disposable);
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        //在请求结束后执行
        .doFinally(() -> {
          this.hideLoading();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new BaseObserver(this) {

          @Override
          public void onNext(Object o) {
            handlePage((PageData<UserHistoryEntity>) o);
          }

          public void handlePage(PageData<UserHistoryEntity> pageData) {
            // The page reported by the response replaces the local counter, even when the response
            // is not a success.
            pageNo = pageData.getPage();
            if (pageData.isSuccess()) {
              mRootView.showUserHistory(pageData, isRefresh);
            }else {
              mRootView.showMessage(pageData.getErrMsg());
            }
          }

          @Override
          protected void handleHttpError(ResultData resultData) {
            // Undo a load-more increment, e.g. 4 back to 3, so a retry asks for the same page; a
            // refresh stays at 1.
            if (!isRefresh) {
              pageNo--;
            }
            mRootView.stopLoading();
            if (resultData == null){
              mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
            }else {
              mRootView.showMessage(resultData.getErrMsg());
            }
          }

          @Override
          protected void handleNetworkError(Throwable e) {
            if (!isRefresh) {
              pageNo--;
            }
            showErrorMessage(mRootView.getActivity());
          }
        });
  }


  private void showLoading(boolean isLoading, Disposable disposable) throws Exception {
    if (isLoading) {
      mRootView.showLoading();
    }
  }


  private void hideLoading() throws Exception {
    if (mRootView == null) return;
    mRootView.stopLoading();
  }




  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
