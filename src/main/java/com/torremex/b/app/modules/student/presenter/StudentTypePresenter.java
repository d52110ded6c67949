/*
 * Loads students filtered by a type string for a fragment-scoped view, then shows either the
 * resulting page or an error message. loadStudentList builds the query and asks the model for an
 * observable. It shows a loading indicator on subscription, hides it when the stream ends, and
 * routes the page or the failure back to the view.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.StudentTypeContract;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentTypeQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class StudentTypePresenter extends BasePresenter<StudentTypeContract.Model, StudentTypeContract.View> {


    public StudentTypePresenter(StudentTypeContract.Model model, StudentTypeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds a StudentTypeQo from the stored COMPANY_ID value and the given type, then subscribes
     * to the model's result. The view must be attached, since getActivity() is called before
     * anything else.
     */
    public void loadStudentList(String type){
        StudentTypeQo studentTypeQo = new StudentTypeQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // The company id setter is skipped entirely when no COMPANY_ID value is stored.
        if (companyId != null){
            studentTypeQo.setCompanyId(companyId);
        }
        studentTypeQo.setType(type);

        // The first subscribeOn puts the model call on the io scheduler. The second
        // subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the main
        // thread. doFinally hides the indicator after completion, error or disposal, and the
        // lifecycle binding ends the stream together with the view.
        mModel.loadStudentsByType(studentTypeQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this){

                    @Override
                    public void onNext(Object data) {
                        // The result arrives as Object and is cast to a PageData of
                        // StudentListBean, so the model must emit that type.
                        onPageData((PageData<StudentListEntity.StudentListBean>) data);
                    }

                    public void onPageData(PageData<StudentListEntity.StudentListBean> pageData) {
                        // A page flagged unsuccessful is not shown; its error message is displayed
                        // instead.
                        if (pageData.isSuccess()){
                            mRootView.showStudents(pageData);
                        }else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // With no ResultData available, the generic failure string resource is
                        // shown.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });

    }

    private void onSubscribe(Disposable disposable) throws Exception{
        mRootView.showLoading();
    }

    /**
     * Does nothing when mRootView is null, so the doFinally callback cannot fail on a missing
     * view.
     */
    private void hideLoading() throws Exception{
        if (mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
