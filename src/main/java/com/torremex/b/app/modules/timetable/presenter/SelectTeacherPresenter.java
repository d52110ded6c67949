/*
 * Fetches the teachers for one class and passes them to the teacher-list view. loadTeachers builds
 * a TeacherQo from the stored company ID and the given class ID. It asks the model for the list on
 * an io thread and delivers the outcome on the main thread. A successful PageData goes to
 * showTeachers, while a failed page or an HTTP error becomes a message, and a network error stops
 * loading and shows the shared error text. The loading indicator appears when the request is
 * subscribed and is stopped when the stream ends, whatever the outcome.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.teacher.model.entity.TeacherList2Entity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacherQo;
import com.torremex.b.app.modules.timetable.contract.TeacherListContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SelectTeacherPresenter extends BasePresenter<TeacherListContract.TeacherListModel, TeacherListContract.TeacherListView> {

    public SelectTeacherPresenter(TeacherListContract.TeacherListModel model, TeacherListContract.TeacherListView rootView) {
        super(model, rootView);
    }

    /**
     * classId is copied into the query as given; no null or empty check is made here.
     */
    public void loadTeachers(String classId){
        TeacherQo teacherQo = new TeacherQo();

        // The company ID is read through DataHelper.getStringSF under the key COMPANY_ID; when it
        // returns null the query's company field is simply left unset.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if( companyId != null ){
            teacherQo.setCompanyId(companyId);
        }

        teacherQo.setClassId(classId);


        // Order matters here. The first subscribeOn sits nearest the source, so the request runs
        // on an io thread. The later subscribeOn(mainThread) makes the doOnSubscribe callback,
        // which touches the view, run on the main thread. observeOn moves replies and errors back
        // to the main thread before the observer sees them.
        mModel.loadTeachers(teacherQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object object) {
                        // The raw BaseObserver hands over an Object, so the model's stream must
                        // emit PageData; any other type fails this cast with a ClassCastException.
                        handlePageData((PageData) object);
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        // A null result carries no server text, so the localized message_fail
                        // string is shown instead.
                        if (null == result) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    public void handlePageData(PageData<TeacherList2Entity> pageData) {
                        if (pageData.isSuccess()) {
                            mRootView.showTeachers(pageData);
                        } else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // doFinally also calls stopLoading when the stream ends, so on this path
                        // the view is told to stop loading twice.
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        // doFinally runs at the very end of the stream, including on disposal, so mRootView is
        // checked in case the view reference is no longer set by then.
        if(mRootView == null) return;
        mRootView.stopLoading();
    }
}
