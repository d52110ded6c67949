/*
 * Drives the setmeal list screen. It loads the company's setmeal list, switches a setmeal on or
 * off, and deletes one, each as a background request whose result reaches the view on the main
 * thread. Loading and deleting both tag the request with the company id that DataHelper holds
 * under "COMPANY_ID"; switching sends the caller's qo unchanged. Each call shows a loading
 * indicator on subscription, which is optional for the list, and clears it in doFinally. Server
 * and network failures become messages on the view and never reach the caller.
 */
package com.torremex.b.app.modules.setmeal.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.contract.SetmealContract;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SetmealPresenter extends BasePresenter<SetmealContract.SetmealModel2, SetmealContract.SetmealView> {
    public SetmealPresenter(SetmealContract.SetmealModel2 model, SetmealContract.SetmealView rootView) {
        super(model, rootView);
    }



    /**
     * 套餐列表数据
     */
    public void loadSetmealList(boolean showLoading) {
        // A new query is built on every load and only companyId is set on it, so isOn stays null
        // and BaseQo's fields are left as constructed.
        SetmealQo qo = new SetmealQo();

        /**卡为套餐，加上公司id*/
        String id = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // With no stored id, the query goes out without a company id.
        if (id != null) {
            qo.setCompanyId(id);
        }
        // The outer subscribeOn(mainThread) makes the doOnSubscribe lambda run on the main thread,
        // while Schedulers.io() carries the request itself. The lambda passes on the showLoading
        // flag captured from the method argument.
        mModel.getSetmealList(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showListLoading(showLoading,disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideListLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(
                        new BaseObserver<PageData<SetmealEntity>>(this){
                            // With no result object, this falls back to the R.string.message_fail
                            // text; otherwise it shows the server's errMsg.
                            @Override
                            protected void handleHttpError(ResultData resultData) {
                                if(resultData == null){
                                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                                }else{
                                    mRootView.showMessage(resultData.getErrMsg());
                                }
                            }

                            @Override
                            protected void handleNetworkError(Throwable e) {
                                showErrorMessage(mRootView.getActivity());
                            }

                            @Override
                            public void onNext(PageData<SetmealEntity> data) {
                                // onNext forwards to handleSuccess, which separates responses
                                // flagged successful from ones that arrived normally but report
                                // failure.
                                handleSuccess(data);
                            }

                            // On success the whole PageData, not only its list, goes to the view.
                            // A response with isSuccess() false shows its errMsg, and this
                            // presenter does not touch the current list.
                            public void handleSuccess(PageData<SetmealEntity> data) {
                                if(data.isSuccess()){
                                    mRootView.setSetmealList(data);
                                }else{
                                    mRootView.showMessage(data.getErrMsg());
                                }
                            }
                        }
                );
    }

    /**
     * When isShowLoading is false nothing is shown, but hideListLoading still calls stopLoading
     * without checking the flag, so stopLoading is reached even when showLoading never was.
     */
    private void showListLoading(boolean isShowLoading,Disposable disposable) throws Exception {
        if(isShowLoading){
            mRootView.showLoading();
        }
    }
    private void hideListLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }



    /**套餐开/关*/
    public void enableSetmeal(EnableSetmealQo qo){
        // qo is sent as given; unlike loading and deleting, no company id is added. On success the
        // view only gets onEnableSuccess, with no data from the response.
        mModel.enableSetmeal(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showEnableLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideEnableLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this){
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }

                    @Override
                    public void onNext(ResultData data) {
                        handleSuccess(data);
                    }

                    public void handleSuccess(ResultData<Object> data) {
                        if(data.isSuccess()){
                            mRootView.onEnableSuccess();
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showEnableLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideEnableLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }


    /**删除套餐*/
    public void deleteSetmeal(SetmealEntity setmeal){
        // The request carries only the setmeal's id, plus the company id when one is stored.
        DelSetmealQo qo = new DelSetmealQo(setmeal.getId());

        /**删除套餐，加上公司id*/
        String id = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (id != null) {
            qo.setCompanyId(id);
        }
        mModel.deleteSetmeal(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showDeleteLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDeleteLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this){
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }

                    @Override
                    public void onNext(ResultData data) {
                        handleSuccess(data);
                    }

                    public void handleSuccess(ResultData<Object> data) {
                        if(data.isSuccess()){
                            // setmeal is captured from the method argument, so the view gets back
                            // the same entity object it asked to delete, not data from the
                            // response.
                            mRootView.setSetmeal(setmeal);
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    /**
     * doFinally runs this on success, error or disposal; the null check covers a view that is
     * already gone.
     */
    private void hideDeleteLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
