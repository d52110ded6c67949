/*
 * Loads a paged list of students for a class, optionally narrowed by name, and hands it to the
 * StudentListContract view. loadStudentsByClass is a shortcut that calls loadStudents with a null
 * name. loadStudents builds a StudentQo from the stored COMPANY_ID, classId and name, and runs the
 * model call on the io scheduler with the spinner shown on the main thread. It then passes a
 * successful page to showStudents, or the errMsg to showMessage.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.StudentListContract;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class StudentListPresenter extends BasePresenter<StudentListContract.Model, StudentListContract.View> {

    public StudentListPresenter(StudentListContract.Model model, StudentListContract.View rootView){
        super(model,rootView);
    }

    /**
     * 按班级加载学员列表
     */
    public void loadStudentsByClass(String classId) {
        // The query is then sent with name set to null, so only classId and companyId are supplied
        // by this path.
        loadStudents(classId, null);
    }

    /**
     * 按班级和姓名加载学员列表
     */
    public void loadStudents(String classId, String name) {
        StudentQo qo = new StudentQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null)
            qo.setCompanyId(companyId);
        // classId and name are copied in as given; for example, loadStudentsByClass("c1") yields
        // classId "c1" and name null.
        qo.setClassId(classId);
        qo.setName(name);
        // The second subscribeOn makes doOnSubscribe, and so showLoading, run on the main thread,
        // while the first keeps the model call on the io scheduler.
        mModel.loadStudents(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            showLoading(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {

            @Override
            public void onNext(Object o) {
                // The cast is unchecked, so an emission that is not a PageData fails here with
                // ClassCastException.
                onStudentsLoaded((PageData<StudentListEntity>)o);
            }

            public void onStudentsLoaded(PageData<StudentListEntity> pageData) {
                if (pageData.isSuccess()) {
                    PageData<StudentListEntity> students = pageData;
                    mRootView.showStudents(students);
                } else {
                    mRootView.showMessage(pageData.getErrMsg());
                }
            }

            @Override
            protected void handleHttpError(final ResultData data) {
                if(null == data) {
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

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        if (mRootView == null)
            return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
