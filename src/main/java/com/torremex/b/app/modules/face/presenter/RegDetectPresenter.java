/*
 * Sends a registration picture to the server. saveFace packs the company id, student id, Base64
 * face and type into a FaceSaveQo and runs the model's call on io, with the loading dialog shown
 * on the main thread. It reports back through onSaveSuccess, or through showMessage followed by
 * onSaveFailed.
 */
package com.torremex.b.app.modules.face.presenter;

import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.face.contract.FaceSaveContract;
import com.torremex.b.app.modules.face.entity.qo.FaceSaveQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Face registration: saves the face a scan found as the student's face.
 */
@ActivityScope
public class RegDetectPresenter extends BasePresenter<FaceSaveContract.FaceSaveModel, FaceSaveContract.FaceSaveView> {

    public RegDetectPresenter(FaceSaveContract.FaceSaveModel model, FaceSaveContract.FaceSaveView rootView) {
        super(model, rootView);
    }

    /**
     * Saves a student's face.
     *
     * @param userId the student's user id
     * @param face   the face picture, Base64
     * @param type   where registration was started ("Update" when it replaces a saved face)
     */
    public void saveFace(String userId, String face, String type) {
        FaceSaveQo qo = new FaceSaveQo();
        qo.setCompanyId(DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID"));
        qo.setUserId(userId);
        qo.setFace(face);
        qo.setType(type);
        // Same threading as the clock-in request: the later subscribeOn moves subscription to the
        // main thread for showLoading, and the earlier one moves the request to io.
        mModel.saveFace(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Closes the dialog after success, error or disposal; stopLoading is skipped
                    // when the view reference is null.
                    if (mRootView != null) {
                        mRootView.stopLoading();
                    }
                })
                .compose(RxLifecycleUtils.<ResultData>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData result) {
                        // On failure the server message is shown first, then onSaveFailed lets the
                        // screen update its tips.
                        if (result.isSuccess()) {
                            mRootView.onSaveSuccess();
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                            mRootView.onSaveFailed();
                        }
                    }
                });
    }
}
