/*
 * Dagger module for notice history that holds the view passed in at construction. It binds
 * NoticeHistoryModel as the contract Model, and both bindings are in ActivityScope.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeHistoryContract;
import com.torremex.b.app.modules.notice.model.NoticeHistoryModel;
import com.torremex.core.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeHistoryModule {

    /**
     * Set once by the constructor and never reassigned here. getView hands back this exact
     * instance.
     */
    private NoticeHistoryContract.View view;

    public NoticeHistoryModule(NoticeHistoryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NoticeHistoryContract.View getView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    NoticeHistoryContract.Model provideModel(NoticeHistoryModel model) {
        return model;
    }
}
