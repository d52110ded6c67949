/*
 * Submits an edited appointment and reacts to the server's answer. save puts the stored company id
 * on the request, sends it through the model on the io scheduler, and updates the view on the main
 * thread. The spinner starts at subscribe time and stops in doFinally, so it goes away after
 * success, failure or disposal alike. A successful result closes the view. A failed result, an
 * HTTP error or a network error shows a message instead.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.AppointmentEditContract;
import com.torremex.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class AppointmentPresenter extends BasePresenter<AppointmentEditContract.AppointmentEditModel, AppointmentEditContract.AppointmentEditView> {

    public AppointmentPresenter(AppointmentEditContract.AppointmentEditModel model, AppointmentEditContract.AppointmentEditView view) {
        super(model, view);
    }

    /**
     * The caller's data object is changed in place; when no company id is stored, any companyId
     * the caller already set is sent unchanged.
     */
    public void save(AppointmentEditQo data) {

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            data.setCompanyId(companyId);
        }

        // The first subscribeOn runs the request on io. The later subscribeOn(mainThread) makes
        // doOnSubscribe, and so showLoading, run on the main thread. observeOn then delivers
        // results there.
        mModel.submitAppointment(data).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultData resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.close();
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        // A null error body falls back to the generic message_fail string
                        // resource.
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // doFinally may run when the view reference is gone, so a null view is skipped rather than
        // dereferenced.
        if (mRootView == null) return;
        mRootView.stopLoading();
    }
}
