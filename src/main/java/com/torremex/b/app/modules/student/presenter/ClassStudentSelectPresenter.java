/*
 * Drives three server calls for a class's students: listing them, moving a set of users to another
 * class, and removing a set of users from the class. Each call takes the company id from stored
 * preferences and sends a parameter object through the model on an IO thread. Each call also shows
 * and stops a loading indicator around its request with its own pair of helpers. HTTP-error
 * callbacks show the server message or a generic failure string, network errors use the shared
 * error message, and results reach view callbacks on the main thread.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.ResultData;
import com.torremex.app.modules.student.contract.ClassStudentContract;
import com.torremex.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import com.torremex.b.app.modules.student.model.entity.qo.ChangeClassQo;
import com.torremex.b.app.modules.student.model.entity.qo.ClasStuSelectQo;
import com.torremex.b.app.modules.student.model.entity.qo.RemoveStuQo;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 *  **************************************************************
 *   * 班级学员的查询、转班与移除
 *   **************************************************************
 *   
 */
@ActivityScope
public class ClassStudentSelectPresenter extends BasePresenter<ClassStudentContract.Model, ClassStudentContract.View> {

    public ClassStudentSelectPresenter(ClassStudentContract.Model model, ClassStudentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the students of one class and passes the whole successful result to showStudents; a
     * failed result only shows its error message.
     */
    public void loadClassStudents(String classId) {
        ClasStuSelectQo qo = new ClasStuSelectQo();
        // Every request in this class reads the same preference key, so each one is scoped to the
        // stored company; if the key is missing, the id stays unset.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        qo.setClassId(classId);
        // As in the other calls, the lower subscribeOn runs showLoadingDialog on the main thread
        // and the upper one runs the request on IO.
        mModel.selectStudents(qo).subscribeOn(Schedulers.io()).doOnSubscribe(this::showLoadingDialog).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(this::hideLoadingDialog).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver<ResultData<ClassStudentSelectListEntity>>(this) {
            @Override
            protected void handleHttpError(ResultData data) {
                // A null body means no server message exists, so the message_fail resource text is
                // shown instead.
                if (data == null) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(data.getErrMsg());
                }
            }

            @Override
            protected void handleNetworkError(Throwable e) {
                showErrorMessage(mRootView.getActivity());
            }

            @Override
            public void onNext(ResultData<ClassStudentSelectListEntity> response) {
                handleClassStudents(response);
            }

            public void handleClassStudents(ResultData<ClassStudentSelectListEntity> response) {
                if (response.isSuccess()) {
                    mRootView.showStudents(response);
                } else {
                    mRootView.showMessage(response.getErrMsg());
                }
            }
        });
    }

    //转菊花
    private void showLoadingDialog(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    //隐藏菊花
    private void hideLoadingDialog() throws Exception {
        // Returns early when the view is already null, since doFinally may run after the view has
        // gone.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Sends the caller's ChangeClassQo as given, except for companyId, which is overwritten
     * whenever a stored company id exists. The object is changed in place, not copied.
     */
    public void changeClass(ChangeClassQo changeClassQo) {
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            changeClassQo.setCompanyId(companyId);
        }
        mModel.changeClass(changeClassQo).subscribeOn(Schedulers.io()).doOnSubscribe(this::showChangeProgress).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(this::hideChangeProgress).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver<ResultData>(this) {
            @Override
            protected void handleHttpError(ResultData data) {
                if (data == null) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(data.getErrMsg());
                }
            }

            @Override
            protected void handleNetworkError(Throwable e) {
                showErrorMessage(mRootView.getActivity());
            }

            @Override
            public void onNext(ResultData response) {
                handleChangeResult(response);
            }

            // On success, the view only gets onChangeClassSuccess. On failure, the error code
            // picks the path. For example, code 106 reaches showChangeResult with the qo whose
            // companyId was set above, while code 500 only shows the message.
            public void handleChangeResult(ResultData response) {
                if (response.isSuccess()) {
                    mRootView.onChangeClassSuccess();
                } else {
                    //错误码106时把参数与提示交给界面处理
                    if (response.getErrCode() == 106) {
                        mRootView.showChangeResult(changeClassQo, response.getErrMsg());
                    } else {
                        mRootView.showMessage(response.getErrMsg());
                    }
                }
            }
        });
    }

    //转菊花
    private void showChangeProgress(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    //隐藏菊花
    private void hideChangeProgress() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Builds a new RemoveStuQo from the class being left and the user list, and stores the list
     * reference exactly as passed.
     */
    public void removeStudents(String oldClassId, ArrayList<String> userIdList) {
        RemoveStuQo removeStuQo = new RemoveStuQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            removeStuQo.setCompanyId(companyId);
        }
        // The parameter is named oldClassId, but it is stored as the request's classId.
        removeStuQo.setClassId(oldClassId);
        removeStuQo.setUserIdList(userIdList);
        // Uses its own showRemoveProgress and hideRemoveProgress pair, which behave the same as
        // the other two pairs.
        mModel.removeStudent(removeStuQo).subscribeOn(Schedulers.io()).doOnSubscribe(this::showRemoveProgress).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(this::hideRemoveProgress).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver<ResultData>(this) {
            @Override
            protected void handleHttpError(ResultData data) {
                if (data == null) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(data.getErrMsg());
                }
            }

            @Override
            protected void handleNetworkError(Throwable e) {
                showErrorMessage(mRootView.getActivity());
            }

            @Override
            public void onNext(ResultData response) {
                handleRemoveResult(response);
            }

            public void handleRemoveResult(ResultData response) {
                if (response.isSuccess()) {
                    // On success no message is shown, and the view only gets onRemoveSuccess.
                    mRootView.onRemoveSuccess();
                } else {
                    // On failure only the server message appears, and onRemoveSuccess is not
                    // called.
                    mRootView.showMessage(response.getErrMsg());
                }
            }
        });
    }

    //转菊花
    private void showRemoveProgress(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    //隐藏菊花
    private void hideRemoveProgress() throws Exception {
        // Same null guard as the other hide helpers, for a doFinally that runs after the view is
        // released.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}
