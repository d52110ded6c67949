/*
 * Supplies QueryCustomerActivity with a QueryCustomerPresenter and an RxPermissions object. The
 * Builder must receive a QueryCustomerModule and an AppComponent. initialize then builds a chain
 * from the app's repository manager to QueryCustomerModel, through the module's
 * CustomerListContract Model and View bindings, to the presenter, and adds the permissions
 * provider. Providers wrapped in DoubleCheck hand out one cached instance per component, so
 * repeated injections share the same objects.
 */
package com.torremex.b.app.modules.customer.di.component;

import com.torremex.b.app.modules.customer.contract.CustomerListContract;
import com.torremex.b.app.modules.customer.di.module.QueryCustomerModule;
import com.torremex.b.app.modules.customer.di.module.QueryCustomerModule_ProvideModelFactory;
import com.torremex.b.app.modules.customer.di.module.QueryCustomerModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.customer.di.module.QueryCustomerModule_ProvideViewFactory;
import com.torremex.b.app.modules.customer.model.QueryCustomerModel;
import com.torremex.b.app.modules.customer.model.QueryCustomerModel_Factory;
import com.torremex.b.app.modules.customer.presenter.QueryCustomerPresenter;
import com.torremex.b.app.modules.customer.presenter.QueryCustomerPresenterFactory;
import com.torremex.b.app.modules.customer.ui.activity.QueryCustomerActivity;
import com.torremex.b.app.modules.customer.ui.activity.QueryCustomerActivityMembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerQueryCustomerComponent implements QueryCustomerComponent {
  private Provider<CustomerListContract.Model> modelProvider;
  private Provider<QueryCustomerModel> queryCustomerModelProvider;
  private Provider<CustomerListContract.View> viewProvider;
  private Provider<QueryCustomerPresenter> presenterProvider;
  private Provider<RxPermissions> rxPermissionsProvider;
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerQueryCustomerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("CheckReturnValue")
  private void initialize(final Builder builder) {

    // Needed first, because the model factory captures this provider; each following step likewise
    // uses only providers assigned above it.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.queryCustomerModelProvider =
        DoubleCheck.provider(QueryCustomerModel_Factory.create(repositoryManagerProvider));

    // Passes QueryCustomerModel on as the contract's Model, and the presenter factory is given
    // this interface provider.
    this.modelProvider =
        DoubleCheck.provider(
            QueryCustomerModule_ProvideModelFactory.create(
                builder.queryCustomerModule, queryCustomerModelProvider));

    // Built from the module instance alone, with no dependency on the repository chain.
    this.viewProvider =
        DoubleCheck.provider(QueryCustomerModule_ProvideViewFactory.create(builder.queryCustomerModule));

    this.presenterProvider =
        DoubleCheck.provider(QueryCustomerPresenterFactory.create(modelProvider, viewProvider));

    // Has no link to the presenter chain and depends on the module only.
    this.rxPermissionsProvider =
        DoubleCheck.provider(QueryCustomerModule_ProvideRxPermissionsFactory.create(builder.queryCustomerModule));
  }

  @Override
  public void injectActivity(QueryCustomerActivity activity) {
    injectQueryCustomerActivity(activity);
  }

  private QueryCustomerActivity injectQueryCustomerActivity(QueryCustomerActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Runs after the presenter is set; like the presenter, this permissions object is the cached
    // one for this component.
    QueryCustomerActivityMembersInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private QueryCustomerModule queryCustomerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Either unset input ends here in IllegalStateException with its class name, so no half-built
     * component can exist.
     */
    public QueryCustomerComponent build() {
      if (queryCustomerModule == null) {
        throw new IllegalStateException(QueryCustomerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQueryCustomerComponent(this);
    }

    public Builder queryCustomerModule(QueryCustomerModule queryCustomerModule) {
      // A null module fails immediately with NullPointerException.
      this.queryCustomerModule = Preconditions.checkNotNull(queryCustomerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached bridge from AppComponent to IRepositoryManager; each get repeats the call.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null manager becomes a NullPointerException with this message instead of reaching
      // QueryCustomerModel.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
