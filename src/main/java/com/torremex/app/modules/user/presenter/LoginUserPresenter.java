/*
 * Logs a user in and checks the app version, reporting both to an AppVersionContract.View. A
 * successful login writes the session into local storage: a login flag, the user, the last phone
 * number, the first office and that office's first company. It then sets the permission set in
 * AuthenticationUtils before calling onLoginSuccess. Other presenters read these keys, such as
 * "OFFICE_BEAN" for the office id and "COMPANY_ID" for the company. Unlike the other presenters
 * here, login starts and stops its loading indicator by hand inside the callbacks rather than
 * through doOnSubscribe and doFinally.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.AppVersionContract;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.LoginUserQo;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.AppVersionQo;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@ActivityScope
public class LoginUserPresenter extends BasePresenter<AppVersionContract.Model, AppVersionContract.View> {

    public LoginUserPresenter(AppVersionContract.Model model, AppVersionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds the request from the phone and password exactly as given, with no trimming or checks,
     * and shows loading before subscribing. The indicator is stopped in onSuccess and in
     * handleHttpError.
     */
    public void login(String loginPhone, String password) {
        LoginUserQo qo = new LoginUserQo();
        qo.setMobile(loginPhone);
        qo.setPassword(password);
        mRootView.showLoading();
        mModel.login(qo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((ResultData) o);
                    }

                    // Relies on getData() being non-null whenever isSuccess() is true, since the
                    // user's mobile and office list are read from it without a check.
                    public void onSuccess(ResultData<UserEntity> result) {
                        mRootView.stopLoading();
                        if (result.isSuccess()) {
                            DataHelper.setStringSF(mRootView.getActivity(), "LOGIN_STATE", "Successful");
                            DataHelper.saveDeviceData(mRootView.getActivity(), "KEY_USER_BEAN", result.getData());
                            DataHelper.setStringSF(mRootView.getActivity(), "KEY_USER_LAST_PHONE", result.getData().getMobile());
                            List<UserEntity.UserOfficeListBean> userOfficeListBeans = result.getData().getUserOfficeList();
                            UserEntity.UserOfficeListBean userOfficeListBean = null;
                            UserEntity.UserOfficeListBean.CompanyListBean companyListBean = null;
                            // Only the first office is used. With an empty or null list any stored
                            // office is removed, so later requests that read "OFFICE_BEAN" go out
                            // with no office id.
                            if (userOfficeListBeans != null && userOfficeListBeans.size() > 0) {
                                userOfficeListBean = userOfficeListBeans.get(0);
                                DataHelper.saveDeviceData(mRootView.getActivity(), "OFFICE_BEAN", userOfficeListBean);
                                // Likewise only the first company of that first office is taken;
                                // companyListBean stays null when the office has no companies.
                                if (userOfficeListBeans.get(0).getCompanyList() != null && userOfficeListBeans.get(0).getCompanyList().size() > 0) {
                                    companyListBean = userOfficeListBeans.get(0).getCompanyList().get(0);
                                }
                            } else {
                                DataHelper.removeSF(mRootView.getActivity(), "OFFICE_BEAN");
                            }
                            // Permission rule: an office admin always gets the office's admin
                            // permission; otherwise the user gets the first company's permission,
                            // or null when there is no company. Example: one non-admin office with
                            // companies A and B stores A as "COMPANY_BEAN" and A's id as
                            // "COMPANY_ID", and sets A's permission.
                            if (companyListBean != null) {
                                DataHelper.saveDeviceData(mRootView.getActivity(), "COMPANY_BEAN", companyListBean);
                                DataHelper.setStringSF(mRootView.getActivity(), "COMPANY_ID", companyListBean.getCompanyId());
                                if (userOfficeListBean != null && userOfficeListBean.isOfficeAdmin()) {
                                    AuthenticationUtils.setPermission(userOfficeListBean.getOfficeAdminPermission());
                                } else {
                                    AuthenticationUtils.setPermission(companyListBean.getPermission());
                                }
                            } else {
                                // Clears any company values stored earlier, so MyUserInfoPresenter
                                // sends no company id for a user without one.
                                DataHelper.removeSF(mRootView.getActivity(), "COMPANY_BEAN");
                                DataHelper.removeSF(mRootView.getActivity(), "COMPANY_ID");
                                if (userOfficeListBean != null && userOfficeListBean.isOfficeAdmin()) {
                                    AuthenticationUtils.setPermission(userOfficeListBean.getOfficeAdminPermission());
                                } else {
                                    AuthenticationUtils.setPermission(null);
                                }
                            }
                            // Runs only after all storage and permission writes, so the view can
                            // read them when it reacts.
                            mRootView.onLoginSuccess();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData e) {
                        mRootView.stopLoading();
                        if (e == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(e.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Queries the app version for type "1" without a loading indicator. A success passes the whole
     * ResultData to showAppVersion, and a failure shows the server message.
     */
    public void checkAppVersion() {
        AppVersionQo qo = new AppVersionQo();
        qo.setType("1");
        mModel.queryAppVersion(qo)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((ResultData) o);
                    }

                    public void onSuccess(ResultData<AppVersionEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.showAppVersion(result);
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData e) {
                        if (e == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(e.getErrMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
