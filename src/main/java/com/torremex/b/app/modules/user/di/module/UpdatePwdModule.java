/*
 * Pairs a ResetpwdContract.View with an UpdatePwdModel. getView returns the view stored at
 * construction, and provideModel returns the model unchanged as ResetpwdContract.Model; both are
 * under ActivityScope.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.ResetpwdContract;
import com.torremex.app.modules.user.model.UpdatePwdModel;
import com.torremex.core.di.scope.ActivityScope;

public class UpdatePwdModule {
    private ResetpwdContract.View view;

    public UpdatePwdModule(ResetpwdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    ResetpwdContract.View getView()
    {
        return this.view;
    }

    @ActivityScope
    ResetpwdContract.Model provideModel(UpdatePwdModel model)
    {
        return model;
    }
}
