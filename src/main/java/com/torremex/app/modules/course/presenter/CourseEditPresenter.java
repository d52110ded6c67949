/*
 * Runs the course editing screen's server calls: loading the classes of a course page by page,
 * adding, editing and deleting a course, deleting one class, and loading set-meal type cards.
 * Every call follows the same pipeline: build a query object, run the model request on the io
 * scheduler, show the spinner on the main thread when subscribed, and deliver results on the main
 * thread. After that, doFinally stops the spinner, and success or failure is routed to the view.
 * Most queries also carry the company id kept under COMPANY_ID, but addCourse and editCourse send
 * theirs unchanged. The only state shared between calls is the page counter used by
 * loadCourseClasses.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.contract.CourseManageContract;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.model.entity.qo.AddCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.CouseClassQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelClassQo;
import com.torremex.b.app.modules.course.model.entity.qo.DelCourseQo;
import com.torremex.b.app.modules.course.model.entity.qo.EditCourseQo;
import com.torremex.b.app.modules.setmeal.model.entity.TypeCardEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * 课程编辑(添加+编辑)
 *
 */
@ActivityScope
public class CourseEditPresenter extends BasePresenter<CourseManageContract.CourseManageModel, CourseManageContract.CourseManageView> {
    /**
     * One-based number of the class page last requested or reported by the server. Only
     * loadCourseClasses and its observer read or write it. Its error handlers roll back a failed
     * load-more step so that a retry asks for the same page again.
     */
    private int page = 1;

    public CourseEditPresenter(CourseManageContract.CourseManageModel model, CourseManageContract.CourseManageView rootView) {
        super(model, rootView);
    }

    /**
     * Requests one page of classes for courseId, and loading decides whether the spinner appears.
     * isRefresh restarts at page 1; otherwise the counter moves to the next page. For example,
     * after page 2 has loaded, a load-more call requests page 3, while a refresh requests page 1
     * whatever the counter held.
     */
    public void loadCourseClasses(boolean loading, boolean isRefresh, String courseId) {
        if (isRefresh) {
            page = 1;
        } else {//load more
            page++;
        }
        CouseClassQo qo = new CouseClassQo();
        qo.setPageNo(page);
        qo.setCourseId(courseId);
        // The company id is read from stored preferences under COMPANY_ID and copied onto the
        // query only when it is present. When it is null, this method leaves the query's company
        // field unset.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        // The first subscribeOn applies upstream, so the model request subscribes on io. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and therefore showLoading, run on the main
        // thread. Results are observed on the main thread, and doFinally stops the spinner after
        // success, error or disposal.
        mModel.fetchCourseClasses(qo)
                .subscribeOn(Schedulers.io())
               .doOnSubscribe(disposable -> showLoadingIf(loading, disposable))
               .subscribeOn(AndroidSchedulers.mainThread())
               .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingCourseClasses())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(final Object pageData) {
                        handlePageData((PageData<CouseClassEntity>)pageData);
                    }

                    public void handlePageData(final PageData<CouseClassEntity> pageData) {
                        // The counter takes the server's page number before success is checked, so
                        // an unsuccessful response still overwrites the locally advanced value.
                        page = pageData.getPage();
                        if (pageData.isSuccess()) {
                            mRootView.showCourseClasses(isRefresh, pageData);
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleHttpError(ResultData res) {
                        // A failed load-more undoes the increment made above. With page 3 loaded,
                        // the request for page 4 fails and the counter returns to 3, so the next
                        // load-more asks for 4 again. A refresh is left at 1.
                        if (!isRefresh) {
                            page--;
                        }
                        // With no parsed result the generic message_fail string resource is shown;
                        // otherwise the server's own error message is used.
                        if (res == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(res.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        if (!isRefresh) {
                            page--;
                        }
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }
    /**
     * Called from doOnSubscribe, so the spinner appears before the request starts, and only when
     * the caller asked for it.
     */
    private void showLoadingIf(boolean loading, Disposable d) throws Exception {
        if (loading) {
            mRootView.showLoading();
        }
    }
    /**
     * doFinally also fires when the subscription is disposed, so this returns early if the view
     * reference is already null instead of calling stopLoading on it.
     */
    private void hideLoadingCourseClasses() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Submits a new course, sending the query exactly as given with no company id added here. On
     * success the view is asked to close the page; a response reporting failure shows its error
     * message instead.
     */
    public void addCourse(AddCourseQo qo) {
        mModel.addCourse(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingAdd(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAdd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(final Object pageData) {
                        handleResult((ResultData) pageData);
                    }

                    public void handleResult(final ResultData pageData) {
                        if (pageData.isSuccess()) {
                            mRootView.finishPage();
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleHttpError(ResultData res) {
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
     * Always shows the spinner, because add, edit and both delete calls have no flag to suppress
     * it, unlike the two list loads.
     */
    private void showLoadingAdd(Disposable d) throws Exception {
        mRootView.showLoading();
    }
    /**
     * Same null guard as the other doFinally handlers, because doFinally can run after the view is
     * gone.
     */
    private void hideLoadingAdd() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Saves changes to an existing course, sending the query as given as addCourse does. Success
     * is reported through onCourseEdited rather than by closing the page.
     */
    public void editCourse(EditCourseQo qo) {
        mModel.editCourse(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingEdit(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingEdit())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(final Object pageData) {
                        handleResult((ResultData) pageData);
                    }

                    public void handleResult(final ResultData pageData) {
                        if (pageData.isSuccess()) {
                            mRootView.onCourseEdited();
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleHttpError(ResultData res) {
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
    private void showLoadingEdit(Disposable d) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoadingEdit() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Deletes a course. The company id is written into the caller's own query object before
     * sending, so that object keeps the field set after the call.
     */
    public void deleteCourse(DelCourseQo qo) {
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        mModel.deleteCourse(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDelete(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingDelete())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(final Object pageData) {
                        handleResult((ResultData) pageData);
                    }

                    public void handleResult(final ResultData pageData) {
                        if (pageData.isSuccess()) {
                            // Success only notifies the view through onCourseDeleted; any
                            // follow-up such as closing or reloading is left to the view.
                            mRootView.onCourseDeleted();
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleHttpError(ResultData res) {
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
    private void showLoadingDelete(Disposable d) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoadingDelete() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
    /**
     * Deletes the class by its id. On success, the same entity that was sent is passed back
     * through onClassDeleted.
     */
    public void deleteClass(CouseClassEntity entity) {
        // The request carries only the entity's id and the company id. The whole entity stays
        // captured by the observer for the success callback.
        DelClassQo qo = new DelClassQo();
        qo.setId(entity.getId());
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        mModel.deleteClass(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDeleteClass(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingDeleteClass())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(final Object pageData) {
                        handleResult((ResultData) pageData);
                    }

                    public void handleResult(final ResultData pageData) {
                        if (pageData.isSuccess()) {
                            mRootView.onClassDeleted(entity);
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleHttpError(ResultData res) {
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
    private void showLoadingDeleteClass(Disposable d) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoadingDeleteClass() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
    /**
     * Loads set-meal type cards for the company as a single request with no page number set. As in
     * loadCourseClasses, loading controls whether the spinner is shown.
     */
    public void loadTypeCards(boolean loading) {
        SetmealQo qo = new SetmealQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        mModel.fetchSetmealTypes(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfTypeCards(loading, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingTypeCards())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(final Object pageData) {
                        handleTypeCards((PageData<TypeCardEntity>)pageData);
                    }

                    // Touches no paging state: the whole PageData goes to showSetmealTypes, or its
                    // error text to showMessage.
                    public void handleTypeCards(final PageData<TypeCardEntity> pageData) {
                        if (pageData.isSuccess()) {
                            mRootView.showSetmealTypes(pageData);
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleHttpError(ResultData res) {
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
     * Mirrors showLoadingIf and is run from doOnSubscribe on the main thread.
     */
    private void showLoadingIfTypeCards(boolean loading, Disposable d) throws Exception {
        if (loading) {
            mRootView.showLoading();
        }
    }
    private void hideLoadingTypeCards() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Adds nothing beyond the base presenter's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
