/*
 * Loads the course list for the face clock-in screen. loadCourses builds a course query, adding
 * the company id stored under COMPANY_ID when one exists. It runs the model's queryCourses on an
 * IO thread, shows a loading indicator at subscription and hides it when the stream ends. A
 * successful PageData goes to showCourses; an HTTP error, network error or failure flag ends as a
 * message on the view.
 */
package com.torremex.app.modules.clockin.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.clockin.contract.ClockInCourseContract;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;
import com.torremex.b.app.modules.clockin.model.entity.qo.ClockInCourseListQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>描述：人脸识别 presenter</p>
 */
@ActivityScope
public class FaceClockInPresenter extends BasePresenter<ClockInCourseContract.Model, ClockInCourseContract.View> {

    public FaceClockInPresenter(ClockInCourseContract.Model model, ClockInCourseContract.View rootView) {
        super(model, rootView);
    }

    public void loadCourses(){

        ClockInCourseListQo qo = new ClockInCourseListQo();
        // The stored value is read through the host activity, so a live view is needed here. A
        // null value skips the setter and leaves the query's own default company id.
        String companyId = DataHelper.getStringSF(mRootView.hostActivity(), "COMPANY_ID");
        if(companyId != null){
            qo.setCompanyId(companyId);
        }

        // The IO subscribeOn runs the request off the main thread. The later main-thread
        // subscribeOn puts showLoading on the UI thread, and observeOn returns results there.
        mModel.queryCourses(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.<PageData<ClockInCourseEntity>>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<ClockInCourseEntity>>(this){

                    @Override
                    public void onNext(PageData<ClockInCourseEntity> result) {
                        handleCourses(result);
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        // Without an error body, the message_fail string resource is shown instead
                        // of server text.
                        if(result == null){
                            mRootView.showMessage(mRootView.hostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.hostActivity());
                    }

                    public void handleCourses(PageData<ClockInCourseEntity> result){

                        // Transport success is not enough: the page's own success flag decides
                        // between showCourses and showing its errMsg.
                        if(result.isSuccess()){
                            mRootView.showCourses(result);

                        }else{
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // Because doFinally also runs when the stream is disposed, the view may be null by then,
        // so it is checked before stopLoading.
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
