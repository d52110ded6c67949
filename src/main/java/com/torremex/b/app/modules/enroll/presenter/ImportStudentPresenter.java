/*
 * Loads the students that can be imported into an enrollment and hands the resulting page to the
 * view. The request carries the stored company id when there is one and runs on an io thread. It
 * shows and hides loading on the main thread and is bound to the view's lifecycle.
 */
package com.torremex.b.app.modules.enroll.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.enroll.contract.ImportStudentContract;
import com.torremex.b.app.modules.enroll.model.entity.qo.ImportStudentQo;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class ImportStudentPresenter extends BasePresenter<ImportStudentContract.Model, ImportStudentContract.View> {

    public ImportStudentPresenter(ImportStudentContract.Model model, ImportStudentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取可导入的学员列表
     */
    public void loadStudents() {

        ImportStudentQo importStudentQo = new ImportStudentQo();

        // Without a stored COMPANY_ID the query is sent with no companyId set.
        String orgId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(orgId != null) {
            importStudentQo.setCompanyId(orgId);
        }

        // doOnSubscribe sits above subscribeOn(mainThread), so showLoading runs on the main
        // thread, while the earlier subscribeOn(io) keeps the request itself off it.
        mModel.queryImportStudents(importStudentQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(()->hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new BaseObserver<PageData<StudentEntity>>(this) {
                    @Override
                    public void onNext(PageData<StudentEntity> nextObject) {
                        handleStudents(nextObject);
                    }

                    // PageData carries its own success flag; on failure only the server message is
                    // shown and showImportStudents is not called.
                    public void handleStudents(PageData<StudentEntity> pageData) {
                        if(pageData.isSuccess()) {
                            mRootView.showImportStudents(pageData);
                        }
                        else {
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseResult) {
                        if(baseResult == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseResult.getErrMsg());
                        }
                    }
                });

    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();//显示进度条
    }

    private void hideLoading() throws Exception {
        // Lets doFinally finish quietly if the view reference is null by then.
        if(mRootView == null) {
            return;
        }
        mRootView.stopLoading();//隐藏进度条

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
