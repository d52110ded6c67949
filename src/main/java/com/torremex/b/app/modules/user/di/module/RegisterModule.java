/*
 * Stores the RegisterContract.View given at construction and returns it from getView. provideModel
 * passes the injected RegisterModel back as RegisterContract.Model without change, and both
 * methods carry ActivityScope.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.RegisterContract;
import com.torremex.app.modules.user.model.RegisterModel;
import com.torremex.core.di.scope.ActivityScope;

public class RegisterModule {
    private RegisterContract.View view;

    /**
     * 构建RegisterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * 
     * @param view
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    RegisterContract.View getView() {
        return this.view;
    }


    @ActivityScope
    RegisterContract.Model provideModel(RegisterModel model) {
        return model;
    }
}
