/*
 * Drives the screen that picks and checks a timetable slot, with two independent requests to the
 * model. loadTimetables builds a TimetableSelectTimeQo from the stored company id and the caller's
 * class, room, teacher, course and date-range values, then passes the returned slot list to the
 * view. validateTimetable fills the company id into a caller-built query, asks the model to check
 * it, and passes the result entity to the view. Both run on the io scheduler, show loading on
 * subscribe, stop it when the stream ends, report errors as view messages, and are bound to the
 * view's lifecycle.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableSelectTimeQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableSelectTimeValidateQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Scoped to one activity, so the presenter lives as long as that scope.
 */
@ActivityScope
public class TimetableSelectTimePresenter extends BasePresenter<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel, TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView> {

    public TimetableSelectTimePresenter(TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel model, TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView rootView) {
        super(model, rootView);
    }

    /**
     * 加载可排时间 列表
     * @param classId
     * @param classRoomId
     * @param startDate
     * @param endDate
     * @param teacherId
     * @param className
     * @param courseId
     */
    public void loadTimetables(String classId, String classRoomId, String startDate, String endDate,
                               String teacherId, String className, String courseId) {

        // A new query is built on every call; all seven arguments are copied into it as given,
        // null included.
        TimetableSelectTimeQo qo = new TimetableSelectTimeQo();

        //请求参数
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // The company id is read under the key COMPANY_ID; when it is null the setter is skipped
        // and the query keeps its default.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setClassRoomId(classRoomId);
        qo.setStartDate(startDate);
        qo.setEndDate(endDate);
        qo.setTeacherId(teacherId);
        qo.setClassId(classId);
        // hideStop is always sent as the string "1", whatever the caller passes.
        qo.setHideStop("1");
        qo.setClassName(className);
        qo.setCourseId(courseId);

        // The first subscribeOn puts the model request on io; the later subscribeOn(main) only
        // moves the doOnSubscribe loading call onto the main thread. observeOn delivers results on
        // the main thread, doFinally clears loading however the stream ends, and the lifecycle
        // binding disposes the request with the view.
        mModel.loadSelectTimes(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe2)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally2)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<TimetableSelectTimeEntity>>(this) {

                    @Override
                    public void onNext(PageData<TimetableSelectTimeEntity> object) {
                        handleTimetables(object);
                    }

                    /**
                     *  下载数据处理
                     * @param data
                     */
                    public void handleTimetables(PageData<TimetableSelectTimeEntity> data) {
                        if (data.isSuccess()) {
                            // Only the list part of the page reaches the view; the other fields of
                            // PageData are not forwarded.
                            mRootView.showSelectTimes(data.getList());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData orig) {
                        // With no error body, the generic message_fail string resource is shown
                        // instead.
                        if (orig == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(orig.getErrMsg());
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        // Loading is stopped here directly, as well as in the doFinally step,
                        // before the error message is shown.
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * Used only by loadTimetables, in the same way that showLoadingOnSubscribe serves
     * validateTimetable; the two pairs behave the same.
     */
    private void showLoadingOnSubscribe2(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Returns without touching the view when mRootView is null at the time the stream ends.
     */
    private void hideLoadingOnFinally2() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 排课时间验证
     *
     */
    public void validateTimetable(TimetableSelectTimeValidateQo qo) {

        //请求参数
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // The company id is written into the caller's own query object, so the caller sees it set
        // after this call.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        // Uses the same thread and lifecycle setup as loadTimetables, but with the unsuffixed
        // loading helpers.
        mModel.validateSelectTime(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<TimetableSelectTimeValidateEntity>>(this) {

                    @Override
                    public void onNext(ResultData<TimetableSelectTimeValidateEntity> object) {
                        handleValidateResult(object);
                    }

                    /**
                     *  下载数据处理
                     * @param data
                     */
                    public void handleValidateResult(ResultData<TimetableSelectTimeValidateEntity> data) {
                        if (data.isSuccess()) {
                            // On success only the payload entity, taken from getData(), is handed
                            // to the view.
                            mRootView.showValidateResult(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData orig) {
                        // With no error body, the generic message_fail string resource is shown
                        // instead.
                        if (orig == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(orig.getErrMsg());
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        // Loading is stopped here and again by hideLoadingOnFinally when the
                        // stream ends.
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        // Returns without touching the view when mRootView is null.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Only delegates to BasePresenter's onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
