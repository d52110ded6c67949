/*
 * Drives the enrollment screen: loadEnroll fetches the page data and addEnroll submits an
 * enrollment, both through the injected model. Each request runs on an io thread and delivers
 * every view callback on the main thread. The view's loading indicator is shown for the life of
 * the request, and the chain is bound to the view lifecycle. Outcomes go to separate handlers:
 * success, a failure the server reports, an HTTP error and a network error.
 */
package com.torremex.b.app.modules.enroll.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.enroll.contract.EnrollContract;
import com.torremex.b.app.modules.enroll.model.entity.EnrollEntity;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import com.torremex.b.app.modules.enroll.model.entity.qo.EnrollQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class EnrollPresenter extends BasePresenter<EnrollContract.Model, EnrollContract.View> {

    public EnrollPresenter(EnrollContract.Model model, EnrollContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取报名页面信息
     */
    public void loadEnroll() {

        EnrollQo enrollQo = new EnrollQo();

        // The company id is read through DataHelper under the key COMPANY_ID; when it returns null
        // the query goes out with no companyId set.
        String orgId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(orgId != null) {
            enrollQo.setCompanyId(orgId);
        }

        // The first subscribeOn(io) is nearest the source, so the request itself runs on an io
        // thread. The later subscribeOn(mainThread) only governs doOnSubscribe, which is why
        // showLoading can touch the view.
        mModel.queryEnroll(enrollQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(()->hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new BaseObserver<ResultData<EnrollEntity>>(this) {
                    @Override
                    public void onNext(ResultData<EnrollEntity> nextObject) {
                        handleEnrollResult(nextObject);
                    }

                    // On success the whole ResultData, not just its data, goes to the view; a
                    // response that reports isSuccess false shows only its server message.
                    public void handleEnrollResult(ResultData<EnrollEntity> enrollResult) {
                        if(enrollResult.isSuccess()) {
                            mRootView.showEnrollResult(enrollResult);
                        }
                        else {
                            mRootView.showMessage(enrollResult.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseResult) {
                        if(baseResult == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseResult.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });

    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();//显示进度条
    }

    /**
     * The null check lets doFinally finish without throwing if the view reference is null by then.
     */
    private void hideLoading() throws Exception {
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();//隐藏进度条

    }

    /**
     * enrollAddQo is captured by the observer below so that the 103 branch can hand the same
     * request back to the view.
     */
    public void addEnroll(EnrollAddQo enrollAddQo) {

        mModel.addEnroll(enrollAddQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingAfterAdd(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(()->hideLoadingAfterAdd())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData nextObject) {
                        handleAddResult(nextObject);
                    }

                    // On success the response data is cast to String and passed to showError for
                    // display. Error code 103 is the one failure sent to showAddResult, together
                    // with the submitted request; any other code just shows its message.
                    public void handleAddResult(ResultData addResult) {
                        if (addResult.isSuccess()) {
                            mRootView.showError((String) addResult.getData());
                        }
                        else {
                            if (addResult.getErrCode() == 103) {
                                String errMsg = addResult.getErrMsg();
                                mRootView.showAddResult(enrollAddQo, errMsg);
                            } else {
                                mRootView.showMessage(addResult.getErrMsg());
                            }
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseResult) {
                        // Stops the indicator at once; doFinally also calls stopLoading when the
                        // chain ends.
                        mRootView.stopLoading();
                        if(baseResult == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseResult.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingAfterAdd(Disposable disposable) throws Exception {
        mRootView.showLoading();//显示进度条
    }

    /**
     * Same null guard as hideLoading, used for the add request.
     */
    private void hideLoadingAfterAdd() throws Exception {
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();//隐藏进度条
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
