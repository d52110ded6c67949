/*
 * Sends add, edit and delete setmeal requests through the model and reports each outcome to the
 * view. Every public method builds the same RxJava chain: the request runs on the IO scheduler, a
 * loading indicator is shown when the subscription starts and hidden when the stream ends, and
 * results arrive on the main thread. A server failure shows either the returned error message or a
 * generic failure string, and a network failure goes to showErrorMessage. A successful response
 * triggers the matching success callback on the view. Only the delete path adds the stored company
 * id to the request.
 */
package com.torremex.b.app.modules.setmeal.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.contract.SetmealAddContract;
import com.torremex.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The model and view passed to the constructor serve all three requests.
 * SetmealAddPresenterFactory builds a new instance on each get().
 */
@ActivityScope
public class SetmealAddPresenter extends BasePresenter<SetmealAddContract.AddModel, SetmealAddContract.AddView> {
    public SetmealAddPresenter(SetmealAddContract.AddModel model, SetmealAddContract.AddView rootView) {
        super(model, rootView);
    }

    /**
     * 添加套餐
     */
    public void addSetmeal(AddSetmealQo qo){
        // The order of the two subscribeOn calls matters. The subscription travels upstream, so
        // the outer main-thread subscribeOn makes doOnSubscribe, and with it showAddLoading, run
        // on the main thread. The inner Schedulers.io() call moves the request itself to a
        // background thread. Swapping them would touch the view from the IO thread.
        mModel.addSetmeal(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showAddLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideAddLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this){
                    // With no result object to read, this falls back to the R.string.message_fail
                    // text; otherwise it shows the server's errMsg.
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }

                    @Override
                    public void onNext(ResultData data) {
                        // onNext only forwards the response. The success or failure split happens
                        // in handleSuccess, because a response can arrive normally and still
                        // report isSuccess() false.
                        handleSuccess(data);
                    }

                    // The raw ResultData is accepted here as ResultData<Object>. Only isSuccess
                    // and getErrMsg are read, so the payload type plays no part.
                    public void handleSuccess(ResultData<Object> data) {
                        if(data.isSuccess()){
                            mRootView.onAddSuccess();
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    /**
     * The Disposable parameter exists only to match doOnSubscribe's Consumer signature. This runs
     * on the main thread because of the outer subscribeOn.
     */
    private void showAddLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    /**
     * doFinally calls this after completion, error or disposal, so the indicator is hidden on
     * every outcome. The null check covers a view that is already gone when the stream ends.
     */
    private void hideAddLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }


    /**
     * 编辑套餐
     */
    public void editSetmeal(EditSetmealQo qo){
        // This uses the same chain and threading as addSetmeal; only the success callback differs.
        mModel.editSetmeal(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showEditLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideEditLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this){
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }

                    @Override
                    public void onNext(ResultData data) {
                        handleSuccess(data);
                    }

                    public void handleSuccess(ResultData<Object> data) {
                        if(data.isSuccess()){
                            mRootView.onEditSuccess();
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showEditLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideEditLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }


    /**
     * 删除套餐
     */
    public void deleteSetmeal(DelSetmealQo qo){

        /**删除套餐，加上公司id*/
        String id = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // The company id is read from DataHelper under the key "COMPANY_ID" and written into the
        // caller's qo, which changes that object. When nothing is stored, qo keeps whatever
        // company id it already had.
        if (id != null) {
            qo.setCompanyId(id);
        }

        // On success the view gets onDeleteSuccess with no data from the response.
        mModel.deleteSetmeal(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showDeleteLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDeleteLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this){
                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }

                    @Override
                    public void onNext(ResultData data) {
                        handleSuccess(data);
                    }

                    public void handleSuccess(ResultData<Object> data) {
                        if(data.isSuccess()){
                            mRootView.onDeleteSuccess();
                        }else{
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideDeleteLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
