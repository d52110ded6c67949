/*
 * Loads the classes of a course for the class-selection step of adding or editing a timetable.
 * loadClasses builds a CouseClassQo from the course id and name and adds COMPANY_ID when one is
 * stored. It then runs loadCourseClasses on the io scheduler and returns to the main thread,
 * showing loading on subscribe and stopping it in doFinally. A successful page goes to
 * showCourseClasses or appendCourseClasses depending on whether a name was given.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CouseClassQo;
import com.torremex.b.app.modules.timetable.contract.CourseClassListContract;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName : TimetableSelectClassPresenter
 * @Description : 添加/编辑 排课 1. 选择班级
 */
@FragmentScope
public class TimetableSelectClassPresenter extends BasePresenter< CourseClassListContract.CourseClassListModel,CourseClassListContract.CourseClassListView> {



    public TimetableSelectClassPresenter(CourseClassListContract.CourseClassListModel model, CourseClassListContract.CourseClassListView rootView) {
        super(model, rootView);
    }

    /**
     * Both arguments are set on the query exactly as given. className is also read again in
     * handleResult to choose the view callback.
     */
    public void loadClasses( String courseId  , String className){

        CouseClassQo qo = new CouseClassQo();
        qo.setCourseId(courseId);
        qo.setName( className );

        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId !=null ){
            qo.setCompanyId(companyId);
        }

        // The model call runs on io, while showClassLoading, the results and the errors all run on
        // the main thread because of the main-thread subscribeOn and observeOn below
        // doOnSubscribe.
        mModel.loadCourseClasses( qo )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showClassLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideClassLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<CouseClassEntity>>(this) {
                    @Override
                    public void onNext(PageData<CouseClassEntity> data) {
                        handleResult(data);
                    }

                    public void handleResult(PageData<CouseClassEntity> data) {
                        if (data.isSuccess()) {
                            // Only null selects the load-all branch; an empty string className
                            // still goes to appendCourseClasses.
                            if( className == null ){ //加载全部
                                mRootView.showCourseClasses(data);
                            }else{//搜索
                                mRootView.appendCourseClasses(data);
                            }
                        } else {
                            // A page that arrives but reports failure only shows its errMsg;
                            // neither list callback runs.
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

                    @Override
                    protected void handleNetworkError(Throwable t) {
                        // Network failures are reported through showErrorMessage with the
                        // activity, not through showMessage.
                        showErrorMessage(mRootView.getActivity());
                    }

                });

    }

    private void showClassLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }


    /**
     * doFinally runs on completion, error or disposal, so the null check makes it a no-op when
     * mRootView is null.
     */
    private void hideClassLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }



}
