/*
 * Keeps the EditOfficeContract.View passed to the constructor and exposes it together with an
 * EditOfficeManageModel cast up to the contract's Model. Both methods carry ActivityScope and
 * return their field or argument unchanged.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.EditOfficeContract;
import com.torremex.app.modules.user.model.EditOfficeManageModel;
import com.torremex.core.di.scope.ActivityScope;

public class EditOfficeManageModule {
    private EditOfficeContract.View view;

    /**
     * 构建EditOfficeManageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public EditOfficeManageModule(EditOfficeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    EditOfficeContract.View getView() {
        return this.view;
    }


    @ActivityScope
    EditOfficeContract.Model provideModel(EditOfficeManageModel model) {
        return model;
    }
}
