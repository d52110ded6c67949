/*
 * Saves and deletes notepad records for the view behind NotepadRecordContract. Each action sends a
 * request object through the model and runs it on the io scheduler. It shows a loading indicator
 * on subscribe, stops it in doFinally and binds the subscription to the view's lifecycle. A
 * successful ResultData triggers onSaveSuccess or onDeleteSuccess; an unsuccessful one, or an HTTP
 * error, shows the error text instead. The two actions use separate but identical show and hide
 * helpers.
 */
package com.torremex.b.app.modules.notepad.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notepad.contract.NotepadRecordContract;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadRecordDelQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class NotepadPresenter extends BasePresenter<NotepadRecordContract.Model, NotepadRecordContract.View> {
    public NotepadPresenter(NotepadRecordContract.Model model, NotepadRecordContract.View view) {
        super(model, view);
    }

    /**
     * On success the view's onSaveSuccess is called. A failed result shows the server's error
     * message instead.
     */
    public void addRecord(NotepadAddQo qo) {
        // The qo is passed through unchanged. Unlike deleteRecord, this method adds no company id
        // to it.
        mModel.addRecord(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading2)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading2)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.onSaveSuccess();
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        mRootView.stopLoading();
                        if(data == null){
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showLoading2(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Returns early when mRootView is null, so the doFinally callback does not call stopLoading on
     * a missing view.
     */
    private void hideLoading2() throws Exception {
        if(mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Builds a NotepadRecordDelQo with the given record id and the stored company id, sends it
     * through the model, and reports onDeleteSuccess or an error message to the view.
     */
    public void deleteRecord(String recordId) {
        NotepadRecordDelQo qo = new NotepadRecordDelQo();
        qo.setId(recordId);

        // Read through DataHelper under COMPANY_ID. A null value leaves setCompanyId uncalled.
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.deleteRecord(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        if (resultData.isSuccess()) {
                            // Success is reported to the view through onDeleteSuccess.
                            mRootView.onDeleteSuccess();
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        mRootView.stopLoading();
                        if(data == null){
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        showErrorMessage(mRootView.getHostActivity());
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Mirrors hideLoading2. The null check keeps doFinally from calling into a view that is no
     * longer set.
     */
    private void hideLoading() throws Exception {
        if(mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
