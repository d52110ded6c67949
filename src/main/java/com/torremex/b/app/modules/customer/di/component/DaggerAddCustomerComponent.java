/*
 * Builds the object graph for the add-customer screen. Builder collects an AddCustomerModule and
 * an AppComponent. initialize chains providers from the app's repository manager through
 * AddCustomerModel and the module's model and view bindings to an AddCustomerPresenter.
 * injectActivity then puts that presenter into the activity. DoubleCheck caching makes each
 * wrapped object a single instance per component.
 */
package com.torremex.b.app.modules.customer.di.component;

import com.torremex.b.app.modules.customer.contract.CustomerDetailsContract;
import com.torremex.b.app.modules.customer.di.module.AddCustomerModule;
import com.torremex.b.app.modules.customer.di.module.AddCustomerModule_ProvideModelFactory;
import com.torremex.b.app.modules.customer.di.module.AddCustomerModule_ProvideViewFactory;
import com.torremex.b.app.modules.customer.model.AddCustomerModel;
import com.torremex.b.app.modules.customer.model.AddCustomerModel_Factory;
import com.torremex.b.app.modules.customer.presenter.AddCustomerPresenter;
import com.torremex.b.app.modules.customer.presenter.AddCustomerPresenterFactory;
import com.torremex.b.app.modules.customer.ui.activity.AddCustomerActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAddCustomerComponent implements AddCustomerComponent {
  private Provider<CustomerDetailsContract.Model> modelProvider;
  private Provider<AddCustomerModel> addCustomerModelProvider;
  private Provider<CustomerDetailsContract.View> viewProvider;
  private Provider<AddCustomerPresenter> presenterProvider;
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerAddCustomerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("CheckReturnValue")
  private void initialize(final Builder builder) {

    // Assigned first because the model factory below captures this provider; each later step reads
    // only fields already set above it.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.addCustomerModelProvider =
        DoubleCheck.provider(AddCustomerModel_Factory.create(repositoryManagerProvider));

    // The module binds the concrete model to the contract's Model type, which is what the
    // presenter factory receives.
    this.modelProvider =
        DoubleCheck.provider(
            AddCustomerModule_ProvideModelFactory.create(
                builder.addCustomerModule, addCustomerModelProvider));

    this.viewProvider =
        DoubleCheck.provider(AddCustomerModule_ProvideViewFactory.create(builder.addCustomerModule));

    // Cached, so the presenter is created on the first injection and the same object is returned
    // for any later one.
    this.presenterProvider =
        DoubleCheck.provider(AddCustomerPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void injectActivity(AddCustomerActivity activity) {
    injectAddCustomerActivity(activity);
  }

  private AddCustomerActivity injectAddCustomerActivity(AddCustomerActivity instance) {
    // Fills the presenter field declared by the toolbar base activity. Two activities injected by
    // one component would share one presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddCustomerModule addCustomerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or app component fails here with IllegalStateException naming its class,
     * before any provider is created.
     */
    public AddCustomerComponent build() {
      if (addCustomerModule == null) {
        throw new IllegalStateException(AddCustomerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddCustomerComponent(this);
    }

    public Builder addCustomerModule(AddCustomerModule addCustomerModule) {
      // A null argument throws NullPointerException at once instead of reaching build.
      this.addCustomerModule = Preconditions.checkNotNull(addCustomerModule);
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
      // Not cached: every get asks the AppComponent again, and a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
