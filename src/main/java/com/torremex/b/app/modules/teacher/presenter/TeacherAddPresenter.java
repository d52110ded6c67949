/*
 * Runs the teacher form's four server calls: loading courses to pick from, and adding, editing or
 * deleting a teacher. Each public method builds or receives a query object and calls the matching
 * model method. The result goes back to the view through an anonymous BaseObserver. Every chain
 * shows the loading indicator on subscribe and stops it in doFinally, so success, failure and
 * disposal all end it. The presenter keeps no fields of its own, so the four calls can be made in
 * any order.
 */
package com.torremex.b.app.modules.teacher.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.contract.CourseContract;
import com.torremex.b.app.modules.teacher.model.entity.CourseEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheEditQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives the add/edit teacher screen: loads courses and adds, edits or deletes teachers through
 * CourseContract.Model. Every request uses the same Rx chain and reports to View on the main
 * thread.
 */
@ActivityScope
public class TeacherAddPresenter extends BasePresenter<CourseContract.Model, CourseContract.View> {

    /**
     * Model and view come from TeacherAddPresenterFactory and go straight to BasePresenter; the
     * methods below read them back as mModel and mRootView.
     */
    public TeacherAddPresenter(CourseContract.Model model, CourseContract.View rootView) {
        super(model, rootView);
    }

    /* 获取课程 */

    public void loadCourses() {
        // The course query carries only the company id. When no COMPANY_ID is stored, the setter
        // is skipped and the query keeps its default value.
        CourseQo qo = new CourseQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // The subscribeOn(io) nearest the source runs the request off the main thread. The second
        // subscribeOn(mainThread) only moves the doOnSubscribe callback, so showLoading touches
        // the view on the UI thread. observeOn then brings results back to that thread too.
        mModel.getCourses(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCourseLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCourseLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<CourseEntity>>(this) {

                    @Override
                    public void onNext(PageData<CourseEntity> data) {
                        handleCourses(data);
                    }

                    /* 获取课程结果 */

                    public void handleCourses(PageData<CourseEntity> data) {
                        // A page that arrives can still be a server-side failure, so isSuccess
                        // chooses between showing its list and showing its errMsg.
                        if (data.isSuccess()) {
                            mRootView.showCourses(data.getList());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // Overrides BaseObserver's HTTP-error hook. With no parsed ResultData, the
                    // generic message_fail string is shown; otherwise the server's errMsg is
                    // shown.
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    // A network-level failure shows a generic error through the activity instead
                    // of any server text.
                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * Runs on the main thread because of the outer subscribeOn. The Disposable parameter lets it
     * fit the doOnSubscribe lambda.
     */
    private void showCourseLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally fires on completion, on error and on disposal, possibly after the view is gone, so
     * the view reference is checked before stopLoading.
     */
    private void hideCourseLoading() throws Exception {
        if (null == mRootView) return;
        mRootView.stopLoading();
    }

    /* 添加老师 */

    public void addTeacher(TeacheAddQo qo) {
        // The caller supplies the whole TeacheAddQo, so no company id is stamped here; the query
        // is sent as given.
        mModel.addTeacher(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAddLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAddLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData data) {
                        handleAddResult(data);
                    }

                    /* 添加老师结果 */

                    public void handleAddResult(ResultData data) {
                        // Success calls finishRefresh. errCode 103 hands the submitted qo,
                        // captured from the enclosing method, and the message to
                        // onAddTeacherResult. Any other code just shows errMsg.
                        if (data.isSuccess()) {
                            mRootView.finishRefresh();
                        } else if (data.getErrCode() == 103) {
                            mRootView.onAddTeacherResult(qo, data.getErrMsg());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    private void showAddLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Same null check as the other hide methods, since doFinally can run after the view has been
     * released.
     */
    private void hideAddLoading() throws Exception {
        if (null == mRootView) return;
        mRootView.stopLoading();
    }

    /* 编辑老师 */

    public void editTeacher(TeacheEditQo qo) {
        // Like addTeacher, the edit query is built by the caller and forwarded unchanged.
        mModel.editTeacher(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showEditLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideEditLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData data) {
                        handleEditResult(data);
                    }

                    /* 编辑老师结果 */

                    public void handleEditResult(ResultData data) {
                        // Success calls showLoading21. errCode 107 passes the captured qo and the
                        // message to onEditTeacherResult. Other failures show errMsg.
                        if (data.isSuccess()) {
                            mRootView.showLoading21();
                        } else if (data.getErrCode() == 107) {
                            mRootView.onEditTeacherResult(qo, data.getErrMsg());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    private void showEditLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideEditLoading() throws Exception {
        if (null == mRootView) return;
        mRootView.stopLoading();
    }

    /* 删除老师 */

    public void deleteTeacher(String teacherId, String delHistory) {
        // Delete reuses TeacheEditQo, filling only teacherId, delHistory and the stored company
        // id, and sends it through the model's saveTeacher.
        TeacheEditQo qo = new TeacheEditQo();
        qo.setTeacherId(teacherId);
        qo.setDelHistory(delHistory);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        mModel.saveTeacher(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDeleteLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData data) {
                        handleDeleteResult(data);
                    }

                    /* 删除老师结果 */

                    public void handleDeleteResult(ResultData data) {
                        // On success only the view's hideLoading is called; a failure shows the
                        // server's errMsg.
                        if (data.isSuccess()) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDeleteLoading() throws Exception {
        if (null == mRootView) return;
        mRootView.stopLoading();
    }

    /**
     * Adds nothing beyond BasePresenter's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
