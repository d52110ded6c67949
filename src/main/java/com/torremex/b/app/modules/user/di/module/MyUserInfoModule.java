/*
 * Keeps a MyUserInfoContract.View and derives three things from it: the view itself, a fresh
 * RxPermissions tied to its activity, and the MyUserInfoModel as the contract's Model. Each method
 * is marked ActivityScope.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.MyUserInfoContract;
import com.torremex.app.modules.user.model.MyUserInfoModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class MyUserInfoModule {
    private MyUserInfoContract.View view;

    public MyUserInfoModule(MyUserInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    MyUserInfoContract.View getView() {
        return this.view;
    }
    @ActivityScope
    RxPermissions provideRxPermissions() {
        // Reads view.getActivity() at call time rather than at construction, so the activity used
        // is whichever one the view returns then.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    MyUserInfoContract.Model provideModel(MyUserInfoModel model) {
        return model;
    }
}
