/*
 * Loads a teacher's course-hour records for one class, page by page, and passes each page to the
 * view. pageNo is the only state. loadCourseHours moves it before the request, the success handler
 * replaces it with the page the server reports, and both error handlers undo a load-more step. The
 * loading dialog is optional per call, but doFinally always calls stopLoading.
 */
package com.torremex.b.app.modules.teacher.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.contract.TeacherCourseHourContract;
import com.torremex.b.app.modules.teacher.model.entity.TeacherCourseHourEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherCourseHourQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class TeacherCourseHourPresenter extends BasePresenter<TeacherCourseHourContract.Model, TeacherCourseHourContract.View> {

    /**
     * Current page, starting at 1. Example: after page 3 has loaded, a load-more sends 4. If that
     * request fails, pageNo drops back to 3, so the next attempt asks for 4 again.
     */
    private int pageNo = 1;

    public TeacherCourseHourPresenter(TeacherCourseHourContract.Model model, TeacherCourseHourContract.View rootView) {
        super(model, rootView);
    }

    /* 获取老师授课记录 */

    public void loadCourseHours(boolean isShowDialog, boolean isRefry, String classId, String teacherId) {
        // isRefry true restarts from page 1; false advances to the next page before the query is
        // built.
        if (isRefry) {
            this.pageNo = 1;
        } else {
            this.pageNo++;
        }
        TeacherCourseHourQo qo = new TeacherCourseHourQo();
        qo.setPageNo(this.pageNo);
        qo.setClassId(classId);
        qo.setTeacherId(teacherId);
        // The company id is added only when one is stored; otherwise the query keeps its default.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // isShowDialog only decides whether the dialog appears at subscribe; doFinally still calls
        // stopLoading either way.
        mModel.getCourseHourList(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(isShowDialog, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<TeacherCourseHourEntity>>(this) {

                    @Override
                    public void onNext(PageData<TeacherCourseHourEntity> data) {
                        handleCourseHours(data);
                    }

                    /* 获取老师授课记录结果 */

                    public void handleCourseHours(PageData<TeacherCourseHourEntity> data) {
                        // The server's page number overwrites the counter before the success
                        // check, so even a failed page sets pageNo to whatever getPage returns.
                        TeacherCourseHourPresenter.this.pageNo = data.getPage();
                        if (data.isSuccess()) {
                            // isRefry is passed along so the view can tell a refresh from a
                            // load-more.
                            mRootView.showCourseHourList(data, isRefry);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // A failed load-more rolls pageNo back one step. A refresh is left at 1.
                        if (!isRefry) {
                            TeacherCourseHourPresenter.this.pageNo--;
                        }
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        if (!isRefry) {
                            TeacherCourseHourPresenter.this.pageNo--;
                        }
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * Called on the main thread at subscribe time; a silent reload passes false and shows nothing.
     */
    private void showLoading(boolean isShowDialog, Disposable disposable) throws Exception {
        if (isShowDialog) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
        if (null == mRootView) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
