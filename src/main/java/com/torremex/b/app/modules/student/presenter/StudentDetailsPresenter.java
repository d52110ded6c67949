/*
 * Fetches one student's details by user id and passes them to the StudentDetailsContract view.
 * loadDetails fills a StudentDetailsQo with the id and the stored COMPANY_ID, then runs the model
 * call on the io scheduler with the spinner shown from the main thread. On success it hands
 * data.getData() to showDetails; a failed result or an HTTP error becomes a message instead.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.StudentDetailsContract;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentDetailsQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class StudentDetailsPresenter extends BasePresenter<StudentDetailsContract.Model, StudentDetailsContract.View> {

    public StudentDetailsPresenter(StudentDetailsContract.Model model, StudentDetailsContract.View rootView){
        super(model,rootView);
    }

    /**
     * 加载学员详情
     *
     * @param userId 学员 id
     */
    public void loadDetails(String userId) {
        StudentDetailsQo qo = new StudentDetailsQo();
        // userId is copied into the query unchanged, with no check for null or empty values.
        qo.setUserId(userId);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null)
            qo.setCompanyId(companyId);
        // The second subscribeOn moves doOnSubscribe to the main thread for showLoading, and
        // observeOn makes onNext and the error handlers run there as well.
        mModel.loadDetails(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            showLoading(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {

            @Override
            public void onNext(Object o) {
                onDetailsLoaded((ResultData<StudentDetailsEntity>) o);
            }

            public void onDetailsLoaded(ResultData<StudentDetailsEntity> data) {
                if (data.isSuccess()) {
                    // Only isSuccess decides the branch; the payload inside data is passed on to
                    // the view without further checks.
                    mRootView.showDetails(data.getData());
                } else {
                    mRootView.showMessage(data.getErrMsg());
                }
            }

            @Override
            protected void handleHttpError(final ResultData data) {
                if(null == data) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(data.getErrMsg());
                }
            }
        });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Guarded against a null mRootView because doFinally runs after completion, error or disposal
     * alike.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null)
            return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
