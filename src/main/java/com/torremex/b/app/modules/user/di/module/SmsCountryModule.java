/*
 * Holds the SmsCountryContract.View passed in and returns it from getView. provideModel returns
 * the injected SmsCountryModel unchanged as the contract's Model, and both bindings carry
 * ActivityScope.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.SmsCountryContract;
import com.torremex.app.modules.user.model.SmsCountryModel;
import com.torremex.core.di.scope.ActivityScope;

public class SmsCountryModule {
    private SmsCountryContract.View view;

    /**
     * 构建SmsCountryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SmsCountryModule(SmsCountryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    SmsCountryContract.View getView() {
        return this.view;
    }


    @ActivityScope
    SmsCountryContract.Model provideModel(SmsCountryModel model) {
        return model;
    }
}
