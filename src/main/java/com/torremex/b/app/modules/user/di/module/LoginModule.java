/*
 * Stores an AppVersionContract.View and provides it through getView. provideModel exposes a
 * LoginModel as AppVersionContract.Model, so this module wires the LoginModel into the
 * AppVersionContract.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.AppVersionContract;
import com.torremex.app.modules.user.model.LoginModel;
import com.torremex.core.di.scope.ActivityScope;

public class LoginModule {
    private AppVersionContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginModule(AppVersionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    AppVersionContract.View getView() {
        return this.view;
    }


    @ActivityScope
    AppVersionContract.Model provideModel(LoginModel model) {
        return model;
    }
}
