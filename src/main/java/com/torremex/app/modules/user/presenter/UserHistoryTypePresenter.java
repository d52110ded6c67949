/*
 * Fetches the list of user history types on each loadTypes call and passes them to the view. The
 * query runs on an IO thread; the loading indicator is shown at subscription on the main thread
 * and stopped in doFinally, and results arrive on the main thread bound to the view's lifecycle.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.UserHistoryTypeContract;
import com.torremex.b.app.modules.user.model.entity.UserHistoryTypeEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户动态类型
 */
@ActivityScope
public class UserHistoryTypePresenter extends BasePresenter<UserHistoryTypeContract.Model, UserHistoryTypeContract.View> {

  public UserHistoryTypePresenter(UserHistoryTypeContract.Model model, UserHistoryTypeContract.View rootView) {
    super(model, rootView);
  }


  public void loadTypes() {
    mModel.queryUserHistoryTypes()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe((disposable) -> {
          // Unlike the history list, the indicator is shown on every call.
          showLoading(disposable);
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        //在请求结束后执行
        .doFinally(() -> {
          // Runs after completion, error or disposal; hideLoading does nothing once the view is
          // gone.
          this.hideLoading();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new BaseObserver(this) {

          @Override
          public void onNext(Object o) {
            handleTypes((PageData<UserHistoryTypeEntity>) o);
          }

          public void handleTypes(PageData<UserHistoryTypeEntity> pageData) {
            // A success with a null list is treated like a failure, and the server's error message
            // is shown.
            if (pageData.isSuccess() && pageData.getList() != null) {
              mRootView.showUserHistoryTypes(pageData.getList());
            }else {
              mRootView.showMessage(pageData.getErrMsg());
            }
          }

          @Override
          protected void handleHttpError(ResultData resultData) {
            // Stops loading here as well; resultData can be null, in which case a generic failure
            // string is shown.
            mRootView.stopLoading();
            if (resultData == null) {
              mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
            }else {
              mRootView.showMessage(resultData.getErrMsg());
            }
          }
        });
  }


  private void showLoading(Disposable disposable) throws Exception {
    mRootView.showLoading();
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
