/*
 * Assembles the employee-details screen from an EmployeeDetailsModule and an AppComponent given to
 * the builder. The repository manager from the AppComponent reaches the model, the module wraps
 * the model as the contract, and it also supplies the view and an RxPermissions instance. The
 * presenter is built from contract and view. Each link except the repository lookup sits behind
 * DoubleCheck, so it is created on first get() and then shared for as long as this component
 * lives. Both builder inputs are mandatory, and inject fills the activity's presenter and
 * RxPermissions fields.
 */
package com.torremex.b.app.modules.employee.component;

import com.torremex.app.modules.employee.model.EmployeeDetailsModel;
import com.torremex.app.modules.employee.model.EmployeeDetailsModelFactory;
import com.torremex.b.app.modules.employee.contract.EmployeeDetailsContract;
import com.torremex.b.app.modules.employee.module.EmployeeDetailsModule;
import com.torremex.b.app.modules.employee.module.EmployeeDetailsModule_ProvideContractFactory;
import com.torremex.b.app.modules.employee.module.EmployeeDetailsModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.employee.module.EmployeeDetailsModule_ProvideViewFactory;
import com.torremex.b.app.modules.employee.presenter.EmployeeDetailsPresenter;
import com.torremex.b.app.modules.employee.presenter.EmployeeDetailsPresenterFactory;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeDetailsActivity;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeDetailsActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerEmployeeDetailsComponent implements EmployeeDetailsComponent {
  /**
   * Uncached: every get() repeats the AppComponent lookup.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<EmployeeDetailsModel> employeeDetailsModelProvider;

  private Provider<EmployeeDetailsContract.Model> provideContractProvider;

  private Provider<EmployeeDetailsContract.View> provideViewProvider;

  private Provider<EmployeeDetailsPresenter> employeeDetailsPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private DaggerEmployeeDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned only after those it depends on. The model comes first for the
   * contract, then contract and view for the presenter; swapping lines would pass a still-null
   * provider field into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.employeeDetailsModelProvider =
        DoubleCheck.provider(
            EmployeeDetailsModelFactory.create(repositoryManagerProvider));

    this.provideContractProvider =
        DoubleCheck.provider(
            EmployeeDetailsModule_ProvideContractFactory.create(
                builder.employeeDetailsModule, employeeDetailsModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(
            EmployeeDetailsModule_ProvideViewFactory.create(builder.employeeDetailsModule));

    this.employeeDetailsPresenterProvider =
        DoubleCheck.provider(
            EmployeeDetailsPresenterFactory.create(provideContractProvider, provideViewProvider));

    // RxPermissions comes from the module alone, independent of the presenter chain.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(
            EmployeeDetailsModule_ProvideRxPermissionsFactory.create(
                builder.employeeDetailsModule));
  }

  /**
   * The presenter is set first, then RxPermissions. Because both providers cache, every activity
   * injected by this one component shares a single presenter and a single RxPermissions object.
   */
  private EmployeeDetailsActivity injectEmployeeDetailsActivity(EmployeeDetailsActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, employeeDetailsPresenterProvider.get());
    EmployeeDetailsActivity_MembersInjector.injectRxPermissions(
        instance, provideRxPermissionsProvider.get());
    return instance;
  }

  @Override
  public void inject(EmployeeDetailsActivity activity) {
    injectEmployeeDetailsActivity(activity);
  }

  public static final class Builder {
    private EmployeeDetailsModule employeeDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validation order decides the message: with neither input set, only
     * "com.torremex.b.app.modules.employee.module.EmployeeDetailsModule must be set" is reported.
     * Repeated calls on one builder give separate components that share the same module and
     * AppComponent objects.
     */
    public EmployeeDetailsComponent build() {
      if (employeeDetailsModule == null) {
        throw new IllegalStateException(
            EmployeeDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmployeeDetailsComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException.
     */
    public Builder employeeDetailsModule(EmployeeDetailsModule employeeDetailsModule) {
      this.employeeDetailsModule = Preconditions.checkNotNull(employeeDetailsModule);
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
      // Turns a null repository manager from the AppComponent into a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
