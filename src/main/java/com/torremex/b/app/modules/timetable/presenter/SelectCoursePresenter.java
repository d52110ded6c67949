/*
 * Loads the stored company's courses and hands the returned page to the view. Unlike the classroom
 * query, no extra filter is set beyond companyId. The spinner starts at subscribe time on the main
 * thread and stops in doFinally after success, error or disposal. A failed result shows its
 * errMsg, a missing error body shows message_fail, and network errors go through showErrorMessage.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.timetable.contract.CourseListContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SelectCoursePresenter extends BasePresenter<CourseListContract.CourseListModel, CourseListContract.CourseListView> {

    public SelectCoursePresenter(CourseListContract.CourseListModel model, CourseListContract.CourseListView view) {
        super(model, view);
    }

    /**
     * Each call builds a new query and repeats the full request; results are not kept between
     * calls.
     */
    public void loadCourses() {

        CourseQo qo = new CourseQo();
        // When no company id is stored, companyId stays unset on the query.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // The request runs on io, while the later subscribeOn(mainThread) makes showLoading run on
        // the main thread. Results are observed there and tied to mRootView's lifecycle through
        // RxLifecycleUtils.
        mModel.loadCourses(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<CourseEntity>>(this) {

                    @Override
                    public void onNext(PageData<CourseEntity> pageData) {
                        handlePageData(pageData);
                    }

                    public void handlePageData(PageData<CourseEntity> pageData) {
                        // The whole PageData is passed to the view, not just its list.
                        if (pageData.isSuccess()) {
                            mRootView.showCourses(pageData);
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // A null error body falls back to the generic message_fail string
                        // resource.
                        if (data == null) {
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

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally may run when the view reference is gone, so a null view is skipped.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }
}
