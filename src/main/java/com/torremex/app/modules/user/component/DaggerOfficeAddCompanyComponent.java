/*
 * Wires the company-adding activity's presenter. A repository manager from the app component feeds
 * an OfficeAddCompanyModel, which the module adapts to CompanyAddContract.Model while also
 * providing the View. The Builder takes the module through its public initialize, which is a
 * different method from the private initialize that links the providers. Build needs both parts,
 * and objects are created on the first inject.
 */
package com.torremex.app.modules.user.component;

import com.torremex.app.modules.user.model.OfficeAddCompanyModel;
import com.torremex.app.modules.user.model.OfficeAddCompanyModelFactory;
import com.torremex.app.modules.user.presenter.OfficeAddCompanyPresenter;
import com.torremex.app.modules.user.presenter.OfficeAddCompanyPresenterFactory;
import com.torremex.b.app.modules.user.contract.CompanyAddContract;
import com.torremex.b.app.modules.user.di.module.OfficeAddCompanyModule;
import com.torremex.b.app.modules.user.di.module.OfficeAddCompanyViewFactory;
import com.torremex.b.app.modules.user.ui.activity.OfficeAddCompanyActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires OfficeAddCompanyActivity to its presenter; the module is given through initialize, as the screen calls it.
 */
public final class DaggerOfficeAddCompanyComponent implements OfficeAddCompanyComponent {
  /**
   * DoubleCheck keeps one presenter per component for all inject calls.
   */
  private Provider<OfficeAddCompanyPresenter> presenterProvider;

  private DaggerOfficeAddCompanyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not cached and reads builder.appComponent when called. A null manager throws
    // NullPointerException with the message below.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        builder.appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method");
    Provider<OfficeAddCompanyModel> modelProvider =
        DoubleCheck.provider(OfficeAddCompanyModelFactory.create(repositoryManagerProvider));
    // The module's factory is fully qualified because the simple name OfficeAddCompanyModelFactory
    // already refers to the model package's class imported above.
    Provider<CompanyAddContract.Model> contractModelProvider =
        DoubleCheck.provider(com.torremex.b.app.modules.user.di.module.OfficeAddCompanyModelFactory.create(builder.officeAddCompanyModule, modelProvider));
    Provider<CompanyAddContract.View> viewProvider =
        DoubleCheck.provider(OfficeAddCompanyViewFactory.create(builder.officeAddCompanyModule));
    // The presenter's factory receives the cached contract model and view providers, so one model
    // and one view back it.
    this.presenterProvider =
        DoubleCheck.provider(OfficeAddCompanyPresenterFactory.create(contractModelProvider, viewProvider));
  }

  @Override
  public void inject(OfficeAddCompanyActivity activity) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private OfficeAddCompanyModule officeAddCompanyModule;

    private AppComponent appComponent;

    private Builder() {}

    public OfficeAddCompanyComponent build() {
      // A module never passed through initialize causes an IllegalStateException here, and the app
      // component is checked the same way.
      if (officeAddCompanyModule == null) {
        throw new IllegalStateException(OfficeAddCompanyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfficeAddCompanyComponent(this);
    }

    /**
     * Stores the module and throws NullPointerException on null, returning the builder so the
     * calls can be chained.
     */
    public Builder initialize(OfficeAddCompanyModule officeAddCompanyModule) {
      this.officeAddCompanyModule = Preconditions.checkNotNull(officeAddCompanyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
