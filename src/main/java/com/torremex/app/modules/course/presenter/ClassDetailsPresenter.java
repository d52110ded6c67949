/*
 * Presenter that loads one class's details and deletes a class, each as a single RxJava request
 * through the ClassModel2 model. Both methods add the stored company id to the request and run the
 * model call on the io scheduler. They show loading and deliver results to the ClassView on the
 * main thread, then stop loading when the stream ends. Replies with isSuccess false, HTTP errors
 * and network errors each end as a message on the view.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.ClassContract;
import com.torremex.b.app.modules.course.model.entity.qo.DelClassQo;
import com.torremex.b.app.modules.student.model.entity.ClassDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ClassDetailsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @annotation 课程管理Presenter
 */
@ActivityScope
public class ClassDetailsPresenter extends BasePresenter<ClassContract.ClassModel2, ClassContract.ClassView> {

    public ClassDetailsPresenter(ClassContract.ClassModel2 model, ClassContract.ClassView view) {
        super(model, view);
    }

    com.google.gson.Gson gson;

    /**
     * Builds a ClassDetailsQo for classotId and shows the details on success. The passive flag
     * only decides whether loading is shown: with passive=false the request loads silently, but
     * stopLoading is still called at the end.
     */
    public void loadClassDetails(boolean passive, String classotId) {
        final ClassDetailsQo qo = new ClassDetailsQo();
        qo.setClassId(classotId);
        // The company id is the value stored under COMPANY_ID; when it is null, the query is sent
        // without one rather than failing.
        final String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        // The first subscribeOn puts the model call on io. The second comes after doOnSubscribe,
        // so the loading callback runs on the main thread, where it can touch the view.
        mModel.fetchClassDetails(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(passive, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingIfAttached())
                .compose(RxLifecycleUtils.<ResultData<ClassDetailsEntity>>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<ClassDetailsEntity>>(this) {

                    @Override
                    public void onNext(ResultData<ClassDetailsEntity> qresp) {
                        handleResult(qresp);
                    }

                    // On success the view gets the whole ResultData, not just its data; a failed
                    // reply shows the server's errMsg.
                    public void handleResult(ResultData<ClassDetailsEntity> resp) {
                        if (resp.isSuccess()) {
                            mRootView.showClassDetails(resp);
                        } else {
                            mRootView.showMessage(resp.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resp) {
                        // A null response has no errMsg, so the generic message_fail string
                        // resource is shown instead.
                        if (resp == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resp.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });

    }

    /**
     * Called from doOnSubscribe, so it shows loading before the request starts, and only when
     * passive is true.
     */
    private void showLoadingIfNeeded(boolean passive, Disposable disposable) throws Exception {
        if (passive) {
            mRootView.showLoading();
        }
    }

    // 一定要关注当前presenter的退出情况
    private void hideLoadingIfAttached() throws Exception {
        // doFinally fires on completion, error or disposal, which may come after the view is
        // detached; returning early avoids calling stopLoading on a null view.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Deletes the class with id classId. Unlike loadClassDetails, it always shows loading, and on
     * success it only calls hideProgress on the view.
     */
    public void deleteClass(String classId) {
        final DelClassQo delClassQo = new DelClassQo();
        delClassQo.setId(classId);
        // Same optional company id rule as in loadClassDetails.
        final String companyId = DataHelper.getStringSF(mRootView.getActivity(),"COMPANY_ID");
        if(null != companyId){
            delClassQo.setCompanyId(companyId);
        }
        // Same threading as loadClassDetails: the request runs on io, while loading and results
        // stay on the main thread, bound to the view's lifecycle.
        mModel.deleteClass(delClassQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.<ResultData>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData qresp) {
                        handleResult(qresp);
                    }

                    public void handleResult(ResultData resp) {
                        if (resp.isSuccess()) {
                            mRootView.hideProgress();
                        } else {
                            mRootView.showMessage(resp.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resp) {
                        if (resp == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resp.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    // 一定要关注当前presenter的退出情况
    private void hideLoading() throws Exception {
        // Same null guard as hideLoadingIfAttached, for the delete stream.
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
