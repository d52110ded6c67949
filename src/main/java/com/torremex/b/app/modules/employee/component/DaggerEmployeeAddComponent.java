/*
 * Wires the employee-add screen. The builder collects an EmployeeAddModule and an AppComponent.
 * The component then chains providers from the app's repository manager through the model and the
 * module's contract and view bindings to the presenter. Every provider except the repository one
 * is wrapped in DoubleCheck, so each object is created on its first get() and then reused for the
 * life of this component instance. Callers must set both builder inputs before build(), then call
 * inject on the activity.
 */
package com.torremex.b.app.modules.employee.component;

import com.torremex.app.modules.employee.model.EmployeeAddModel;
import com.torremex.app.modules.employee.model.EmployeeAddModelFactory;
import com.torremex.b.app.modules.employee.contract.AddEmployeeContract;
import com.torremex.b.app.modules.employee.module.EmployeeAddModule;
import com.torremex.b.app.modules.employee.module.EmployeeAddModule_ProvideContractFactory;
import com.torremex.b.app.modules.employee.module.EmployeeAddModule_ProvideViewFactory;
import com.torremex.b.app.modules.employee.presenter.EmployeeAddPresenter;
import com.torremex.b.app.modules.employee.presenter.EmployeeAddPresenterFactory;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeAddActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerEmployeeAddComponent implements EmployeeAddComponent {
  /**
   * Not cached: each get() asks the AppComponent again, and in this class only the model factory
   * receives it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<EmployeeAddModel> employeeAddModelProvider;

  private Provider<AddEmployeeContract.Model> provideContractProvider;

  private Provider<AddEmployeeContract.View> provideViewProvider;

  private Provider<EmployeeAddPresenter> employeeAddPresenterProvider;

  private DaggerEmployeeAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory takes provider fields set above it. For example,
   * moving the contract step before the model step would hand the contract factory a null
   * employeeAddModelProvider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.employeeAddModelProvider =
        DoubleCheck.provider(
            EmployeeAddModelFactory.create(repositoryManagerProvider));

    this.provideContractProvider =
        DoubleCheck.provider(
            EmployeeAddModule_ProvideContractFactory.create(
                builder.employeeAddModule, employeeAddModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(
            EmployeeAddModule_ProvideViewFactory.create(builder.employeeAddModule));

    // The presenter is built from the cached contract and view providers and is cached itself, so
    // repeated injections through one component get the same presenter.
    this.employeeAddPresenterProvider =
        DoubleCheck.provider(
            EmployeeAddPresenterFactory.create(
                provideContractProvider, provideViewProvider));
  }

  private EmployeeAddActivity injectEmployeeAddActivity(EmployeeAddActivity instance) {
    // The first get() creates the presenter and, through its factories, the contract and view it
    // needs; later calls return the stored instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, employeeAddPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(EmployeeAddActivity activity) {
    injectEmployeeAddActivity(activity);
  }

  public static final class Builder {
    private EmployeeAddModule employeeAddModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both unset the message names only the
     * module, e.g. "com.torremex.b.app.modules.employee.module.EmployeeAddModule must be set".
     * Each successful call yields a new component with its own caches.
     */
    public EmployeeAddComponent build() {
      if (employeeAddModule == null) {
        throw new IllegalStateException(EmployeeAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmployeeAddComponent(this);
    }

    public Builder employeeAddModule(EmployeeAddModule employeeAddModule) {
      // Null is rejected here with a NullPointerException, before build() is ever reached.
      this.employeeAddModule = Preconditions.checkNotNull(employeeAddModule);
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
      // A null repository manager from the AppComponent surfaces here as a NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
