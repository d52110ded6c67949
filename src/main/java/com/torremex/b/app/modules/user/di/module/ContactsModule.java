/*
 * Holds the View passed to the constructor and exposes three things from it: the view itself, an
 * RxPermissions built from the view's activity, and the ContactsModel as the contract's Model. The
 * matching factory classes call these methods to meet each request.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.ContactsContract;
import com.torremex.app.modules.user.model.ContactsModel;
import com.torremex.core.di.scope.FragmentScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ContactsModule {
    private ContactsContract.View view;

    /**
     * 构建ContactsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ContactsModule(ContactsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    ContactsContract.View getView() {
        return this.view;
    }

    @FragmentScope
    RxPermissions provideRxPermissions() {
        // Builds a new RxPermissions on every call, using whatever activity the view returns at
        // that moment rather than one captured at construction.
        return new RxPermissions(view.getActivity());
    }

    @FragmentScope
    ContactsContract.Model provideModel(ContactsModel model) {
        return model;
    }
}
