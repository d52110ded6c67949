/*
 * Stores a UserHistoryContract.View and provides it, plus the UserHistoryModel as the contract's
 * Model. Both methods carry FragmentScope.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.UserHistoryContract;
import com.torremex.app.modules.user.model.UserHistoryModel;
import com.torremex.core.di.scope.FragmentScope;

public class UserHistoryModule {
    private UserHistoryContract.View view;

    /**
     * 构建UserHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UserHistoryModule(UserHistoryContract.View view) {
        this.view = view;
    }

    @FragmentScope
    UserHistoryContract.View getView() {
        return this.view;
    }


    @FragmentScope
    UserHistoryContract.Model provideModel(UserHistoryModel model) {
        // Returns the argument unchanged, typed as the contract interface.
        return model;
    }
}
