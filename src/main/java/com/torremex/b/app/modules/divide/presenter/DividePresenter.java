/*
 * Drives the class-division screen: it loads the course list, then the students of one course, and
 * saves a division, pushing each result or error message to the view. Every request takes the
 * company id stored in shared preferences under COMPANY_ID, runs its call on the io scheduler,
 * delivers on the main thread and is bound to the view's lifecycle. A course load hands off to
 * loadStudents, which reuses the loading indicator that loadCourses raised and stops it when done.
 */
package com.torremex.b.app.modules.divide.presenter;

import com.torremex.app.modules.divide.contract.DivideContract;
import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideQo;
import com.torremex.b.app.modules.divide.model.entity.qo.DivideSaveQo;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class DividePresenter extends BasePresenter<DivideContract.Model, DivideContract.View> {

    public DividePresenter(DivideContract.Model model, DivideContract.View rootView) {
        super(model, rootView);
    }

    /**
     * When courseId is null the first course in the returned list is chosen and its name shown,
     * otherwise students of the given course are loaded; the loading indicator stays up across
     * both requests.
     */
    public void loadCourses(final String courseId) {
        CourseQo courseQo = new CourseQo();
        String savedId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // Without a stored id the request goes out with no company id set.
        if (savedId != null) {
            courseQo.setCompanyId(savedId);
        }
        // The inner subscribeOn puts the request on the io thread, while the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread;
        // doFinally does nothing because the student load or a failure path stops the indicator.
        mModel.getCourses(courseQo).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoading()).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> doNothing()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new BaseObserver<PageData<CourseEntity>>(this) {

            @Override
            public void onNext(PageData<CourseEntity> courseEntityPageData) {
                handleCourses(courseEntityPageData);
            }

            @Override
            protected void handleHttpError(ResultData resultData) {
                // Since doFinally here is a no-op, each failure path has to stop the indicator
                // itself.
                mRootView.stopLoading();
                // A null error body falls back to the generic failure text from resources.
                if (resultData == null) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(resultData.getErrMsg());
                }
            }

            @Override
            protected void handleNetworkError(Throwable t) {
                mRootView.stopLoading();
                showErrorMessage(mRootView.getActivity());
            }

            private void handleCourses(PageData<CourseEntity> courses) {
                if (courses.isSuccess()) {
                    mRootView.showCourses(courses);
                    // An empty or null list ends the flow here, so the indicator is stopped
                    // instead of loading students.
                    if (courses.getList() != null && courses.getList().size() > 0) {
                        if (courseId != null) {
                            // isLoading is false because the indicator raised by loadCourses is
                            // still showing; the doFinally of loadStudents will stop it.
                            loadStudents(courseId, false);
                        } else {
                            // With no course requested, the first list entry decides both which
                            // students load and which name the view shows.
                            loadStudents(courses.getList().get(0).getId(), false);
                            mRootView.showMessage3(courses.getList().get(0).getName());
                        }
                    } else {
                        mRootView.stopLoading();
                    }

                } else {
                    mRootView.stopLoading();
                    mRootView.showMessage(courses.getErrMsg());
                }
            }
        });
    }

    private void showLoading() throws Exception {
        mRootView.showLoading();
    }

    /**
     * isLoading decides only whether the indicator is raised on subscribe; doFinally stops it
     * regardless, after completion, error or disposal.
     */
    public void loadStudents(String courseId, boolean isLoading) {
        DivideQo divideQo = new DivideQo();
        String savedId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (savedId != null) {
            divideQo.setCompanyId(savedId);
        }
        //view层传递过来的课程id
        divideQo.setCourseId(courseId);

        mModel.getStudents(divideQo).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoading(isLoading))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new BaseObserver<PageData<StudentListEntity>>(this) {

            @Override
            public void onNext(PageData<StudentListEntity> studentListEntityPageData) {
                handleStudents(studentListEntityPageData);
            }

            // No stopLoading here: doFinally runs after the error and hides the indicator.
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

            private void handleStudents(PageData<StudentListEntity> studentList) {
                // A response marked unsuccessful shows its error message and does not call
                // showStudents.
                if (studentList.isSuccess()) {
                    mRootView.showStudents(studentList);
                } else {
                    mRootView.showMessage(studentList.getErrMsg());
                }
            }
        });
    }

    /**
     * loadCourses passes false, so an indicator it already raised is not shown a second time.
     */
    private void showLoading(boolean isLoading) throws Exception {
        if (isLoading) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * 保存分班
     * @param divideQo
     */
    public void saveDivide(DivideSaveQo divideQo) {
        // The company id is written into the caller's divideQo, so the caller's object is changed
        // by this call.
        String savedId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (savedId != null) {
            divideQo.setCompanyId(savedId);
        }

        mModel.saveDivide(divideQo).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showSaveLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(()-> hideSaveLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new BaseObserver<ResultData>(this) {
            @Override
            public void onNext(ResultData result) {
                handleSaveResult(result);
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

            private void handleSaveResult(ResultData result) {
                if (result.isSuccess()) {
                    //保存成功 刷新数据
                    mRootView.loadMore();
                } else {
                    // A rejected save only shows the server message; no reload is triggered.
                    mRootView.showMessage(result.getErrMsg());
                }
            }
        });

    }

    private void showSaveLoading() throws Exception {
        mRootView.showLoading();
    }

    private void hideSaveLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Does nothing, leaving the indicator from loadCourses to the student load or the failure
     * paths.
     */
    private static void doNothing() throws Exception {}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
