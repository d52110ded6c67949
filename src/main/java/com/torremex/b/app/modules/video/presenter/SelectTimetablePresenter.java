/*
 * Drives the timetable picker. loadWeeks fetches the company's weeks, hands them to the view,
 * picks a default week and chains into loadCourseList, which fetches that week's courses. Both
 * requests take the company id from stored preferences, subscribe on the io scheduler, deliver on
 * the Android main thread and are bound to mRootView's lifecycle. A reply with isSuccess false, an
 * HTTP error or a network error ends in a message on the view.
 */
package com.torremex.b.app.modules.video.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.video.contract.CourseListContract;
import com.torremex.b.app.modules.video.model.entity.CouresListEntity;
import com.torremex.b.app.modules.video.model.entity.WeekEntity;
import com.torremex.b.app.modules.video.model.entity.qo.CourseListQo;
import com.torremex.b.app.modules.video.model.entity.qo.WeekQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the week list first, then the courses for one chosen week, and reports results or errors
 * to View.
 */
@ActivityScope
public class SelectTimetablePresenter extends BasePresenter<CourseListContract.Model, CourseListContract.View> {

    public SelectTimetablePresenter(CourseListContract.Model model, CourseListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * week must be non-null, because its dates are read at once. showLoading only decides whether
     * the indicator appears; doFinally stops it in every case.
     */
    public void loadCourseList(WeekEntity week, boolean showLoading) {
        CourseListQo qo = new CourseListQo();
        qo.setStartDate(week.getStartDate());
        qo.setEndDate(week.getEndDate());

        // The company id is set only when a stored COMPANY_ID value exists; otherwise the query
        // keeps its own default.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        // The week is shown before the request starts, so the view reflects the selection even if
        // the course load fails.
        mRootView.showWeek(week);

        // The request subscribes on io. The later subscribeOn(mainThread) makes doOnSubscribe run
        // on the main thread, so showLoading can touch the view. observeOn brings results and
        // doFinally back to the main thread.
        mModel.queryCourses(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal; the null check skips
                    // stopLoading when no view is attached.
                    if (mRootView == null) return;
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleCourses((PageData<CouresListEntity>) o);
                    }

                    // A reply can arrive with isSuccess false; in that case the server's errMsg is
                    // shown instead of the courses.
                    public void handleCourses(PageData<CouresListEntity> courses) {
                        if (courses.isSuccess()) {
                            mRootView.showCourses(courses);
                        } else {
                            mRootView.showMessage(courses.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // A null error body falls back to the message_fail string resource.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * Starts the whole flow. It shows no loading indicator of its own, and the course load it
     * triggers passes false as well.
     */
    public void loadWeeks() {
        WeekQo qo = new WeekQo();

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        mModel.queryWeeks(qo)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleWeeks((PageData<WeekEntity>) o);
                    }

                    // The default week is the first one flagged isNowWeek, else the first in the
                    // list. For weeks [A, B(now), C], B is loaded; for [A, B] with no flag, A is
                    // loaded. A null or empty list shows the weeks and loads no courses.
                    public void handleWeeks(PageData<WeekEntity> weeks) {
                        if (weeks.isSuccess()) {
                            mRootView.showWeeks(weeks);

                            if (weeks.getList() != null && weeks.getList().size() > 0) {
                                WeekEntity maxEffectWeek = null;
                                for (int i=0; i<weeks.getList().size(); i++) {
                                    if (weeks.getList().get(i).isNowWeek()) {
                                        maxEffectWeek = weeks.getList().get(i);
                                        break;
                                    }
                                }

                                if (maxEffectWeek == null) {
                                    maxEffectWeek = weeks.getList().get(0);
                                }

                                loadCourseList(maxEffectWeek, false);
                            }
                        } else {
                            // A failed reply stops the view's indicator, shows errMsg and requests
                            // no courses.
                            mRootView.stopLoading();
                            mRootView.showMessage(weeks.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        mRootView.stopLoading();
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
