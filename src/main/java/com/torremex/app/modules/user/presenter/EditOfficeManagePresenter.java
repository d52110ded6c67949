/*
 * Renames an office. editOffice packs the office id and the new name into an EditOfficeQo and
 * subscribes to the model's edit call. The request runs on the IO scheduler, with the loader shown
 * and hidden on the main thread. On success the view is told to finish editing. Otherwise the
 * error text is shown.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.EditOfficeContract;
import com.torremex.b.app.modules.user.model.entity.qo.EditOfficeQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 机构信息编辑
 */
@ActivityScope
public class EditOfficeManagePresenter extends BasePresenter<EditOfficeContract.Model, EditOfficeContract.View> {
    public EditOfficeManagePresenter(EditOfficeContract.Model model, EditOfficeContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 编辑机构
     */

    public void editOffice(String officeId, String officeName) {



        // Both values are passed through as given, with no blank or null check before the request.
        EditOfficeQo qo = new EditOfficeQo();
        qo.setOfficeId(officeId);
        qo.setOfficeName(officeName);

        // As in the other presenters, doOnSubscribe sits above subscribeOn(mainThread), so the
        // loader starts on the main thread while the call itself runs on IO. The lifecycle binding
        // stops delivery once the view ends.
        mModel.editOffice(qo)
                .subscribeOn(Schedulers.io())
                //显示进度条
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //隐藏进度
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on editOffice emitting a ResultData.
                        ResultData result = (ResultData) o;
                        handleEditResult(result);

                    }

                    public void handleEditResult(ResultData result) {
                        // A successful result calls finishEditing. A failed one keeps the screen
                        // open and shows errMsg.
                        if (result.isSuccess()) {
                            mRootView.finishEditing();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseResponse) {
                        // A null response shows the message_fail resource. Otherwise the
                        // response's errMsg is shown.
                        if (baseResponse == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseResponse.getErrMsg());
                        }
                    }

                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();//显示进度条
    }

    private void hideLoading() throws Exception {
        // Skips stopLoading when the view reference is already null.
        if (mRootView == null) return;
        mRootView.stopLoading();//隐藏进度条
    }
}
