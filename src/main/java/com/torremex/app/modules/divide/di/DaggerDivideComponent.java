/*
 * Builds the object graph for the divide screen and injects it into DivideActivity. The Builder
 * collects a DivideModule and an AppComponent, and build refuses to proceed without either.
 * initialize then wires providers in dependency order: repository manager, DivideModel, contract
 * Model, and finally the presenter, which also takes the View. Each provider except the repository
 * one is wrapped in DoubleCheck, so one component hands out a single instance of each. inject puts
 * the presenter and an RxPermissions instance into the activity.
 */
package com.torremex.app.modules.divide.di;

import com.torremex.app.modules.divide.contract.DivideContract;
import com.torremex.b.app.modules.divide.di.module.DivideModule;
import com.torremex.b.app.modules.divide.di.module.ProvideDivideModelFactory;
import com.torremex.b.app.modules.divide.di.module.ProvideDivideViewFactory;
import com.torremex.b.app.modules.divide.di.module.ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.divide.model.DivideModel;
import com.torremex.b.app.modules.divide.model.DivideModel_Factory;
import com.torremex.b.app.modules.divide.presenter.DividePresenter;
import com.torremex.b.app.modules.divide.presenter.DividePresenter_Factory;
import com.torremex.b.app.modules.divide.ui.activity.DivideActivity;
import com.torremex.b.app.modules.divide.ui.activity.DivideActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDivideComponent implements DivideComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DivideContract.View> divideViewProvider;

  /**
   * Despite its name, this holds the contract Model that the module derives from the DivideModel
   * provider.
   */
  private Provider<DivideContract.Model> courseModelProvider;

  private Provider<DivideModel> divideModelProvider;

  private Provider<RxPermissions> permissionsProvider;

  private Provider<DividePresenter> presenterProvider;

  private DaggerDivideComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each factory receives providers that must already exist.
   * divideModelProvider needs repositoryManagerProvider, courseModelProvider needs
   * divideModelProvider, and presenterProvider needs both courseModelProvider and
   * divideViewProvider. Assigning them in another order would pass null providers to the
   * factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      // DoubleCheck.provider caches the first value, so every get on this component returns the
      // same RxPermissions.
      this.permissionsProvider = DoubleCheck.provider(ProvideRxPermissionsFactory.create(builder.divideModule));
    this.divideViewProvider =
        DoubleCheck.provider(
            ProvideDivideViewFactory.create(builder.divideModule));

    // Not cached: every get asks the AppComponent again. Any caching is left to the AppComponent.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.divideModelProvider =
        DoubleCheck.provider(DivideModel_Factory.create(
                    repositoryManagerProvider));

    this.courseModelProvider =
        DoubleCheck.provider(ProvideDivideModelFactory.create(builder.divideModule, divideModelProvider));
      this.presenterProvider =
              DoubleCheck.provider(DividePresenter_Factory.create(
                      courseModelProvider,
                                  divideViewProvider));
  }

  @Override
  public void inject(DivideActivity activity) {
    injectDivideActivity(activity);
  }

  /**
   * The presenter goes into the base class field and RxPermissions into the activity's own field.
   * Calling get here creates each one on first use and reuses it on later injections.
   */
  private DivideActivity injectDivideActivity(DivideActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    DivideActivity_MembersInjector.injectRxPermissions(instance, permissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private DivideModule divideModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with IllegalStateException rather
     * than later inside a factory.
     */
    public DivideComponent build() {
      if (divideModule == null) {
        throw new IllegalStateException(DivideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDivideComponent(this);
    }

    public Builder divideModule(DivideModule divideModule) {
      // checkNotNull throws at once on null, so the fields can only be null if a setter was never
      // called.
      this.divideModule = Preconditions.checkNotNull(divideModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent raises NullPointerException with this message instead of
      // being handed on to DivideModel.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
