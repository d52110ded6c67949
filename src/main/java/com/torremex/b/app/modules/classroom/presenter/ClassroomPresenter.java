/*
 * Drives the classroom list screen. Each public method builds a query object, adds the company id
 * that DataHelper returns for the key COMPANY_ID when it is not null, calls the matching model
 * method and routes the reply to the view. Each request runs on the io scheduler, is observed on
 * the main thread and passes through RxLifecycleUtils.bindToLifecycle for the view. A BaseObserver
 * subclass per call splits the outcome into success, a reply flagged as failed, an HTTP error and
 * a network error. On success, add and update reload the list through fetchClassrooms(false), and
 * that reload closes the loading indicator opened by the first request.
 */
package com.torremex.b.app.modules.classroom.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.classroom.contract.ClassroomContract;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.classroom.model.entity.qo.AddClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.ClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.DelClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.EditClassroomQo;
import com.torremex.b.app.modules.classroom.model.entity.qo.UpperClassroomQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 教室列表信息的业务P
 */
@ActivityScope
public class ClassroomPresenter extends BasePresenter<ClassroomContract.IClassroomModel,ClassroomContract.IClassroomView> {

    /**
     * The methods below reach the model and the view through the inherited mModel and mRootView.
     */
    public ClassroomPresenter(ClassroomContract.IClassroomModel model, ClassroomContract.IClassroomView rootView) {
        super(model, rootView);
    }

    /**
     * 获取教室列表
     */
    public void fetchClassrooms(boolean showLoading) {
        ClassroomQo classroomQo = new ClassroomQo();
        // DataHelper is queried with the view's Activity, so mRootView must be set when this runs.
        // When the lookup returns null, the setter is skipped and the query is sent without a
        // company id.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            classroomQo.setCompanyId(companyId);
        }
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) decides where subscription starts below it, so the doOnSubscribe
        // callback and showLoading run on the main thread.
        mModel.getClassrooms(classroomQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showLoading is false for the silent reloads started by addClassroom and
                    // updateClassroom, which have already shown their own indicator.
                    if (showLoading)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, and the null check skips
                    // stopLoading if the view reference is gone by then.
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<ClassroomEntity>>(this) {
                    // Each emitted page goes to handlePageData. HTTP and network failures are
                    // handled instead in the overridden handleHttpError and handleNetworkError.
                    @Override
                    public void onNext(PageData<ClassroomEntity> pageData) {
                        handlePageData(pageData);
                    }

                    public void handlePageData(PageData<ClassroomEntity> pageData) {
                        // isSuccess separates a valid page from a reply the server flagged as
                        // failed. Only a valid page reaches showClassrooms, and otherwise the
                        // reply's errMsg is shown.
                        if (pageData.isSuccess()){
                            mRootView.showClassrooms(pageData);
                        }else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // A null resultData falls back to the message_fail string resource, so the
                        // user still sees a message when there is no reply body.
                        if (resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // showErrorMessage belongs to BaseObserver and is given the Activity to
                        // show the generic network error.
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * 删除一个教室
     */
    public void deleteClassroom(ClassroomEntity classroom) {
        // The query carries only the classroom's id plus the company id. The observer below
        // captures classroom itself so the same entity can be handed to the view on success.
        DelClassroomQo delClassroomQo = new DelClassroomQo(classroom.getId());
        // Every request method repeats the COMPANY_ID lookup, so each call uses whatever
        // DataHelper returns at that moment.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            delClassroomQo.setCompanyId(companyId);
        }
        mModel.deleteClassroom(delClassroomQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Unlike fetchClassrooms, delete always shows the indicator, and the doFinally
                    // below closes it.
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
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData resultData) {
                        if (resultData.isSuccess()){
                            // On success the view receives the deleted entity, taken from the
                            // method argument, not a reloaded list.
                            mRootView.showClassroom(classroom);
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        if (resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }


    /**
     * 添加教室
     */
    public void addClassroom(String name,String maxNumber) {
        // name and maxNumber are passed through as given. maxNumber stays a String and this method
        // neither parses nor checks it.
        AddClassroomQo addClassroomQo = new AddClassroomQo();
        addClassroomQo.setName(name);
        addClassroomQo.setMaxNumber(maxNumber);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            addClassroomQo.setCompanyId(companyId);
        }
        mModel.addClassroom(addClassroomQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showLoading opens the indicator at subscription. The doFinally in this chain
                    // does not close it, so each failure handler below calls stopLoading itself
                    // and the success path leaves it to the reload.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) {
                        return;
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData resultData) {
                        if (resultData.isSuccess()){
                            // Trace on success: showLoading runs at subscribe, then showLoading3,
                            // then fetchClassrooms(false) skips its own showLoading, and its
                            // doFinally calls stopLoading when the reload ends.
                            mRootView.showLoading3();
                            fetchClassrooms(false);
                        }else {
                            // A failed reply starts no reload, so the indicator has to be closed
                            // here before the server's errMsg is shown.
                            mRootView.stopLoading();
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // stopLoading comes first because nothing else closes this request's
                        // indicator on an HTTP error.
                        mRootView.stopLoading();
                        if (resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        // Network errors also close the indicator before the generic error message
                        // is shown.
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * 编辑教室
     */
    public void updateClassroom(String classRoomId,String name,String maxNumber) {
        // All four fields are set on the edit query, and classRoomId identifies the classroom to
        // change.
        EditClassroomQo editClassroomQo = new EditClassroomQo();
        editClassroomQo.setName(name);
        editClassroomQo.setId(classRoomId);
        editClassroomQo.setMaxNumber(maxNumber);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            editClassroomQo.setCompanyId(companyId);
        }
        mModel.editClassroom(editClassroomQo)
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
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData resultData) {
                        if (resultData.isSuccess()){
                            // Success hides the indicator with hideLoading and then reloads
                            // silently. The reload's doFinally still calls stopLoading when it
                            // ends.
                            mRootView.hideLoading();
                            fetchClassrooms(false);
                        }else {
                            // A failed reply starts no reload, so stopLoading must be called here.
                            mRootView.stopLoading();
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        mRootView.stopLoading();
                        if (resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        mRootView.stopLoading();
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    /**
     * 排序
     */
    public void upClassroom(String classId,String upOrDown) {
        // upOrDown is copied into the query as given, and this method does not check its value.
        UpperClassroomQo upperClassroomQo = new UpperClassroomQo();
        upperClassroomQo.setId(classId);
        upperClassroomQo.setUpOrDown(upOrDown);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            upperClassroomQo.setCompanyId(companyId);
        }
        // Reordering shows no indicator: the doOnSubscribe callback is empty, and no path in this
        // chain calls stopLoading.
        mModel.upperClassroom(upperClassroomQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) {
                        return;
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData resultData) {
                        if (resultData.isSuccess()){
                            // On success only onRefreshComplete is called, and the list is not
                            // fetched again here.
                            mRootView.onRefreshComplete();
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData resultData) {
                        // Reorder failures only show a message, since there is no indicator to
                        // close.
                        if (resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable e) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
