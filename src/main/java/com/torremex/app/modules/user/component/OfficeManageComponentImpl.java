/*
 * Builds and caches the office-management presenter and sets it on an OfficeManageActivity through
 * BaseToolbarActivity_MembersInjector. The chain runs from the app component's repository manager
 * to a cached OfficeManageModel. From there it goes to the contract Model and the contract View
 * made from the module, and both go into one cached OfficeManagePresenter. Build requires the
 * module and the app component, and objects are only created when inject first asks for the
 * presenter.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.contract.CompanyContract;
import com.torremex.b.app.modules.user.di.module.OfficeManageModule;
import com.torremex.b.app.modules.user.di.module.OfficeManageViewFactory;
import com.torremex.app.modules.user.model.OfficeManageModel;
import com.torremex.app.modules.user.model.OfficeManageModelFactory;
import com.torremex.app.modules.user.presenter.OfficeManagePresenter;
import com.torremex.app.modules.user.presenter.OfficeManagePresenterFactory;
import com.torremex.b.app.modules.user.ui.activity.OfficeManageActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfficeManageComponentImpl implements OfficeManageComponent {
  private OfficeManageRepositoryProvider repositoryManagerProvider;

  private Provider<OfficeManageModel> officeManageModelProvider;

  private Provider<CompanyContract.Model> officeManageViewProvider;

  private Provider<CompanyContract.View> officeManageServiceProvider;

  private Provider<OfficeManagePresenter> officeManagePresenterProvider;

  private OfficeManageComponentImpl(OfficeManageComponentBuilder builder) {
    initialize(builder);
  }

  public static OfficeManageComponentBuilder builder() {
    return new OfficeManageComponentBuilder();
  }

  private void initialize(final OfficeManageComponentBuilder builder) {

    this.repositoryManagerProvider = new OfficeManageRepositoryProvider(builder.appComponent);

    this.officeManageModelProvider = DoubleCheck
        .provider(OfficeManageModelFactory.create(repositoryManagerProvider));

    // This is the di.module OfficeManageModelFactory, written fully qualified because the imported
    // model-package OfficeManageModelFactory used just above has the same simple name. It takes
    // the module and the cached model.
    this.officeManageViewProvider =
        DoubleCheck.provider(
            com.torremex.b.app.modules.user.di.module.OfficeManageModelFactory.create(builder.module, officeManageModelProvider));

    this.officeManageServiceProvider = DoubleCheck
        .provider(OfficeManageViewFactory.create(builder.module));

    // Built last because it needs both providers above; if they were still null the presenter
    // factory would receive null.
    this.officeManagePresenterProvider = DoubleCheck
        .provider(OfficeManagePresenterFactory.create(officeManageViewProvider, officeManageServiceProvider));
  }

  @Override
  public void inject(OfficeManageActivity activity) {
    injectOfficeManageActivity(activity);
  }

  /**
   * Every activity injected through this component gets the one presenter instance DoubleCheck
   * stored on the first call.
   */
  private OfficeManageActivity injectOfficeManageActivity(OfficeManageActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, officeManagePresenterProvider.get());
    return instance;
  }

  private static class OfficeManageRepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    OfficeManageRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Its only consumer here is the model provider, which is cached; a null manager throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class OfficeManageComponentBuilder {
    private OfficeManageModule module;

    private AppComponent appComponent;

    private OfficeManageComponentBuilder() {}

    /**
     * Fails with IllegalStateException naming the missing class, checking the module before the
     * app component.
     */
    public OfficeManageComponent build() {
      if (module == null) {
        throw new IllegalStateException(OfficeManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OfficeManageComponentImpl(this);
    }

    public OfficeManageComponentBuilder officeManageModule(OfficeManageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Despite the name, only stores the app component after a null check; the providers are
     * created later, in the component's constructor.
     */
    public OfficeManageComponentBuilder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
