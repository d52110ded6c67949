/*
 * Supplies the list screen's dependencies to Dagger. The View passed to the constructor is
 * returned as the list contract's View, and the contract's Model is bound to the injected
 * PreferentialModel; both are held per activity scope.
 */
package com.torremex.b.app.modules.preferential.di;

import com.torremex.b.app.modules.preferential.contract.PreferentialContract;
import com.torremex.b.app.modules.preferential.model.PreferentialModel;
import com.torremex.core.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PreferentialModule {
    private PreferentialContract.View view;

    /**
     * 构建Module时将View的实现类传进来,这样就可以提供View的实现类
     */
    public PreferentialModule(PreferentialContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PreferentialContract.View provideView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PreferentialContract.Model provideModel(PreferentialModel model) {
        return model;
    }

}
