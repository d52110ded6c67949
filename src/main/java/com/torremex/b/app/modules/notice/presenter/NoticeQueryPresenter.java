/*
 * Searches students by mobile number and shows the matches on the view. A failed search clears the
 * previous result. The request carries only the mobile number and the stored company id, not a
 * class or the fixed filter used for class lists. Loading is shown during the call, and results
 * come back on the main thread.
 */
package com.torremex.b.app.modules.notice.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notice.contract.NoticeClassStudentContract;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeStudentListQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class NoticeQueryPresenter extends BasePresenter<NoticeClassStudentContract.Model, NoticeClassStudentContract.View> {

    public NoticeQueryPresenter(NoticeClassStudentContract.Model model, NoticeClassStudentContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The mobile string is sent as given; an empty or null value is passed through unchanged.
     */
    public void searchByMobile(String mobile) {
        NoticeStudentListQo qo = new NoticeStudentListQo();
        qo.setMobile(mobile);
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        if (companyId != null) qo.setCompanyId(companyId);


        mModel.loadStudentList(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleStudents((PageData<NoticeClassStudentEntity>) o);
                    }

                    public void handleStudents(PageData<NoticeClassStudentEntity> data) {
                        if (data.isSuccess()) {
                            // The searched mobile goes back with the data, so the view can show
                            // what the result belongs to.
                            mRootView.showStudents(data, mobile);
                        } else {
                            // Clears the old result first, so a failed search does not leave the
                            // previous result on screen; HTTP and network errors below do not
                            // clear it.
                            mRootView.clearQueryResult();
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        if (data == null) {
                            String message =  mRootView.getHostActivity().getResources().getString(R.string.message_fail);
                            mRootView.showMessage(message);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Stops the indicator before the message; doFinally calls stopLoading
                        // again when the stream ends.
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getHostActivity());
                    }
                });
    }


}
