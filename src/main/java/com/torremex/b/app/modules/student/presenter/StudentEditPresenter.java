/*
 * Saves edits to a student and, separately, sends a history-deletion request, both through the
 * StudentEditContract model. editStudent sends the caller's StudentEditQo as given. deleteHistory
 * builds its own query from a user id, the delHistory value and the stored COMPANY_ID, and sends
 * it through saveStudent. Each call shows the spinner from the main thread, runs the model on the
 * io scheduler, stops the spinner in doFinally and reports the outcome to the view. The edit path
 * handles error code 103 apart from other failures.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.StudentEditContract;
import com.torremex.b.app.modules.student.model.entity.qo.StudentEditQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class StudentEditPresenter extends BasePresenter<StudentEditContract.Model, StudentEditContract.View> {

    public StudentEditPresenter(StudentEditContract.Model model, StudentEditContract.View rootView){
        super(model,rootView);
    }

    /**
     * 编辑学员
     */
    public void editStudent(StudentEditQo qo) {
        // qo goes to the model exactly as the caller filled it; no COMPANY_ID is read from storage
        // on this path.
        mModel.editStudent(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            showLoading(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoadingSafely();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {

            @Override
            public void onNext(Object o) {
                onEdited((ResultData)o);
            }

            public void onEdited(ResultData data) {
                if (data.isSuccess()) {
                    mRootView.editSuccess();
                } else if (data.getErrCode() == 103) {
                    if (mRootView == null)
                        return;
                    mRootView.showEditResult(qo, data.getErrMsg());
                }  else {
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
     * Returns early when mRootView is null, because doFinally can run after the stream is
     * disposed.
     */
    private void hideLoadingSafely() throws Exception {
        if (mRootView == null)
            return;
        mRootView.stopLoading();
    }

    /**
     * 删除历史
     */
    public void deleteHistory(String userId, String delHistory) {
        StudentEditQo qo = new StudentEditQo();
        qo.setUserId(userId);
        qo.setDelHistory(delHistory);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null)
            qo.setCompanyId(companyId);
        // The deletion request goes through saveStudent, using a StudentEditQo on which only
        // userId, delHistory and, when stored, companyId are set.
        mModel.saveStudent(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            showLoadingIndicator(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {

            @Override
            public void onNext(Object o) {
                onHistoryDeleted((ResultData)o);
            }

            public void onHistoryDeleted(ResultData data) {
                if (data.isSuccess()) {
                    // A successful deletion only calls the view's hideLoading; nothing else on the
                    // view is refreshed.
                    mRootView.hideLoading();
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

            @Override
            protected void handleNetworkError(Throwable throwable) {
                showErrorMessage(mRootView.getActivity());
            }
        });
    }

    /**
     * showLoadingIndicator and hideLoading serve deleteHistory and behave the same as showLoading
     * and hideLoadingSafely used by editStudent.
     */
    private void showLoadingIndicator(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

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
