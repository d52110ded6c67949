/*
 * Submits a new timetable in two steps. confirmAdd first sends the query through
 * resubmitTimetable, and on success it calls addTimetable with isNotice false. addTimetable sends
 * the same query through submitTimetable and calls onSubmitSuccess when that succeeds. When the
 * first step fails with error code 105, the result and query go back to the view through
 * showSubmitResult; any other failure only shows the server message. addTimetable is public, and
 * its isNotice flag decides whether it shows its own loading indicator.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class TimetableAddConfirmPresenter extends BasePresenter<TimetableSubmitContract.TimetableSubmitModel, TimetableSubmitContract.TimetableSubmitView> {

    public TimetableAddConfirmPresenter(TimetableSubmitContract.TimetableSubmitModel model, TimetableSubmitContract.TimetableSubmitView rootView) {
        super(model, rootView);
    }

    /**
     * qo is changed in place: its company ID is set when one is stored, and the same object is
     * later passed to addTimetable or back to the view.
     */
    public void confirmAdd(TimetableAddQo qo) {

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if( companyId != null ){
            qo.setCompanyId(companyId);
        }
        // doFinally hides the indicator shown on subscribe, whether the check succeeds or
        // fails. The follow-up submit is started with isNotice false and so
        // does not show a second one.
        mModel.resubmitTimetable(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object object) {
                        handleSubmitResult((ResultData) object);
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (null == result) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    // Runs on the main thread because of the observeOn above, so it may call the
                    // view directly.
                    public void handleSubmitResult(ResultData result) {
                        if (result.isSuccess()) {
                            addTimetable(qo, false);
                        } else {

                            // Error code 105 is not reduced to a message; the view receives the
                            // full result plus the original query to act on.
                            if( result.getErrCode() == 105 ){
                                mRootView.showSubmitResult( result ,qo );
                            }else{
                                mRootView.showMessage(result.getErrMsg());
                            }
                        }

                        // Stops the indicator after either branch. On success, addTimetable has
                        // only just subscribed at this point, so this call does not wait for the
                        // second request to finish.
                        if( mRootView != null ){
                            mRootView.stopLoading();
                        }
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    /**
     * The company ID is stamped again here, so calling this method directly stamps the query the
     * same way confirmAdd does.
     */
    public void addTimetable(TimetableAddQo timetableAddQo, boolean isNotice) {
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if( companyId != null ){
            timetableAddQo.setCompanyId(companyId);
        }
        mModel.submitTimetable(timetableAddQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(isNotice, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object object) {
                        // The stream must emit a ResultData here, or the cast throws before
                        // handleAddResult runs.
                        handleAddResult((ResultData) object);
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        if (null == result) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    public void handleAddResult(ResultData result) {
                        if (result.isSuccess()) {
                            mRootView.onSubmitSuccess();
                            mModel.submitTimetable(timetableAddQo);
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // Unlike the network handlers in the other presenters, this one does not
                        // call stopLoading itself and leaves that to doFinally.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingIfNeeded(boolean isNotice, Disposable d) throws Exception {
        // Only true shows the indicator; false leaves loading display to the caller, as happens
        // when confirmAdd chains into this method.
        if (isNotice) {
            mRootView.showLoading();
        }
    }

    private void hideLoadingOnFinally() throws Exception {
        // mRootView may be unset by the time the stream ends or is disposed, so the stop call is
        // skipped then.
        if(mRootView == null) return;
        mRootView.stopLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
