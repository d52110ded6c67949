/*
 * Loads students that match a schedule, its date and an optional name, so the view can pick whom
 * to add to a class. Each call builds a ClassInsertStudentQo, fills in the company id from stored
 * preferences and sends the object through the model on an IO thread. A loading indicator is shown
 * on subscribe and stopped when the stream ends. Successful pages go to showStudents when no name
 * was given and to showMoreStudents otherwise, and failures become messages.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.StudentInsertContract;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ClassInsertStudentQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *  **************************************************************
 *   * 获取学员列表供班级加人时选择
 *   **************************************************************
 *   
 */
@ActivityScope
public class ClassStudentInsertSelectPresenter extends BasePresenter<StudentInsertContract.Model, StudentInsertContract.View> {

    public ClassStudentInsertSelectPresenter(StudentInsertContract.Model model, StudentInsertContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 按课程表请求学员
     *
     * @param scheduleId
     * @param scheduleDate
     */
    public void loadStudentsForSchedule(String scheduleId, String scheduleDate) {
        // Because the name is null, the result always takes the showStudents branch.
        loadStudents(scheduleId, scheduleDate, null);
    }

    /**
     * 按课程表与姓名请求学员
     *
     * @param scheduleId
     * @param scheduleDate
     * @param name 为空时显示首批结果，否则显示筛选结果
     */
    public void loadStudents(String scheduleId, String scheduleDate, String name) {
        //进行课程表学员筛选
        ClassInsertStudentQo qo = new ClassInsertStudentQo();
        // When no company id is stored, the field is left unset rather than filled with a default.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setScheduleId(scheduleId);
        qo.setName(name);
        qo.setScheduDate(scheduleDate);
        // Subscription travels upward through the chain. The lower subscribeOn moves
        // doOnSubscribe, and so showProgress, onto the main thread, and the upper subscribeOn
        // sends the request itself to the IO scheduler. observeOn then delivers results on the
        // main thread, and doFinally stops the indicator after success, error or disposal.
        mModel.insertStudents(qo).subscribeOn(Schedulers.io()).doOnSubscribe(this::showProgress).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(this::hideProgress).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver<PageData<StudentListEntity>>(this) {
            @Override
            protected void handleHttpError(ResultData data) {
                // A null body has no server message, so the generic message_fail resource text is
                // shown instead.
                if (data == null) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(data.getErrMsg());
                }
            }

            @Override
            protected void handleNetworkError(Throwable e) {
                showErrorMessage(mRootView.getActivity());
            }

            @Override
            public void onNext(PageData<StudentListEntity> response) {
                handleStudentPage(response);
            }

            public void handleStudentPage(PageData<StudentListEntity> response) {
                if (response.isSuccess()) {
                    // An empty string is not null, so a blank search goes to showMoreStudents.
                    if (name == null) {
                        mRootView.showStudents(response);
                    } else {
                        mRootView.showMoreStudents(response);
                    }
                } else {
                    mRootView.showMessage(response.getErrMsg());
                }
            }
        });
    }


    //转菊花
    private void showProgress(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    //隐藏菊花
    private void hideProgress() throws Exception {
        // doFinally can fire after the view is gone; returning early avoids calling stopLoading on
        // null.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}
