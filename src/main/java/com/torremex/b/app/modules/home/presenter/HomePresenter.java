/*
 * Drives the home screen. Each public method builds a query object, fills its company id from
 * stored data, calls the matching model method and routes the outcome to the view. All three
 * requests run on the io scheduler, deliver on the main thread, and are tied to the view through
 * RxLifecycleUtils. Replies that report failure show their error message, and network failures go
 * through showErrorMessage. A successful clock edit ends by reloading the home data, and that
 * reload is what hides the loading indicator the edit opened.
 */
package com.torremex.b.app.modules.home.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.qo.EditStudentClockQo;
import com.torremex.b.app.modules.home.contract.HomeContract;
import com.torremex.b.app.modules.welcome.model.entity.HomeEntity;
import com.torremex.b.app.modules.welcome.model.entity.HomeManagerEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.HomeManagerQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.HomeQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    public void loadHome(boolean pullToRefresh) {
        HomeQo homeQo = new HomeQo();
        // Reads the COMPANY_ID string from the activity's stored data. When it is absent, the
        // query is sent without a company id.
        String companyId = DataHelper.getStringSF(mRootView.getActivity2(), "COMPANY_ID");
        if (null != companyId) {
            homeQo.setCompanyId(companyId);
        }

        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe callback run on the main thread, so
        // showLoading can touch the UI.
        mModel.loadHome(homeQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a pull-to-refresh shows the indicator. loadHome(false), as called after
                    // a clock edit, relies on the indicator already being visible.
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after completion, error or disposal, so stopLoading is called on every
                    // outcome unless the view reference is null.
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<HomeEntity>>(this) {
                    @Override
                    public void onNext(ResultData<HomeEntity> result) {
                        // A reply that arrives but reports failure shows its error message instead
                        // of updating the screen.
                        if (result.isSuccess()) {
                            mRootView.showHome(result.getData());
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }


                    @Override
                    protected void handleHttpError(ResultData result) {
                        // An HTTP failure that carries no ResultData falls back to the generic
                        // message_fail string.
                        if(result == null) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity2());
                    }
                });
    }

    /**
     * Loads the manager home data for a period chosen by dateType, which is sent as its decimal
     * string, e.g. 7 becomes "7".
     */
    public void loadHomeManager(boolean pullToRefresh,int dateType) {
        HomeManagerQo homeManagerQo = new HomeManagerQo();
        homeManagerQo.setDateType(String.valueOf(dateType));
        String companyId = DataHelper.getStringSF(mRootView.getActivity2(), "COMPANY_ID");
        // Unlike loadHome, the request is made only when a company id is stored. Otherwise the
        // method returns without calling the model or the view.
        if (null != companyId) {
            homeManagerQo.setCompanyId(companyId);

            mModel.loadHomeManager(homeManagerQo)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        if (pullToRefresh) {
                            mRootView.showLoading();
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.stopLoading();
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new BaseObserver<ResultData<HomeManagerEntity>>(this) {
                        @Override
                        public void onNext(ResultData<HomeManagerEntity> result) {
                            if (result.isSuccess()) {
                                mRootView.showHomeManager(result.getData());
                            } else {
                                mRootView.showMessage(result.getErrMsg());
                            }
                        }


                        @Override
                        protected void handleHttpError(ResultData result) {
                            if(result == null) {
                                mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                            } else {
                                mRootView.showMessage(result.getErrMsg());
                            }
                        }

                        @Override
                        protected void handleNetworkError(Throwable e) {
                            showErrorMessage(mRootView.getActivity2());
                        }
                    });
        }
    }

    /**
     * Sends a clock edit for one student on one schedule date. All five arguments are copied into
     * the query as given, with no checks.
     */
    public void editStudentClock(
            String scheduleDate,
            String scheduleId,
            String studentId,
            String type,
            String useClock) {
        EditStudentClockQo qo = new EditStudentClockQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity2(), "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        qo.setScheduleDate(scheduleDate);
        qo.setScheduleId(scheduleId);
        qo.setStudentId(studentId);
        qo.setType(type);
        qo.setUseClock(useClock);


        mModel.editStudentClock(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The indicator is shown unconditionally, and doFinally below does not hide
                    // it, so every outcome handler must end the loading itself.
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // loading is stopped by the error handlers or by the home reload after success
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData result) {
                        // On success, the view is told through showError with the edit type, and
                        // the home data is reloaded. That reload's doFinally calls stopLoading,
                        // which closes the indicator shown above.
                        if (result.isSuccess()) {
                            mRootView.showError(type);
                            loadHome(false);
                        } else {
                            // On this failure path no reload follows, so loading is stopped here,
                            // after checking the view first.
                            if (mRootView == null) {
                                return;
                            }
                            mRootView.stopLoading();
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData result) {
                        // Each error handler also stops loading, since nothing else will after a
                        // failure.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.stopLoading();
                        if(result == null) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity2());
                    }
                });
    }

}
