/*
 * Pages through the list of scheduled courses and deletes entries from it. loadScheduledCourses
 * keeps the current page in pageNo: a refresh restarts at page 1 and a load-more asks for the next
 * page. A received page result overwrites pageNo with the page the response reports, and an HTTP
 * or network failure on load-more steps it back. deleteScheduledCourse sends a TimetableDelQo and
 * calls onDeleteSuccess when the server accepts it.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableAllListContract;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAllListQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableDelQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName : TimetableScheduledCoursePresenter
 * @Description : 已排课程列表 presenter
 */

@ActivityScope
public class TimetableScheduledCoursePresenter extends BasePresenter<TimetableAllListContract.TimetableAllListModel,TimetableAllListContract.TimetableAllListView> {

    /**
     * Holds the page last requested or reported. It starts at 1 and is shared by every
     * loadScheduledCourses call on this presenter.
     */
    private int pageNo = 1;
    public TimetableScheduledCoursePresenter(TimetableAllListContract.TimetableAllListModel model, TimetableAllListContract.TimetableAllListView rootView) {
        super(model, rootView);
    }

    /**
     * isShowDialog only decides whether loading appears on subscribe. isRefresh chooses between
     * resetting and advancing the page, and it is also forwarded to showAllTimetables and read by
     * both error handlers.
     */
    public void loadScheduledCourses(boolean isShowDialog ,boolean isRefresh){

        TimetableAllListQo qo = new TimetableAllListQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId !=null ){
            qo.setCompanyId(companyId);
        }
        // Example: with pageNo 3, a load-more requests page 4, while a refresh requests page 1
        // whatever the old value was.
        if(isRefresh){
            pageNo = 1;
        }else{
            pageNo +=1;
        }
        qo.setPageNo(pageNo);

        mModel.loadAllTimetables(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIf(isShowDialog , disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<TimetableAllListEntity>>(this) {
                    @Override
                    public void onNext(PageData<TimetableAllListEntity> data) {
                        handleResult(data);
                    }

                    public void handleResult(PageData<TimetableAllListEntity> data) {
                        // Taken from the response before the success check, so a failed page
                        // result also sets it. On HTTP or network errors this never runs, and
                        // the error handlers undo the load-more increment instead.
                        pageNo = data.getPage();
                        if (data.isSuccess()) {
                            mRootView.showAllTimetables(data, isRefresh);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData t) {
                        // Example: a load-more from page 3 requests 4, and an HTTP error brings
                        // pageNo back to 3, so the next load-more asks for 4 again. On refresh it
                        // stays at 1.
                        if(!isRefresh){
                            pageNo -= 1;
                        }
                        if( t == null ){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(t.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // Network failures take the same rollback as HTTP errors, then report
                        // through showErrorMessage.
                        if(!isRefresh){
                            pageNo -= 1;
                        }
                        showErrorMessage(mRootView.getActivity());
                    }

                });
    }

    /**
     * Used for list loads only; deletes always show loading through showDeleteLoading.
     */
    private void showLoadingIf(boolean isShowDialog, Disposable disposable) throws Exception {
        if(isShowDialog){
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Loading is always shown for a delete. The list is not reloaded here; only onDeleteSuccess is
     * called on success.
     */
    public void deleteScheduledCourse( TimetableDelQo qo) {



        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId !=null ){
            qo.setCompanyId(companyId);
        }


        mModel.deleteTimetable(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDeleteLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData data) {
                        handleResult(data );
                    }

                    public void handleResult( ResultData data) {
                        if (data.isSuccess()) {
                            // A failed delete only shows the server message, and pageNo is not
                            // touched by any delete outcome.
                            mRootView.onDeleteSuccess();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData t) {
                        // A null error result falls back to the localized message_fail string.
                        if( t == null ){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(t.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        showErrorMessage(mRootView.getActivity());
                    }
                });
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * This is the doFinally step for delete, and it stops loading unless mRootView is null.
     */
    private void hideDeleteLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}
