/*
 * Binds GlobalConfigContract to its parts: the view passed in is stored and returned by getView,
 * and a FunctionSwitchModel is returned as GlobalConfigContract.Model. Both methods carry
 * ActivityScope.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.GlobalConfigContract;
import com.torremex.app.modules.user.model.FunctionSwitchModel;
import com.torremex.core.di.scope.ActivityScope;

public class FunctionSwitchModule {
    private GlobalConfigContract.View view;

    /**
     * 构建FunctionSwitchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FunctionSwitchModule(GlobalConfigContract.View view) {
        this.view = view;
    }

    @ActivityScope
    GlobalConfigContract.View getView() {
        return this.view;
    }


    @ActivityScope
    GlobalConfigContract.Model provideModel(FunctionSwitchModel model) {
        // The argument is returned unchanged; this only narrows FunctionSwitchModel to the
        // contract interface.
        return model;
    }
}
