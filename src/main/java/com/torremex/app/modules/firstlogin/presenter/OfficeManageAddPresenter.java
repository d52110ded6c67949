/*
 * Drives the add-company screen and then refreshes the signed-in user's stored data. addCompany
 * fills in the office id from the stored OFFICE_BEAN and sends the request. On success it chains
 * into loadUser, whose handler saves the new profile and reselects the current office and company
 * before telling the view the add succeeded. saveUserData rewrites the stored office, company and
 * company-id entries and sets the AuthenticationUtils permission from the chosen office or
 * company. The loader started in addCompany is stopped by the addCompany failure handlers, or by
 * loadUser once the profile request ends.
 */
package com.torremex.app.modules.firstlogin.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.firstlogin.contract.OfficeManageAddContract;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@ActivityScope
public class OfficeManageAddPresenter extends BasePresenter<OfficeManageAddContract.OfficeManageAddContractModel,OfficeManageAddContract.OfficeManageAddContractView> {
    public OfficeManageAddPresenter(OfficeManageAddContract.OfficeManageAddContractModel model, OfficeManageAddContract.OfficeManageAddContractView rootView) {
        super(model, rootView);
    }

    public void addCompany(CompanyAddQo qo){
        // Only a stored office overrides the office id in qo; without OFFICE_BEAN the caller's
        // value is kept.
        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getContext(), "OFFICE_BEAN");
        if (officeListBean!=null){
            qo.setOfficeId(officeListBean.getOfficeId());
        }
        // Threads are the same as in the classroom presenter: the request runs on io, showLoading
        // runs on the main thread, and results arrive on the main thread. doFinally does nothing
        // here, so on success the loader stays visible until loadUser stops it.
        mModel.addCompany(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData resultData) {
                        // On success the view is not notified yet: loadUser runs first, so
                        // saveUserData works on the fresh profile before onAddSuccess is called.
                        if (resultData.isSuccess()){
                            loadUser();
                        }else if (resultData.getErrCode()==103){
                            // The response can arrive when mRootView is null, so each failure
                            // branch checks it before stopping the loader.
                            if (mRootView == null){
                                return;
                            }
                            mRootView.stopLoading();
                            mRootView.showRepeatTips(qo, resultData.getErrMsg());
                        }else {
                            if (mRootView == null){
                                return;
                            }
                            mRootView.stopLoading();
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // An HTTP error ends the flow here, so the loader is stopped before the
                        // message is shown; a null body falls back to message_fail.
                        if (mRootView == null){
                            return;
                        }
                        mRootView.stopLoading();
                        if (resultData==null){
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }
                });
    }


    /**
     * Runs through doOnSubscribe on the main thread, and the Disposable is not used.
     */
    private void onSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 加载用户信息
     */
    public void loadUser(){
        // There is no doOnSubscribe, so loadUser never shows the loader itself; when called from
        // addCompany, the loader is already showing. doFinally stops it however this request ends.
        mModel.loadUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<UserEntity>>(this) {
                    @Override
                    public void onNext(ResultData<UserEntity> userEntityResultData) {
                        handleResult(userEntityResultData);
                    }

                    public void handleResult(ResultData<UserEntity> userEntityResultData) {
                        mRootView.stopLoading();
                        if (userEntityResultData.isSuccess()){
                            // saveUserData runs before onAddSuccess, so the stored office, company
                            // and permission are already updated when the view reacts.
                            saveUserData(userEntityResultData);
                            mRootView.onAddSuccess();
                        }else {
                            mRootView.showMessage(userEntityResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        mRootView.stopLoading();
                        if (resultData == null){
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }

                    }
                });
    }

    /**
     * A null-safe stop used by loadUser's doFinally.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Keeps the saved selection across a refresh. The stored office and company are looked up by
     * id in the new profile and replaced by their new copies. When the id is gone or nothing was
     * stored, the first entry is used. userEntityResultData.getData() must be non-null, because
     * its office list is read directly.
     */
    private void saveUserData(ResultData<UserEntity> userEntityResultData){
        // The whole profile is saved first, whatever the office and company lookup then finds.
        DataHelper.saveDeviceData(mRootView.getContext(), "KEY_USER_BEAN", userEntityResultData.getData());
        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getContext(), "OFFICE_BEAN");
        UserEntity.UserOfficeListBean.CompanyListBean companyListBean = (UserEntity.UserOfficeListBean.CompanyListBean) DataHelper.getDeviceData(mRootView.getContext(), "COMPANY_BEAN");
        List<UserEntity.UserOfficeListBean> userOfficeList = userEntityResultData.getData().getUserOfficeList();
        //保存并更新办公室数据
        if (userOfficeList!=null && userOfficeList.size()>0){
            int officeIndex;
            if (officeListBean!=null){

                // This searches by office id, and break leaves officeIndex at the match. For
                // example, stored id B in the list [A, B] stops at index 1 and picks the new B.
                // Stored id C runs the loop out to 2, which equals size, so the check below falls
                // back to A.
                for (officeIndex = 0; officeIndex < userOfficeList.size(); officeIndex++) {
                    if (userOfficeList.get(officeIndex).getOfficeId().equals(officeListBean.getOfficeId())){
                        officeListBean = userOfficeList.get(officeIndex);
                        break;
                    }
                }
                if (officeIndex == userOfficeList.size()){
                    officeListBean = userOfficeList.get(0);
                }
            }else {
                officeListBean = userOfficeList.get(0);
            }
            // The resolved office is saved even when it matches the stored one, so OFFICE_BEAN
            // holds the copy from the latest profile.
            DataHelper.saveDeviceData(mRootView.getContext(), "OFFICE_BEAN", officeListBean);


            //保存并更新机构数据
            if (officeListBean.getCompanyList()!=null && officeListBean.getCompanyList().size()>0){
                int companyIndex;
                if (companyListBean !=null){

                    // This is the same id search, but only within the resolved office's companies.
                    // A stored company that is not under that office is not found, and the
                    // office's first company is chosen.
                    for (companyIndex = 0; companyIndex < officeListBean.getCompanyList().size(); companyIndex++) {
                        if (officeListBean.getCompanyList().get(companyIndex).getCompanyId().equals(companyListBean.getCompanyId())){
                            companyListBean = officeListBean.getCompanyList().get(companyIndex);
                            break;
                        }
                    }
                    if (companyIndex == officeListBean.getCompanyList().size()){
                        companyListBean = officeListBean.getCompanyList().get(0);
                    }
                }else {
                    companyListBean = officeListBean.getCompanyList().get(0);
                }

            }else {
                // An office with no companies clears the company selection, and the final block
                // then removes COMPANY_BEAN and COMPANY_ID.
                companyListBean = null;
            }
        }else {
            // With no offices, OFFICE_BEAN is removed and both selections are cleared, so the
            // steps below remove the company keys and reset permissions.
            DataHelper.removeSF(mRootView.getContext(), "OFFICE_BEAN");
            officeListBean = null;
            companyListBean = null;
        }

        //保存当前选中的机构数据
        if (companyListBean!=null){
            // An office admin gets the office admin permission even when a company is selected;
            // otherwise the selected company's permission applies.
            DataHelper.saveDeviceData(mRootView.getContext(), "COMPANY_BEAN", companyListBean);
            DataHelper.setStringSF(mRootView.getContext(),"COMPANY_ID", companyListBean.getCompanyId());
            if (officeListBean!=null && officeListBean.isOfficeAdmin()){
                AuthenticationUtils.setPermission(officeListBean.getOfficeAdminPermission());
            }else {
                AuthenticationUtils.setPermission(companyListBean.getPermission());
            }
        }else {
            // With no company selected, an office admin still gets the office admin permission,
            // and for anyone else the permission is set to null.
            DataHelper.removeSF(mRootView.getContext(), "COMPANY_BEAN");
            DataHelper.removeSF(mRootView.getContext(), "COMPANY_ID");
            if (officeListBean!=null && officeListBean.isOfficeAdmin()){
                AuthenticationUtils.setPermission(officeListBean.getOfficeAdminPermission());
            }else {
                AuthenticationUtils.setPermission(null);
            }
        }
    }
}
