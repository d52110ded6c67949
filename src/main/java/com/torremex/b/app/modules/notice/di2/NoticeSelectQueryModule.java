/*
 * Dagger module that pairs NoticeSelectQueryModel with the NoticeClassStudentContract interfaces.
 * It supplies the constructor's view and the model, both under FragmentScope.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeClassStudentContract;
import com.torremex.b.app.modules.notice.model.NoticeSelectQueryModel;
import com.torremex.core.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeSelectQueryModule {

    private NoticeClassStudentContract.View view;

    public NoticeSelectQueryModule(NoticeClassStudentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NoticeClassStudentContract.View getView(){
        return this.view;
    }

    /**
     * The contract and the bound class carry different names, but both expose loadStudentList,
     * which NoticeSelectQueryModel overrides.
     */
    @FragmentScope
    @Provides
    NoticeClassStudentContract.Model provideModel(NoticeSelectQueryModel model) {
        return model;
    }
}
