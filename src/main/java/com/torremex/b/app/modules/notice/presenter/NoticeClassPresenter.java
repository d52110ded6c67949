/*
 * Loads the initial selection data for notices and a chosen class's student list, and hands each
 * result or error message to the view. Both methods build a request stamped with the stored
 * company id when one exists. They run the model call on an io thread and show a loading indicator
 * while it runs. Results arrive on the main thread through a BaseObserver subclass. mRootView is
 * read before each request is built, so the view must already be attached when either method is
 * called.
 */
package com.torremex.b.app.modules.notice.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notice.contract.NoticeSelectContract;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;
import com.torremex.b.app.modules.notice.model.entity.NoticeSelectIntoEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeInitQo;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeStudentListQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class NoticeClassPresenter extends BasePresenter<NoticeSelectContract.Model, NoticeSelectContract.View> {

    public NoticeClassPresenter(NoticeSelectContract.Model model, NoticeSelectContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the data the view needs to start, with no parameters besides the company id.
     */
    public void initData() {

        NoticeInitQo qo = new NoticeInitQo();
        // When no COMPANY_ID is stored, the field is left unset rather than sent as null.
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        if (companyId != null) qo.setCompanyId(companyId);


        // The inner subscribeOn runs the request on an io thread. The later subscribeOn(main)
        // makes the subscription, and with it the showLoading in doOnSubscribe, happen on the main
        // thread.
        mModel.loadInit(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Guards against a view reference that is already null when the stream ends.
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // BaseObserver is used raw, so the payload arrives as Object and is cast
                        // to the type the model call yields; any other type would fail here with
                        // ClassCastException.
                        handleInit((ResultData<NoticeSelectIntoEntity>) o);
                    }

                    public void handleInit(ResultData<NoticeSelectIntoEntity> data) {
                        // A response can arrive yet still report failure, in which case only its
                        // error message reaches the view.
                        if (data.isSuccess()) {
                            mRootView.showInit(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // With no parsed error body, falls back to the generic failure string
                        // resource.
                        if (data == null) {
                            String message =  mRootView.getHostActivity().getResources().getString(R.string.message_fail);
                            mRootView.showMessage(message);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Stops the indicator here before the message; doFinally also calls
                        // stopLoading when the stream ends.
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getHostActivity());
                    }
                });
    }

    /**
     * refresh and words are not sent to the server; they are captured by the observer and handed
     * back to showStudentList with the result.
     */
    public void loadClassStudents(boolean refresh, String words, String classId) {

        NoticeStudentListQo qo = new NoticeStudentListQo();
        qo.setClassId(classId);
        // Sent as a fixed value on every class-list request, unlike the mobile search, which
        // leaves it unset.
        qo.setFilterHasExpire("1");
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
                            // The view gets the same refresh and words it passed in, so it can
                            // match the result to the request that produced it.
                            mRootView.showStudentList(refresh, words, data);
                        } else {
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
                        // Unlike initData, this path leaves stopping the indicator to doFinally
                        // alone.
                        showErrorMessage(mRootView.getHostActivity());
                    }
                });
    }


}
