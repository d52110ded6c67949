/*
 * Holds the UserHistoryTypeContract.View passed in and exposes it through getView, while
 * provideModel returns the injected UserHistoryTypeModel as the contract's Model. Both methods are
 * ActivityScope and do no work beyond returning their value.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.UserHistoryTypeContract;
import com.torremex.app.modules.user.model.UserHistoryTypeModel;
import com.torremex.core.di.scope.ActivityScope;

public class UserHistoryTypeModule {
    private UserHistoryTypeContract.View view;

    /**
     * 构建UserHistoryTypeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UserHistoryTypeModule(UserHistoryTypeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    UserHistoryTypeContract.View getView() {
        return this.view;
    }


    @ActivityScope
    UserHistoryTypeContract.Model provideModel(UserHistoryTypeModel model) {
        return model;
    }
}
