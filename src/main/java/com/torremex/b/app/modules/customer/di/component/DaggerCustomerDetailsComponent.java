/*
 * Wires CustomerDetailsActivity. The Builder requires a CustomerDetailsModule and an AppComponent.
 * initialize feeds the app's repository manager into CustomerDetailsModel, maps it to the
 * CustomerInfoContract Model, pairs it with the module's View in a CustomerDetailsPresenter and
 * adds an RxPermissions object. injectActivity stores the presenter and the permissions object in
 * the activity. DoubleCheck wraps each provider but the repository one, so the model, view,
 * presenter and permissions object are each created once per component and shared after that.
 */
package com.torremex.b.app.modules.customer.di.component;

import com.torremex.b.app.modules.customer.contract.CustomerInfoContract;
import com.torremex.b.app.modules.customer.di.module.CustomerDetailsModule;
import com.torremex.b.app.modules.customer.di.module.CustomerDetailsModule_ProvideModelFactory;
import com.torremex.b.app.modules.customer.di.module.CustomerDetailsModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.customer.di.module.CustomerDetailsModule_ProvideViewFactory;
import com.torremex.b.app.modules.customer.model.CustomerDetailsModel;
import com.torremex.b.app.modules.customer.model.CustomerDetailsModel_Factory;
import com.torremex.b.app.modules.customer.presenter.CustomerDetailsPresenter;
import com.torremex.b.app.modules.customer.presenter.CustomerDetailsPresenterFactory;
import com.torremex.b.app.modules.customer.ui.activity.CustomerDetailsActivity;
import com.torremex.b.app.modules.customer.ui.activity.CustomerDetailsActivityMembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCustomerDetailsComponent implements CustomerDetailsComponent {
  private Provider<CustomerInfoContract.Model> modelProvider;
  private Provider<CustomerDetailsModel> customerDetailsModelProvider;
  private Provider<CustomerInfoContract.View> viewProvider;
  private Provider<CustomerDetailsPresenter> presenterProvider;
  private Provider<RxPermissions> rxPermissionsProvider;
  /**
   * Holds the uncached bridge to the AppComponent; it feeds only the model factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerCustomerDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("CheckReturnValue")
  private void initialize(final Builder builder) {

    // Set before anything else because the model factory reads it; reordering these assignments
    // would hand a factory a null provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // The first get builds the model, and later gets return that same instance.
    this.customerDetailsModelProvider =
        DoubleCheck.provider(CustomerDetailsModel_Factory.create(repositoryManagerProvider));

    this.modelProvider =
        DoubleCheck.provider(
            CustomerDetailsModule_ProvideModelFactory.create(
                builder.customerDetailsModule, customerDetailsModelProvider));

    this.viewProvider =
        DoubleCheck.provider(CustomerDetailsModule_ProvideViewFactory.create(builder.customerDetailsModule));

    // Receives the contract-typed model and view providers, not the concrete CustomerDetailsModel.
    this.presenterProvider =
        DoubleCheck.provider(CustomerDetailsPresenterFactory.create(modelProvider, viewProvider));

    this.rxPermissionsProvider =
        DoubleCheck.provider(
            CustomerDetailsModule_ProvideRxPermissionsFactory.create(builder.customerDetailsModule));
  }

  @Override
  public void injectActivity(CustomerDetailsActivity activity) {
    injectCustomerDetailsActivity(activity);
  }

  private CustomerDetailsActivity injectCustomerDetailsActivity(CustomerDetailsActivity instance) {
    // The presenter goes into the field the toolbar base activity declares, and the next line puts
    // the permissions object into the activity's own field.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CustomerDetailsActivityMembersInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private CustomerDetailsModule customerDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input was never set; the module is checked
     * before the app component.
     */
    public CustomerDetailsComponent build() {
      if (customerDetailsModule == null) {
        throw new IllegalStateException(CustomerDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerDetailsComponent(this);
    }

    public Builder customerDetailsModule(CustomerDetailsModule customerDetailsModule) {
      // checkNotNull throws NullPointerException for a null module at this call, not later in
      // build.
      this.customerDetailsModule = Preconditions.checkNotNull(customerDetailsModule);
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
      // Each call reaches the AppComponent again; a null manager stops here with
      // NullPointerException and this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
