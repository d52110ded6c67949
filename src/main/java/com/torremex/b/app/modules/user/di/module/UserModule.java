/*
 * Stores a UserContract.View and returns it from getView. provideModel returns the injected
 * UserModel unchanged as UserContract.Model, and neither method carries a scope annotation.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.UserContract;
import com.torremex.app.modules.user.model.UserModel;

public class UserModule {
    private UserContract.View view;

    /**
     * 构建UserModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UserModule(UserContract.View view) {
        this.view = view;
    }

    UserContract.View getView() {
        return this.view;
    }


    UserContract.Model provideModel(UserModel model) {
        return model;
    }
}
