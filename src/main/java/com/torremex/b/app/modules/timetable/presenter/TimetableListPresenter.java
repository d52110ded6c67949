/*
 * Loads the timetable list for a set of filters and hands the page to the fragment's view.
 * queryTimetableList packs classroom, date range and teacher into a TimetableListQo and adds
 * COMPANY_ID when one is stored. It then runs loadTimetables on the io scheduler, with loading
 * shown on subscribe and stopped in doFinally. Successful pages go to showTimetables, and failed
 * ones to showMessage.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.contract.TimetableListContract;
import com.torremex.b.app.modules.timetable.model.entity.TimetableListEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableListQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName : TimetableListPresenter
 * @Description : 排课列表切换列表页 presenter
 */
@FragmentScope
public class TimetableListPresenter extends BasePresenter< TimetableListContract.TimetableListModel2,TimetableListContract.TimetableListView> {

    com.google.gson.Gson gson;

    public TimetableListPresenter(TimetableListContract.TimetableListModel2 model, TimetableListContract.TimetableListView rootView) {
        super(model, rootView);
    }

    /**
     * The four filters are copied into the query exactly as given, with no null or format checks
     * here.
     */
    public void queryTimetableList(String classRoomId , String startDate , String endDate , String teacherId){

        TimetableListQo qo = new TimetableListQo();
        qo.setClassRoomId(classRoomId);
        qo.setStartDate( startDate);
        qo.setEndDate( endDate );
        qo.setTeacherId(teacherId);


        // The company id is set only when the stored value is non-null, so the query otherwise
        // keeps its default.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId !=null ){
            qo.setCompanyId(companyId);
        }

        // The model call runs on io, while showListLoading, the results and the errors all run on
        // the main thread because of the main-thread subscribeOn and observeOn below
        // doOnSubscribe.
        mModel.loadTimetables( qo )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showListLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideListLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<TimetableListEntity>>(this) {
                    @Override
                    public void onNext(PageData<TimetableListEntity> data) {
                        handleResult(data);
                    }

                    public void handleResult(PageData<TimetableListEntity> data) {
                        // A page that arrives but reports failure only shows its errMsg; the list
                        // view is left unchanged.
                        if (data.isSuccess()) {
                            mRootView.showTimetables(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData t) {
                        // A null error result shows the localized message_fail string instead of a
                        // server message.
                        if( t == null ){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(t.getErrMsg());
                        }
                    }

                });
    }

    private void showListLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally runs on completion, error or disposal, so the null check makes it a no-op when
     * mRootView is null.
     */
    private void hideListLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
