/*
 * Presenter that pages through courses for the stored company. It keeps a page counter that
 * advances on each request, is rolled back on failure and is resynced from each reply. Each call
 * sends one page request on the io scheduler and shows results on the main thread. It also tells
 * the view whether the list was reset.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.CourseContract;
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
 * @annotation 课程管理Presenter
 */
@ActivityScope
public class ClassPresenter extends BasePresenter<CourseContract.CourseModel2, CourseContract.CourseView> {
    /**
     * Page of the last request that did not fail. It starts at 1, is set to 1 again on reset, and is resynced from
     * the server's page on each reply.
     */
    private int pageNo = 1;

    public ClassPresenter(CourseContract.CourseModel2 model, CourseContract.CourseView view) {
        super(model, view);
    }

    /**
     * Delegates to loadCourses with no keyword; the first argument goes in as passive and the
     * second as reset.
     */
    public void refreshCourses(boolean active, boolean passive) {
        loadCourses(active, passive, null);
    }

    /**
     * Sets pageNo before sending: reset=true requests page 1, otherwise the next page, so from
     * pageNo 3 it sends 4.
     */
    public void loadCourses(boolean passive, boolean reset, String keyWord) {
        if (reset) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        final CourseQo courseQo = new CourseQo();
        courseQo.setPageNo(pageNo);
        final String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            courseQo.setCompanyId(companyId);
        }
        mModel.fetchCourses(courseQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(passive, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.<PageData<CourseEntity>>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<CourseEntity>>(this) {

                    @Override
                    public void onNext(PageData<CourseEntity> qresp) {
                        handleCourses(qresp);
                    }

                    public void handleCourses(PageData<CourseEntity> courses) {
                        // pageNo is taken from the reply even when isSuccess is false, so the
                        // server's page replaces the local count.
                        pageNo = courses.getPage();
                        if (courses.isSuccess()) {
                            // reset is passed through so the view can tell a fresh first page from
                            // a following one.
                            mRootView.showCourses(reset, courses);
                        } else {
                            mRootView.showMessage(courses.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resp) {
                        // Undoes the increment for this failed page so the next load asks for it
                        // again, e.g. 4 goes back to 3; after a reset, pageNo stays 1.
                        if (!reset) {
                            pageNo--;
                        }
                        if (resp == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resp.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // Same rollback as for HTTP errors.
                        if (!reset) {
                            pageNo--;
                        }
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingIfNeeded(boolean passive, Disposable disposable) throws Exception {
        if (passive) {
            mRootView.showLoading();
        }
    }

    // 一定要关注当前presenter的退出情况
    private void hideLoading() throws Exception {
        // doFinally can run after the view is gone, so a null view skips stopLoading.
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
