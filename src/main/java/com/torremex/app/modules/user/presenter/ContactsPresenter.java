/*
 * Sends one contacts query and shows the result on the view. loadContacts builds a ContactsQo from
 * the given type and the stored company id, then subscribes to the model's query. A loader is
 * shown while the request runs and hidden when it ends. The subscription is tied to the view's
 * lifecycle. A successful page goes to showContacts. A failed page or an HTTP error becomes a
 * message on the view.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.R;
import com.torremex.b.app.base.BaseObserver;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.contract.ContactsContract;
import com.torremex.b.app.modules.user.model.entity.ContactsEntity;
import com.torremex.b.app.modules.user.model.entity.qo.ContactsQo;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 通讯录
 */
@FragmentScope
public class ContactsPresenter extends BasePresenter<ContactsContract.Model, ContactsContract.View> {

    public ContactsPresenter(ContactsContract.Model model, ContactsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 加载通讯录
     */
    public void loadContacts(String type) {

        ContactsQo qo = new ContactsQo();
        qo.setType(type);
        // COMPANY_ID is read from shared preferences through the view's activity. When the lookup
        // yields null, the query is sent with only the type set.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null){
            qo.setCompanyId(companyId);

        }

        // The first subscribeOn runs the model call on the IO scheduler. The second
        // subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the main
        // thread. observeOn then brings results and the hiding of the loader back to the main
        // thread.
        mModel.queryContacts(qo)
                .subscribeOn(Schedulers.io())
                //显示进度条
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //隐藏进度
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on queryContacts emitting PageData<ContactsEntity>.
                        PageData<ContactsEntity> result = (PageData<ContactsEntity>) o;
                        handleContactsPage(result);

                    }


                    public void handleContactsPage(PageData<ContactsEntity> result) {
                        // A response can arrive and still report failure. isSuccess chooses
                        // between showing the page and showing its errMsg.
                        if (result.isSuccess()) {
                            mRootView.showContacts(result);
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleHttpError(ResultData baseResponse) {
                        // A null response falls back to the message_fail string resource.
                        // Otherwise the response's own errMsg is shown.
                        if (baseResponse == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(baseResponse.getErrMsg());
                        }
                    }

                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();//显示进度条
    }

    private void hideLoading() throws Exception {
        // Returns early when mRootView is null, so the finally step does nothing once the view has
        // been cleared.
        if (mRootView == null) return;
        mRootView.stopLoading();//隐藏进度条
    }
}
