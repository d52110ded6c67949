/*
 * Loads the stored company's classrooms, with isOn fixed to "1", and hands the returned page to
 * the view. The spinner starts at subscribe time on the main thread and stops in doFinally,
 * whatever the outcome. A failed result shows its errMsg, a missing error body shows message_fail,
 * and network errors go through showErrorMessage.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.classroom.model.entity.qo.ClassroomQo;
import com.torremex.b.app.modules.timetable.contract.ClassroomListContract;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class SelectClassRoomPresenter extends BasePresenter<ClassroomListContract.ClassroomListModel, ClassroomListContract.ClassroomListView> {

    public SelectClassRoomPresenter(ClassroomListContract.ClassroomListModel model, ClassroomListContract.ClassroomListView view) {
        super(model, view);
    }

    /**
     * Each call builds a fresh query with only companyId and isOn set, so calling it again repeats
     * the whole request.
     */
    public void loadClassrooms() {

        ClassroomQo qo = new ClassroomQo();
        // When no company id is stored, companyId stays unset on the query.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // Every request carries this same isOn value; this class gives callers no way to change
        // it.
        qo.setIsOn("1");
        // The request runs on io, and the outer subscribeOn puts showLoading on the main thread.
        // The stream is bound to mRootView's lifecycle through RxLifecycleUtils before
        // subscribing.
        mModel.loadClassrooms(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<ClassroomEntity>>(this) {

                    @Override
                    public void onNext(PageData<ClassroomEntity> pageData) {
                        handlePageData(pageData);
                    }

                    public void handlePageData(PageData<ClassroomEntity> pageData) {
                        if (pageData.isSuccess()) {
                            // The whole PageData goes to the view, not just its list.
                            mRootView.showClassrooms(pageData);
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

    private void hideLoading() throws Exception {
        // Guards the doFinally call against a view reference that is already null.
        if (mRootView == null) return;
        mRootView.stopLoading();
    }
}
