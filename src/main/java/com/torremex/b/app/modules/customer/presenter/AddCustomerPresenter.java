/*
 * Runs the edit, add and delete requests for a customer record and loads the list of offered
 * courses, each as an RxJava chain from the injected model to the view. Every chain sends its
 * request on the io scheduler, shows the view's loading state when subscribed, delivers results on
 * the Android main thread and stops loading in doFinally. Each subscriber's onNext casts the
 * emitted object to ResultData or PageData and checks isSuccess to choose between a success
 * callback on the view and showMessage with the server's error text. Edit and add also send error
 * code 103 to showRepeatTips, together with the qo that was submitted.
 */
package com.torremex.b.app.modules.customer.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.customer.contract.CustomerDetailsContract;
import com.torremex.b.app.modules.customer.model.entity.qo.CustomerDetailsUpdateQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: 联系人管理
 */
@ActivityScope
public class AddCustomerPresenter extends BasePresenter<CustomerDetailsContract.Model, CustomerDetailsContract.View> {


    private int pageNo = 1; //当前第几页，默认从第1页开始


    public AddCustomerPresenter(CustomerDetailsContract.Model model, CustomerDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 编辑联系人信息
     */
    public void editCustomer(CustomerDetailsUpdateQo qo) {
        // The first subscribeOn puts the request on an io thread. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so showLoading touches
        // the view on the main thread.
        mModel.updateCustomer(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingForEdit(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires after success, after error and on disposal, so the loading
                    // state is cleared on every path out of the chain.
                    hideLoadingForEdit();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on updateCustomer emitting a ResultData, because the raw
                        // BaseObserver hands values over as Object.
                        handleEditResult((ResultData) o);
                    }

                    /**
                     * 编辑新同学
                     */
                    public void handleEditResult(ResultData data) {
                        // There are three outcomes. Success calls onEditSuccess. Error code 103
                        // gives showRepeatTips the submitted qo and the server message, so the
                        // view has the data the user entered. Any other failure only shows the
                        // message.
                        if (data.isSuccess()) {
                            mRootView.onEditSuccess();
                        } else if(data.getErrCode() == 103) {
                            mRootView.showRepeatTips(qo, data.getErrMsg());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        // A null body means there is no error payload to read, so the generic
                        // message_fail string from resources is shown instead of errMsg.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        // A network failure carries no server message, so only the view's context
                        // goes to showErrorMessage and the throwable itself is not shown.
                        showErrorMessage(mRootView.getContext());
                    }
                });
    }

    private void showLoadingForEdit(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * This can be reached from doFinally after the chain is disposed. The null check lets it
     * return without calling stopLoading on a missing view.
     */
    private void hideLoadingForEdit() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 加载开设课程列表
     */
    public void loadCourses() {
        CourseQo qo = new CourseQo();
        // If DataHelper returns null for COMPANY_ID, companyId stays unset on the CourseQo and the
        // request is still sent.
        String companyId = DataHelper.getStringSF(mRootView.getContext(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }

        // Same scheduler and loading sequence as editCustomer, with its own show and hide helpers.
        mModel.listCourses(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingForCourses(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingForCourses();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // listCourses emits PageData, which also carries isSuccess and
                        // getErrMsg.
                        handleCourses((PageData) o);
                    }

                    public void handleCourses(PageData<CourseEntity> data) {
                        if (data.isSuccess()) {
                            // On success the whole PageData goes to showCourses, not only its
                            // list.
                            mRootView.showCourses(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        showErrorMessage(mRootView.getContext());
                    }
                });
    }

    private void showLoadingForCourses(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Same null guard as hideLoadingForEdit, for when doFinally runs after the view is gone.
     */
    private void hideLoadingForCourses() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 新增联系人
     */
    public void addCustomer(CustomerDetailsUpdateQo qo) {
        // The qo is sent exactly as the caller built it. Unlike deleteCustomer, nothing here adds
        // the stored company id.
        mModel.addCustomer(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingForAdd(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingForAdd();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleAddResult((ResultData) o);
                    }

                    public void handleAddResult(ResultData data) {
                        // Mirrors handleEditResult: code 103 routes to showRepeatTips with
                        // the qo that was submitted.
                        if (data.isSuccess()) {
                            mRootView.onAddSuccess();
                        } else if(data.getErrCode() == 103) {
                            //该新同学已存在
                            mRootView.showRepeatTips(qo, data.getErrMsg());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        showErrorMessage(mRootView.getContext());
                    }
                });
    }

    private void showLoadingForAdd(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForAdd() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 删除联系人
     */
    public void deleteCustomer(String userId) {
        // The delete request reuses CustomerDetailsUpdateQo, but only companyId and dengjiUserId
        // are filled. The userId argument goes into dengjiUserId.
        CustomerDetailsUpdateQo qo = new CustomerDetailsUpdateQo();
        String companyId = DataHelper.getStringSF(mRootView.getContext(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setDengjiUserId(userId);
        mModel.deleteCustomer(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingForDelete(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingForDelete();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((ResultData) o);
                    }

                    public void handleDeleteResult(ResultData data) {
                        // Delete has no duplicate case, so any failure other than success just
                        // shows errMsg.
                        if (data.isSuccess()) {
                            mRootView.onDeleteSuccess();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable throwable) {
                        showErrorMessage(mRootView.getContext());
                    }
                });
    }

    private void showLoadingForDelete(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForDelete() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Only delegates to BasePresenter and adds no cleanup of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
