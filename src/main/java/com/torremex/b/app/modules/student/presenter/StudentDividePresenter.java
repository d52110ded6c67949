/*
 * Loads a paged list of StudentDivideEntity records for the stored company and hands it to the
 * StudentDivideContract view; this presenter carries the fragment scope rather than the activity
 * scope. loadDivides builds a DivideQo and runs the model's loadDivideStudents call on the io
 * scheduler, with the spinner shown from the main thread and stopped in doFinally. The view then
 * gets either the page or an error message.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.divide.model.entity.StudentDivideEntity;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideQo;
import com.torremex.app.modules.student.contract.StudentDivideContract;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class StudentDividePresenter extends BasePresenter<StudentDivideContract.Model, StudentDivideContract.View> {

    public StudentDividePresenter(StudentDivideContract.Model model, StudentDivideContract.View rootView){
        super(model,rootView);
    }

    /**
     * 加载分班学员列表
     */
    public void loadDivides() {
        // Only companyId is set on the DivideQo here, and only when the stored value is not null;
        // every other field keeps its default.
        DivideQo qo = new DivideQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null)
            qo.setCompanyId(companyId);
        // The spinner is shown on every call, and the second subscribeOn makes that happen on the
        // main thread while the model call itself runs on the io scheduler.
        mModel.loadDivideStudents(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            showLoading(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoadingSafely();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {

            @Override
            public void onNext(Object o) {
                // The cast is unchecked, so an emission of any other type fails here with
                // ClassCastException.
                onDivideLoaded((PageData<StudentDivideEntity>)o);
            }

            public void onDivideLoaded(PageData<StudentDivideEntity> pageData) {
                if (pageData.isSuccess()) {
                    // The page reaches showDivideStudents exactly as received, with no copying or
                    // filtering.
                    PageData<StudentDivideEntity> divides = pageData;
                    mRootView.showDivideStudents(divides);
                } else {
                    mRootView.showMessage(pageData.getErrMsg());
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

            @Override
            protected void handleNetworkError(Throwable throwable) {
                showErrorMessage(mRootView.getActivity());
            }
        });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Skips stopLoading when mRootView is null, since doFinally also runs after errors and
     * disposal.
     */
    private void hideLoadingSafely() throws Exception {
        if (mRootView == null)
            return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
