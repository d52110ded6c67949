/*
 * Loads the students that can be chosen for a timetable and hands them to the view. searchStudents
 * builds a StudentQo from the stored company id and an optional name, then runs the model's
 * request off the main thread. It shows a loading state when the request subscribes and clears it
 * when the request ends. On success the page either replaces or extends the view's list, depending
 * on whether a name was given; failures become messages.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentQo;
import com.torremex.b.app.modules.timetable.contract.StudentListContract;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *  排课可选学生
 */
@FragmentScope
public class TimetableSelectStudentPresenter extends BasePresenter<StudentListContract.StudentListModel2, StudentListContract.StudentListView> {


    public TimetableSelectStudentPresenter(StudentListContract.StudentListModel2 model, StudentListContract.StudentListView rootView) {
        super(model, rootView);
    }

    /**
     *  请求数据
     * @param name 学生姓名，为 null 时加载完整列表
     */
    public void searchStudents(final String name) {

        StudentQo qo = new StudentQo();

        //请求参数
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        // The company id is read through DataHelper under the key COMPANY_ID; when it is null the
        // setter is skipped and the query keeps its default.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // The name is passed through unchanged, null included.
        qo.setName(name);

        // Source work is subscribed on the io scheduler, while the later subscribeOn(main) makes
        // the doOnSubscribe loading call run on the main thread. Results are delivered on the main
        // thread, doFinally clears loading on success, error or disposal, and the lifecycle
        // binding disposes the request with the view.
        mModel.loadStudents(qo).subscribeOn(Schedulers.io())
        .doOnSubscribe(this::showLoadingOnSubscribe)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(this::hideLoadingOnFinally)
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new BaseObserver<PageData<StudentListEntity>>(this) {

            @Override
            public void onNext(PageData<StudentListEntity> object) {
                handleStudentPage(object);
            }

            /**
             *  下载数据处理
             * @param data
             */
            public void handleStudentPage(PageData<StudentListEntity> data) {
                if (data.isSuccess()) {
                    // The choice follows the argument. With searchStudents(null) the page goes to
                    // showStudents; with searchStudents("Li") it goes to appendStudents.
                    if (name == null) {
                        mRootView.showStudents(data);
                    } else {
                        mRootView.appendStudents(data);
                    }

                } else {
                    // A response that arrives but reports failure shows the server's error text.
                    mRootView.showMessage(data.getErrMsg());
                }
            }

            @Override
            protected void handleHttpError(ResultData orig) {
                // With no error body, the generic message_fail string resource is shown instead.
                if (orig == null) {
                    mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                    return;
                }
                mRootView.showMessage(orig.getErrMsg());
            }

            @Override
            protected void handleNetworkError(Throwable throwable) {
                // Network failures are reported through BasePresenter's showErrorMessage, using
                // the host activity.
                showErrorMessage(mRootView.getHostActivity());
            }
        });
    }

    private void showLoadingOnSubscribe(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        // Returns without touching the view when mRootView is null at the time the stream ends.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

}
