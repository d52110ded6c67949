/*
 * Fetches the discount list for the enrollment flow and hands it to the view. The query is built
 * from the stored company id plus a fixed isOn value. It is sent on an io thread, with loading
 * shown and hidden on the main thread and the subscription bound to the view's lifecycle. Success
 * and failure are split by the page's own flag, and HTTP and network errors are handled
 * separately.
 */
package com.torremex.b.app.modules.enroll.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.enroll.contract.PreferentialContract;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.model.entity.qo.PreferentialQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SelectDiscountPresenter extends BasePresenter<PreferentialContract.Model, PreferentialContract.View> {

    public SelectDiscountPresenter(PreferentialContract.Model model, PreferentialContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取优惠列表
     */
    public void loadDiscounts() {

        PreferentialQo preferentialQo = new PreferentialQo();

        String orgId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(orgId != null) {
            preferentialQo.setCompanyId(orgId);
        }
        // isOn is fixed to "1" on every call, so callers cannot change this filter through
        // loadDiscounts.
        preferentialQo.setIsOn("1");

        // The request runs on io because that subscribeOn is nearest the source; the later
        // subscribeOn(mainThread) puts showLoading on the main thread.
        mModel.queryPreferentials(preferentialQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(()->hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new BaseObserver<PageData<PreferentialEntity>>(this) {
                    @Override
                    public void onNext(PageData<PreferentialEntity> nextObject) {
                        handleDiscounts(nextObject);
                    }

                    // A failed page shows only the server message; showPreferentials is not
                    // called.
                    public void handleDiscounts(PageData<PreferentialEntity> pageData) {
                        if(pageData.isSuccess()) {
                            mRootView.showPreferentials(pageData);
                        }
                        else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseResult) {
                        // With no result passed in, the generic message_fail string stands in for
                        // a server message.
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
     * The null guard lets doFinally run without throwing if the view reference is null by then.
     */
    private void hideLoading() throws Exception {
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();//隐藏进度条

    }
}
