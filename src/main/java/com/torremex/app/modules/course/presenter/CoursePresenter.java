/*
 * Loads the course list for the course management screen in a single request. A CourseQo is built
 * carrying the stored company id when one exists, and the model call runs on the io scheduler. An
 * optional spinner is shown on the main thread at subscription and stopped in doFinally whatever
 * the outcome. Successful PageData goes to showCourses and error text to showMessage; the
 * presenter keeps no state between calls.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.CoursePageContract;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * 课程管理
 *
 */
@ActivityScope
public class CoursePresenter extends BasePresenter<CoursePageContract.CoursePageModel, CoursePageContract.CoursePageView> {
    public CoursePresenter(CoursePageContract.CoursePageModel model, CoursePageContract.CoursePageView rootView) {
        super(model, rootView);
    }

    /**
     * loading only chooses whether the spinner is shown. No page number is set on the query, so
     * repeated calls send the same request again.
     */
    public void loadCourses(boolean loading) {
        CourseQo qo = new CourseQo();
        // The company id is copied only when the stored value under COMPANY_ID is non-null.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        mModel.fetchCourses(qo)
                .subscribeOn(Schedulers.io())
               .doOnSubscribe(disposable -> showLoadingIf(loading, disposable))
               .subscribeOn(AndroidSchedulers.mainThread())
               .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(final Object pageData) {
                        handlePageData((PageData<CourseEntity>)pageData);
                    }

                    // A response that arrives but reports failure shows its error message, and
                    // showCourses is not called.
                    public void handlePageData(final PageData<CourseEntity> pageData) {
                        if (pageData.isSuccess()) {
                            mRootView.showCourses(pageData);
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleHttpError(ResultData res) {
                        // A null result falls back to the message_fail string resource; otherwise
                        // the server's message is shown.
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
    private void showLoadingIf(boolean loading, Disposable d) throws Exception {
        if (loading) {
            mRootView.showLoading();
        }
    }
    /**
     * Returns early when the view is already null, because doFinally also runs on disposal.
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
