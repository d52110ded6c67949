/*
 * Stores the screen's CompanyContract.View, passed in through the constructor. It exposes that
 * view and the OfficeManageModel binding to OfficeManageViewFactory and OfficeManageModelFactory.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.OfficeManageModel;
import com.torremex.b.app.modules.user.contract.CompanyContract;
import com.torremex.core.di.scope.ActivityScope;

public class OfficeManageModule {

    private CompanyContract.View view;

    /**
     * 构建OfficeManageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public OfficeManageModule(CompanyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    CompanyContract.View getView() {
        return view;
    }

    @ActivityScope
    CompanyContract.Model provideModel(OfficeManageModel model) {
        // Returning the concrete model as the contract type lets anything that asks for
        // CompanyContract.Model receive an OfficeManageModel.
        return model;
    }
}
