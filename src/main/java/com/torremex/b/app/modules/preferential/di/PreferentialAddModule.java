/*
 * Supplies the add/edit screen's dependencies to Dagger. The View given to the constructor is
 * returned as the edit contract's View, and the contract's Model is bound to the injected
 * PreferentialAddModel; both are held once per activity scope.
 */
package com.torremex.b.app.modules.preferential.di;

import com.torremex.b.app.modules.preferential.contract.PreferentialEditContract;
import com.torremex.b.app.modules.preferential.model.PreferentialAddModel;
import com.torremex.core.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PreferentialAddModule {
    private PreferentialEditContract.View view;

    /**
     * 构建Module时将View的实现类传进来,这样就可以提供View的实现类
     */
    public PreferentialAddModule(PreferentialEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PreferentialEditContract.View provideView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PreferentialEditContract.Model provideModel(PreferentialAddModel model) {
        return model;
    }

}
