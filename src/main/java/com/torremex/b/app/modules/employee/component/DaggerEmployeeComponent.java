/*
 * Builds the object graph for the employee list screen from an EmployeeModule and an AppComponent
 * supplied through the builder. The app's repository manager feeds the model, which feeds the
 * module's contract binding. The module also supplies the view and RxPermissions bindings, and
 * contract plus view feed the presenter. All providers but the repository one are
 * DoubleCheck-wrapped, so each object is made lazily on first get() and kept per component
 * instance. inject hands the activity its presenter and RxPermissions, and build() is valid only
 * once both setters have run.
 */
package com.torremex.b.app.modules.employee.component;

import com.torremex.app.modules.employee.model.EmployeeModel;
import com.torremex.app.modules.employee.model.EmployeeModelFactory;
import com.torremex.b.app.modules.employee.contract.EmployeeListContract;
import com.torremex.b.app.modules.employee.module.EmployeeModule;
import com.torremex.b.app.modules.employee.module.EmployeeModule_ProvideContractFactory;
import com.torremex.b.app.modules.employee.module.EmployeeModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.employee.module.EmployeeModule_ProvideViewFactory;
import com.torremex.b.app.modules.employee.presenter.EmployeePresenter;
import com.torremex.b.app.modules.employee.presenter.EmployeePresenterFactory;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeActivity;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerEmployeeComponent implements EmployeeComponent {
  /**
   * Plain provider without caching: every get() calls the AppComponent anew.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<EmployeeModel> employeeModelProvider;

  private Provider<EmployeeListContract.Model> provideContractProvider;

  private Provider<EmployeeListContract.View> provideViewProvider;

  private Provider<EmployeePresenter> employeePresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private DaggerEmployeeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: the model before the contract that takes it, and contract and
   * view before the presenter. RxPermissions needs only the module, so its last position carries
   * no dependency.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.employeeModelProvider =
        DoubleCheck.provider(EmployeeModelFactory.create(repositoryManagerProvider));

    this.provideContractProvider =
        DoubleCheck.provider(
            EmployeeModule_ProvideContractFactory.create(
                builder.employeeModule, employeeModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(EmployeeModule_ProvideViewFactory.create(builder.employeeModule));

    this.employeePresenterProvider =
        DoubleCheck.provider(
            EmployeePresenterFactory.create(provideContractProvider, provideViewProvider));

    this.provideRxPermissionsProvider =
        DoubleCheck.provider(
            EmployeeModule_ProvideRxPermissionsFactory.create(builder.employeeModule));
  }

  private EmployeeActivity injectEmployeeActivity(EmployeeActivity instance) {
    // The presenter is injected before RxPermissions. Both come from cached providers, so a second
    // activity injected by the same component receives the very same presenter and RxPermissions
    // objects.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, employeePresenterProvider.get());
    EmployeeActivity_MembersInjector.injectRxPermissions(
        instance, provideRxPermissionsProvider.get());
    return instance;
  }

  @Override
  public void inject(EmployeeActivity activity) {
    injectEmployeeActivity(activity);
  }

  public static final class Builder {
    private EmployeeModule employeeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * AppComponent; each successful call creates an independent component with fresh caches.
     */
    public EmployeeComponent build() {
      if (employeeModule == null) {
        throw new IllegalStateException(EmployeeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmployeeComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException instead of deferring the failure to
     * build().
     */
    public Builder employeeModule(EmployeeModule employeeModule) {
      this.employeeModule = Preconditions.checkNotNull(employeeModule);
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
      // If the AppComponent returns null for the repository manager, this throws a
      // NullPointerException with the given message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
