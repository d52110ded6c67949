/*
 * Loads and updates the current user for the "me" screen. loadUser queries the current user, and
 * saveUserData persists it and reconciles the cached office and company with the user's fresh
 * office list. A cached choice that still exists is kept, otherwise the first entry is used. The
 * chosen office, company and company id are written to device storage before permissions are set.
 * updateUser submits changes and tells the view when they succeed. Both run on an IO thread and
 * report on the main thread, bound to the view's lifecycle.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.UserContract;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.UpdateUserQo;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 我的
 */
@FragmentScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {

  public UserPresenter(UserContract.Model model, UserContract.View rootView) {
    super(model, rootView);
  }

  /**
   * isRefresh is passed through to saveUserData, where it allows switching away from an office
   * that has no companies.
   */
  public void loadUser(boolean isRefresh) {
    mModel.queryCurrentUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new BaseObserver(this) {
          @Override
          public void onNext(Object o) {
            handleUserData((ResultData<UserEntity>) o);
          }

          public void handleUserData(ResultData<UserEntity> userEntityResultData) {
            mRootView.stopLoading();
            if (userEntityResultData.isSuccess()){
              // Saving happens before showUser, so the cached office, company id and permissions
              // are already current when the view renders.
              saveUserData(userEntityResultData, isRefresh);   //保存用户数据
              mRootView.showUser(userEntityResultData.getData());
            } else {
              mRootView.showMessage(userEntityResultData.getErrMsg());
            }
          }

          @Override
          protected void handleHttpError(ResultData resultData) {
            // Failure paths stop loading explicitly because loadUser has no doFinally.
            mRootView.stopLoading();
            if (resultData == null){
              mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
            }else {
              mRootView.showMessage(resultData.getErrMsg());
            }

          }
        });
  }

  /**判断第一次进会使用默认的企业和办公室
   * @param userEntityResultData
   */
  private void saveUserData(ResultData<UserEntity> userEntityResultData, boolean isRefresh) {
    // Stores the whole user entity first; the office and company read next are the selections
    // cached by earlier runs.
    DataHelper.saveDeviceData(mRootView.getActivity(), "KEY_USER_BEAN", userEntityResultData.getData());  //保存用户数据

    UserEntity.UserOfficeListBean useOffice = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
    UserEntity.UserOfficeListBean.CompanyListBean useCompany= (UserEntity.UserOfficeListBean.CompanyListBean)DataHelper.getDeviceData(mRootView.getActivity(), "COMPANY_BEAN");

    List<UserEntity.UserOfficeListBean> offices = userEntityResultData.getData().getUserOfficeList();

    //默认沿用本地缓存的办公室和企业
    UserEntity.UserOfficeListBean toSaveOffice = useOffice;
    UserEntity.UserOfficeListBean.CompanyListBean toSaveCompany = useCompany;
    //保存办公室信息
    if (offices != null && offices.size() > 0){  //有办公室
      if (useOffice != null){ //有本地办公室缓存
        //检查是否存在该办公室
        int i = 0;
        // The loop leaves i equal to offices.size() only if no office id matches; e.g. cached id B
        // in [A, B, C] stops at i = 1 and keeps B.
        for (i = 0; i < offices.size(); i++) {
          if (offices.get(i).getOfficeId().equals(useOffice.getOfficeId())){
            toSaveOffice = offices.get(i);
            break;
          }
        }

        // Cached office D in [A, B, C] ends with i = 3, so office A is used.
        if (i == offices.size()){ //不存在缓存的办公室， 使用第一个
          toSaveOffice = offices.get(0);
        }
      }else { //没有本地办公室缓存，则从第一个开始判断
        toSaveOffice = offices.get(0);
      }

      //刷新时所选办公室没有企业，则改用其他有企业的办公室
      if (isRefresh && toSaveOffice != null && (toSaveOffice.getCompanyList() == null || toSaveOffice.getCompanyList().size() == 0)){

        // Only on refresh: the first other office with companies replaces the chosen one, e.g. A
        // with none and C with two gives C; if none qualifies, the choice stays.
        for (UserEntity.UserOfficeListBean office : offices) {
          if (!office.getOfficeId().equals(toSaveOffice.getOfficeId()) && office.getCompanyList() != null && office.getCompanyList().size() > 0){
            toSaveOffice = office;
            break;
          }
        }
      }

      DataHelper.saveDeviceData(mRootView.getActivity(), "OFFICE_BEAN", toSaveOffice);

      //保存公司信息
      if (toSaveOffice.getCompanyList() != null && toSaveOffice.getCompanyList().size() > 0){ //有企业
        if (useCompany != null){ //有本地企业缓存
          //检查是否存在该企业
          int i = 0;
          // Same matching as for offices, but searched only within the chosen office's companies,
          // so a cached company from another office falls back to that office's first company.
          for (i = 0; i < toSaveOffice.getCompanyList().size(); i++) {
            if (toSaveOffice.getCompanyList().get(i).getCompanyId().equals(useCompany.getCompanyId())){
              toSaveCompany = toSaveOffice.getCompanyList().get(i);
              break;
            }
          }

          if (i == toSaveOffice.getCompanyList().size()){ //不存在缓存的企业，使用第一个
            toSaveCompany = toSaveOffice.getCompanyList().get(0);
          }
        }else { //没有本地缓存企业
          toSaveCompany = toSaveOffice.getCompanyList().get(0);
        }

      }else {
        // An office without companies clears the company selection, which later removes the cached
        // company and id.
        toSaveCompany = null;
      }
    }else { //没有办公室
      // "OFFICE_BEAN" is removed, and the cached office and company are no longer used, so the
      // cached company is cleared below and the permissions are reset.
      DataHelper.removeSF(mRootView.getActivity(), "OFFICE_BEAN");
      toSaveOffice = null;
      toSaveCompany = null;
    }

    // Permission source: an office admin always gets the office admin permission, otherwise the
    // selected company's permission is used.
    if (toSaveCompany != null){ //使用企业
      //保存企业对象
      DataHelper.saveDeviceData(mRootView.getActivity(), "COMPANY_BEAN", toSaveCompany);
      //保存企业id
      DataHelper.setStringSF(mRootView.getActivity(), "COMPANY_ID", toSaveCompany.getCompanyId());

      //如果 办公室是管理员需要使用办公室管理员初始化权限
      if (toSaveOffice != null && toSaveOffice.isOfficeAdmin()){
       AuthenticationUtils.setPermission(toSaveOffice.getOfficeAdminPermission());
      }else {
        //保存企业角色
        AuthenticationUtils.setPermission(toSaveCompany.getPermission());
      }
    }else {  //则清空之前缓存的企业
      //清空企业对象
      DataHelper.removeSF(mRootView.getActivity(), "COMPANY_BEAN");
      //清空企业id
      DataHelper.removeSF(mRootView.getActivity(), "COMPANY_ID");

      //如果 办公室是管理员需要使用办公室管理员初始化权限
      if (toSaveOffice != null && toSaveOffice.isOfficeAdmin()){
        AuthenticationUtils.setPermission(toSaveOffice.getOfficeAdminPermission());
      }else {
        // With no company and no admin office, permission is set to null.
        AuthenticationUtils.setPermission(null);
      }
    }
  }

  /**
   * Sends the update and calls finishUpdate on success; no loading is shown here, but doFinally
   * stops it when the request ends.
   */
  public void updateUser(UpdateUserQo qo) {
    mModel.updateUser(qo).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        //在请求结束后执行
        .doFinally(() -> {
          this.hideLoading();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new BaseObserver(this) {
          @Override
          public void onNext(Object o) {
            handleUserData((ResultData<UserEntity>) o);
          }

          public void handleUserData(ResultData<UserEntity> userEntityResultData) {
            if (userEntityResultData.isSuccess()){
              mRootView.finishUpdate();
            }else {
              mRootView.showMessage(userEntityResultData.getErrMsg());
            }
          }

          @Override
          protected void handleHttpError(ResultData resultData) {
            mRootView.stopLoading();
            if (resultData == null){
              mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
            }else {
              mRootView.showMessage(resultData.getErrMsg());
            }
          }
        });
  }

  private void hideLoading() throws Exception {
    mRootView.stopLoading();
  }
}
