/*
 * Drives the add/edit timetable screen: loadInitData fetches the initial form data,
 * updateTimetable publishes a timetable and on success chains into addTimetable to save it, and
 * addTimetable can also be called on its own. Each request first copies the COMPANY_ID string read
 * through DataHelper into its query object when one is stored. It then runs the model call on the
 * io scheduler, shows loading on the main thread, delivers results on the main thread and stops
 * loading in doFinally. Every BaseObserver forwards onNext to handleResult, which sends success to
 * a view callback and failure to showMessage.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableInitContract;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAddEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddInitQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName : TimetableAddPresenter
 * @Description : 添加/编辑 排课 presenter
 */
@ActivityScope
public class TimetableAddPresenter extends BasePresenter< TimetableInitContract.TimetableInitModel, TimetableInitContract.TimetableInitView> {



    public TimetableAddPresenter( TimetableInitContract.TimetableInitModel model, TimetableInitContract.TimetableInitView rootView) {
        super(model, rootView);
    }


    public void loadInitData(){
        TimetableAddInitQo qo = new TimetableAddInitQo();

        // A missing COMPANY_ID leaves the query's company id unset instead of writing null into
        // it; each request method in this presenter repeats this step.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId !=null ){
            qo.setCompanyId(companyId);
        }

        // subscribeOn(io) is the upstream-most subscribeOn, so it decides where the model call
        // runs. The later subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on
        // the main thread, and observeOn(mainThread) brings results and errors back there for view
        // updates.
        mModel.loadTimetableAddInit(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<TimetableAddEntity>>(this) {
                    @Override
                    public void onNext(ResultData<TimetableAddEntity> data) {
                        handleResult(data);
                    }

                    public void handleResult(ResultData<TimetableAddEntity> data) {
                        // A response that arrives but reports failure is shown only by its error
                        // message; showTimetableAddInit is called only when isSuccess is true.
                        if (data.isSuccess()) {
                            mRootView.showTimetableAddInit(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData t) {
                        // A null error result falls back to the localized message_fail string from
                        // the activity's resources; otherwise the server's errMsg is shown.
                        if( t == null ){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(t.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // Unlike updateTimetable and addTimetable, this chain overrides network
                        // failures and reports them through showErrorMessage with the activity.
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }
    /**
     * The Disposable parameter only fits the doOnSubscribe callback shape and is not read.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        // doFinally runs on completion, error or disposal, so this check makes it a no-op whenever
        // mRootView is null at that moment.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    public void updateTimetable(TimetableAddQo qo) {

        // This writes into the caller's qo, and that same object is later handed to addTimetable,
        // showSaveResult and showPublishResult.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId !=null ){
            qo.setCompanyId(companyId);
        }

        mModel.publishTimetable(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData data) {
                        handleResult(data );
                    }

                    public void handleResult( ResultData data) {
                        if (data.isSuccess()) {
                            // Success starts a second request that saves the same qo through
                            // addTimetable with isShowDialog false. No new loading view opens, and
                            // the outcome reaches the view through onAddSuccess or
                            // showPublishResult from that chain.
                            addTimetable(qo, false);
                        } else {
                            // Error code 105 goes to showSaveResult with no message, and every
                            // other failure code gets showPublishResult plus the server message.
                            // For example, errCode 105 calls showSaveResult(data, qo) only, while
                            // errCode 1 calls showPublishResult and then showMessage.
                            if(data.getErrCode() ==105 ){
                                mRootView.showSaveResult(data , qo);
                            }else{
                                mRootView.showPublishResult(data , qo);
                                mRootView.showMessage(data.getErrMsg());
                            }
                        }

                        // Stops the loading view that showSubmitLoading opened; this chain's
                        // doFinally also stops it when the request fails.
                        if (mRootView != null) {
                            mRootView.stopLoading();
                        }

                    }

                    @Override
                    protected void handleHttpError(ResultData t) {
                        if( t == null ){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(t.getErrMsg());
                        }
                    }

                });

    }
    private void showSubmitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }



    /**
     * isShowDialog only decides whether loading is shown on subscribe; doFinally calls stopLoading
     * either way, so a false value still ends any loading view already open.
     */
    public void addTimetable(TimetableAddQo qo, boolean isShowDialog) {

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId !=null ){
            qo.setCompanyId(companyId);
        }

        mModel.saveTimetable(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIf(isShowDialog , disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData data) {
                        handleResult(data );
                    }

                    public void handleResult( ResultData data) {
                        // A failed save reuses showPublishResult with the same qo, the same path
                        // updateTimetable takes for failures other than code 105.
                        if (data.isSuccess()) {
                            mRootView.onAddSuccess();
                        } else {
                            mRootView.showPublishResult(data , qo);
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData t) {
                        if( t == null ){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(t.getErrMsg());
                        }
                    }

                });
    }

    private void showLoadingIf(boolean isShowDialog, Disposable disposable) throws Exception {
        if(isShowDialog){
            mRootView.showLoading();
        }
    }
    /**
     * Serves as the doFinally step for both updateTimetable and addTimetable.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
