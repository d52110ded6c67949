/*
 * Removes one private course from a teacher. The item's private course id, the teacher id and,
 * when stored, the company id go into a DelPrivateCourseQo, which the model sends on the io
 * scheduler. A spinner is shown on the main thread at subscription and stopped in doFinally. On
 * success the same list item is handed back to the view through showPrivateCourse; otherwise the
 * server message or the fallback text is shown. No state is kept between calls.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.PrivateCourseContract;
import com.torremex.b.app.modules.course.model.entity.qo.DelPrivateCourseQo;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * 私教课程设置 停用当前的私教课
 *
 */
@ActivityScope
public class PrivateCourseSetPresenter extends BasePresenter<PrivateCourseContract.PrivateCourseModel, PrivateCourseContract.PrivateCourseView> {
    public PrivateCourseSetPresenter(PrivateCourseContract.PrivateCourseModel model, PrivateCourseContract.PrivateCourseView rootView) {
        super(model, rootView);
    }

    /**
     * itemEntity is captured by the observer and returned unchanged on success. Only its private
     * course id goes into the request.
     */
    public void removePrivateCourse(final TeacherListEntity.PrivateCourseListBean itemEntity, String teacherId) {
        DelPrivateCourseQo qo = new DelPrivateCourseQo();
        qo.setPrivateCourseId(itemEntity.getPrivateCourseId());
        qo.setTeacherId(teacherId);
        // As in the other presenters, the company id is added only when the stored COMPANY_ID
        // value is non-null.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        mModel.deletePrivateCourse(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(final Object pageData) {
                        handleResult((ResultData) pageData);
                    }

                    public void handleResult(final ResultData pageData) {
                        if (pageData.isSuccess()) {
                            // On a successful removal, the removed item itself is passed to
                            // showPrivateCourse.
                            mRootView.showPrivateCourse(itemEntity);
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleHttpError(ResultData res) {
                        // A null result falls back to the message_fail string resource; otherwise
                        // the server's error message is shown.
                        if (res == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(res.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * The spinner is always shown, since this call has no flag to suppress it.
     */
    private void showLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }
    /**
     * doFinally can run after disposal, so a null view reference is skipped rather than asked to
     * stop loading.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Adds no cleanup beyond the base presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
