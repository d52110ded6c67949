/*
 * Fetches one teacher's details and hands the returned entity to the view. loadTeacherDetails
 * builds a query from the teacher id and the stored company id, then runs the model call through
 * the usual Rx chain. It shows the loading indicator on subscribe and stops it in doFinally.
 * Server failures show the server message or the generic message_fail text, and network failures
 * show a generic error.
 */
package com.torremex.b.app.modules.teacher.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.contract.TeacherDetailsContract;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherDetailsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class TeacherDetailsPresenter extends BasePresenter<TeacherDetailsContract.Model, TeacherDetailsContract.View> {

    public TeacherDetailsPresenter(TeacherDetailsContract.Model model, TeacherDetailsContract.View rootView) {
        super(model, rootView);
    }

    /* 获取老师明细 */

    public void loadTeacherDetails(String teacherId) {
        // The query holds the teacher id as given. The company id is set only when one is stored.
        TeacherDetailsQo qo = new TeacherDetailsQo();
        qo.setTeacherId(teacherId);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // The request subscribes on io. The outer subscribeOn(mainThread) keeps the showLoading
        // callback on the UI thread, and observeOn delivers the result there.
        mModel.getTeacherDetails(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<TeacherListEntity>>(this) {

                    @Override
                    public void onNext(ResultData<TeacherListEntity> data) {
                        handleDetails(data);
                    }

                    /* 获取老师明细结果 */

                    public void handleDetails(ResultData<TeacherListEntity> data) {
                        // A delivered ResultData can still carry a failure: only when isSuccess
                        // holds is its data shown; otherwise errMsg is.
                        if (data.isSuccess()) {
                            mRootView.showTeacherDetails(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // With no ResultData parsed from the HTTP error, the generic message_fail
                    // resource is shown in its place.
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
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

    /**
     * doFinally can run after disposal, when the view may already be gone, so the reference is
     * checked before stopLoading.
     */
    private void hideLoading() throws Exception {
        if (null == mRootView) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
