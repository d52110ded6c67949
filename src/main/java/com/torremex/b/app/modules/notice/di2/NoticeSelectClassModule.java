/*
 * Dagger module that supplies the constructor's view and binds NoticeSelectClassModel to
 * NoticeSelectContract.Model. Both bindings use FragmentScope, unlike the ActivityScope used by
 * the history and add-notice modules.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeSelectContract;
import com.torremex.b.app.modules.notice.model.NoticeSelectClassModel;
import com.torremex.core.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeSelectClassModule {

    /**
     * Assigned only in the constructor. getView returns this same reference.
     */
    private NoticeSelectContract.View view;

    public NoticeSelectClassModule(NoticeSelectContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NoticeSelectContract.View getView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    NoticeSelectContract.Model provideModel(NoticeSelectClassModel model) {
        return model;
    }
}
