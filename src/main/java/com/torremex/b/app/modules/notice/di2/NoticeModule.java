/*
 * Dagger module for adding a notice that exposes the view given to its constructor. It binds
 * NoticeModel as NoticeAddContract.Model, both in ActivityScope.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeAddContract;
import com.torremex.b.app.modules.notice.model.NoticeModel;
import com.torremex.core.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public  class NoticeModule {

    private NoticeAddContract.View view;

    public NoticeModule(NoticeAddContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NoticeAddContract.View getView(){
        // Returns the constructor's view as is. A null view passed in shows up later as a
        // NullPointerException in NoticeViewProvider.
        return this.view;
    }

    @ActivityScope
    @Provides
    NoticeAddContract.Model provideModel(NoticeModel model) {
        return model;
    }
}
