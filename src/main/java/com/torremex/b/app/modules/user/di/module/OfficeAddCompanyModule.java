/*
 * Holds the screen's CompanyAddContract.View and binds OfficeAddCompanyModel to
 * CompanyAddContract.Model. The view and model factories call these two methods.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.OfficeAddCompanyModel;
import com.torremex.b.app.modules.user.contract.CompanyAddContract;
import com.torremex.core.di.scope.ActivityScope;

public class OfficeAddCompanyModule {
    private CompanyAddContract.View view;

    /**
     * 构建OfficeAddCompanyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public OfficeAddCompanyModule(CompanyAddContract.View view) {
        // getView returns the view stored here as is. If it is null,
        // OfficeAddCompanyViewFactory.get throws.
        this.view = view;
    }

    @ActivityScope
    CompanyAddContract.View getView() {
        return view;
    }

    @ActivityScope
    CompanyAddContract.Model provideModel(OfficeAddCompanyModel model) {
        return model;
    }
}
