/*
 * Wires the leave-application record screen from a LeaveApplyListModule and an AppComponent
 * collected by the builder. The repository manager feeds the model, the module turns that model
 * into the contract binding and also yields the view, and both feed the presenter. DoubleCheck
 * wraps every provider except the repository one, so each object is created once per component on
 * first request. inject, called after build(), only sets the activity's presenter.
 */
package com.torremex.b.app.modules.employee.component;

import com.torremex.app.modules.employee.model.LeaveApplyListModel;
import com.torremex.app.modules.employee.model.LeaveApplyListModelFactory;
import com.torremex.b.app.modules.employee.contract.LeaveApplyListContract;
import com.torremex.b.app.modules.employee.module.LeaveApplyListModule;
import com.torremex.b.app.modules.employee.module.LeaveApplyListModule_ProvideContractFactory;
import com.torremex.b.app.modules.employee.module.LeaveApplyListModule_ProvideViewFactory;
import com.torremex.b.app.modules.employee.presenter.LeaveApplyListPresenter;
import com.torremex.b.app.modules.employee.presenter.LeaveApplyListPresenterFactory;
import com.torremex.b.app.modules.employee.ui.activity.LeaveApplyListActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLeaveApplyListComponent implements LeaveApplyListComponent {
  /**
   * No caching: each get() returns whatever the AppComponent gives at that moment.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LeaveApplyListModel> leaveApplyListModelProvider;

  private Provider<LeaveApplyListContract.Model> provideContractProvider;

  private Provider<LeaveApplyListContract.View> provideViewProvider;

  private Provider<LeaveApplyListPresenter> leaveApplyListPresenterProvider;

  private DaggerLeaveApplyListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps follow the dependency chain, so a provider is never read before it is assigned. For
   * example, the presenter factory takes provideContractProvider and provideViewProvider, which
   * must already be non-null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.leaveApplyListModelProvider =
        DoubleCheck.provider(
            LeaveApplyListModelFactory.create(repositoryManagerProvider));

    this.provideContractProvider =
        DoubleCheck.provider(
            LeaveApplyListModule_ProvideContractFactory.create(
                builder.leaveApplyListModule, leaveApplyListModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(
            LeaveApplyListModule_ProvideViewFactory.create(builder.leaveApplyListModule));

    this.leaveApplyListPresenterProvider =
        DoubleCheck.provider(
            LeaveApplyListPresenterFactory.create(provideContractProvider, provideViewProvider));
  }

  private LeaveApplyListActivity injectLeaveApplyListActivity(LeaveApplyListActivity instance) {
    // The first get() creates the presenter together with the contract and view its factory
    // requests; later injections through this component reuse that presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, leaveApplyListPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LeaveApplyListActivity activity) {
    injectLeaveApplyListActivity(activity);
  }

  public static final class Builder {
    private LeaveApplyListModule leaveApplyListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either input is unset, reporting the module before the
     * AppComponent. A successful call returns a new component whose caches start empty.
     */
    public LeaveApplyListComponent build() {
      if (leaveApplyListModule == null) {
        throw new IllegalStateException(
            LeaveApplyListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeaveApplyListComponent(this);
    }

    public Builder leaveApplyListModule(LeaveApplyListModule leaveApplyListModule) {
      // Null is refused immediately with NullPointerException.
      this.leaveApplyListModule = Preconditions.checkNotNull(leaveApplyListModule);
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
      // Throws NullPointerException with this message when the AppComponent returns no repository
      // manager.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
