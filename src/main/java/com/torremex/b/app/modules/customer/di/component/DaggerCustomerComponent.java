/*
 * Assembles what CustomerActivity needs. The Builder takes a CustomerModule and an AppComponent.
 * initialize links the app's repository manager to CustomerModel, the module's AddCustomerContract
 * Model and View bindings, a CustomerPresenter and an RxPermissions object. injectActivity sets
 * both the presenter and the permissions field. Every provider except the repository one is
 * wrapped in DoubleCheck, so each object is built at most once per component.
 */
package com.torremex.b.app.modules.customer.di.component;

import com.torremex.b.app.modules.customer.contract.AddCustomerContract;
import com.torremex.b.app.modules.customer.di.module.CustomerModule;
import com.torremex.b.app.modules.customer.di.module.CustomerModule_ProvideModelFactory;
import com.torremex.b.app.modules.customer.di.module.CustomerModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.customer.di.module.CustomerModule_ProvideViewFactory;
import com.torremex.b.app.modules.customer.model.CustomerModel;
import com.torremex.b.app.modules.customer.model.CustomerModel_Factory;
import com.torremex.b.app.modules.customer.presenter.CustomerPresenter;
import com.torremex.b.app.modules.customer.presenter.CustomerPresenterFactory;
import com.torremex.b.app.modules.customer.ui.activity.CustomerActivity;
import com.torremex.b.app.modules.customer.ui.activity.CustomerActivityMembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCustomerComponent implements CustomerComponent {
  private Provider<AddCustomerContract.Model> modelProvider;
  private Provider<CustomerModel> customerModelProvider;
  private Provider<AddCustomerContract.View> viewProvider;
  private Provider<CustomerPresenter> presenterProvider;
  private Provider<RxPermissions> rxPermissionsProvider;
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerCustomerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("CheckReturnValue")
  private void initialize(final Builder builder) {

    // Must come before the model provider, whose factory takes it; the same read-before-use order
    // holds for every later assignment.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.customerModelProvider =
        DoubleCheck.provider(CustomerModel_Factory.create(repositoryManagerProvider));

    // Exposes CustomerModel under the contract's Model interface, and the presenter sees only that
    // interface.
    this.modelProvider =
        DoubleCheck.provider(
            CustomerModule_ProvideModelFactory.create(builder.customerModule, customerModelProvider));

    this.viewProvider =
        DoubleCheck.provider(CustomerModule_ProvideViewFactory.create(builder.customerModule));

    this.presenterProvider =
        DoubleCheck.provider(CustomerPresenterFactory.create(modelProvider, viewProvider));

    // Independent of the presenter chain and needs only the module, so placing it last changes
    // nothing.
    this.rxPermissionsProvider =
        DoubleCheck.provider(CustomerModule_ProvideRxPermissionsFactory.create(builder.customerModule));
  }

  @Override
  public void injectActivity(CustomerActivity activity) {
    injectCustomerActivity(activity);
  }

  private CustomerActivity injectCustomerActivity(CustomerActivity instance) {
    // The presenter is set first, then the permissions object. Both come from cached providers, so
    // injecting through the same component twice reuses the same two objects.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CustomerActivityMembersInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private CustomerModule customerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects a missing module or app component with IllegalStateException that names the absent
     * class.
     */
    public CustomerComponent build() {
      if (customerModule == null) {
        throw new IllegalStateException(CustomerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerComponent(this);
    }

    public Builder customerModule(CustomerModule customerModule) {
      // Null is refused here with NullPointerException, so build only ever sees unset fields as
      // missing.
      this.customerModule = Preconditions.checkNotNull(customerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges the AppComponent into the provider graph; it caches nothing and calls
   * repositoryManager() on every get.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
