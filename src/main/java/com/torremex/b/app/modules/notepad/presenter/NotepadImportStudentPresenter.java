/*
 * Drives the import screen's student list. fetchStudents builds a NotepadImportStudentQo with the
 * stored company id, asks the model for a page of students and forwards the result to the view.
 * Loading is shown when the request subscribes and stopped when it ends, and RxLifecycleUtils ties
 * the subscription to the view's lifecycle. A response flagged unsuccessful, an HTTP error and a
 * network error each end in a message on the view instead of a list.
 */
package com.torremex.b.app.modules.notepad.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notepad.contract.NotepadImportContract;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadImportStudentQo;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class NotepadImportStudentPresenter extends BasePresenter<NotepadImportContract.Model, NotepadImportContract.View> {
    public NotepadImportStudentPresenter(NotepadImportContract.Model model, NotepadImportContract.View view) {
        super(model, view);
    }

    public void fetchStudents() {
        NotepadImportStudentQo qo = new NotepadImportStudentQo();
        // The company id is read through DataHelper under the COMPANY_ID key. When it is null,
        // setCompanyId is never called and the query goes out without it.
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.queryImportStudents(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<StudentEntity>>(this) {
                    @Override
                    public void onNext(PageData<StudentEntity> pageData) {
                        if (pageData.isSuccess()) {
                            mRootView.showStudents(pageData);
                        }else{
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data){
                        // A null data falls back to the generic message_fail string resource.
                        // Otherwise the error text carried by the server's ResultData is shown.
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

    private void hideLoading() throws Exception {
        // Returns early when mRootView is null, so the doFinally callback never calls stopLoading
        // on a missing view.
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
