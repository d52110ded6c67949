/*
 * Declares the MVP contract for a contacts list: the model queries with a ContactsQo and emits a
 * page of ContactsEntity, which the view displays, and the view also exposes its Activity.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.model.entity.ContactsEntity;
import com.torremex.b.app.modules.user.model.entity.qo.ContactsQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 契约类,相当于一个 MVP 的协议书,规定了 Model,View 需要实现的功能
 */
public interface ContactsContract {
    interface View extends IView {
        void showContacts(PageData<ContactsEntity> contactsEntityPageData);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<PageData<ContactsEntity>> queryContacts(ContactsQo contactsQo);
    }
}
