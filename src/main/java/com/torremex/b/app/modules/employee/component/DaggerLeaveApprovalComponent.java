/*
 * Connects the leave-approval screen to its dependencies, taking a LeaveApprovalModule and an
 * AppComponent through the builder. The chain runs from the repository manager to the model, then
 * to the module's contract binding, and together with the module's view binding to the presenter.
 * All providers but the repository one are DoubleCheck-cached, so each object appears once per
 * component and only when first requested. After build(), inject assigns the presenter to the
 * activity.
 */
package com.torremex.b.app.modules.employee.component;

import com.torremex.app.modules.employee.model.LeaveApprovalModel;
import com.torremex.app.modules.employee.model.LeaveApprovalModelFactory;
import com.torremex.b.app.modules.employee.contract.LeaveApprovalContract;
import com.torremex.b.app.modules.employee.module.LeaveApprovalModule;
import com.torremex.b.app.modules.employee.module.LeaveApprovalModule_ProvideContractFactory;
import com.torremex.b.app.modules.employee.module.LeaveApprovalModule_ProvideViewFactory;
import com.torremex.b.app.modules.employee.presenter.LeaveApprovalPresenter;
import com.torremex.b.app.modules.employee.presenter.LeaveApprovalPresenterFactory;
import com.torremex.b.app.modules.employee.ui.activity.LeaveApprovalActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLeaveApprovalComponent implements LeaveApprovalComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() repeats the AppComponent call.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LeaveApprovalModel> leaveApprovalModelProvider;

  private Provider<LeaveApprovalContract.Model> provideContractProvider;

  private Provider<LeaveApprovalContract.View> provideViewProvider;

  private Provider<LeaveApprovalPresenter> leaveApprovalPresenterProvider;

  private DaggerLeaveApprovalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies. The model provider must exist before the contract factory takes
   * it, and contract and view must exist before the presenter factory does.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.leaveApprovalModelProvider =
        DoubleCheck.provider(LeaveApprovalModelFactory.create(repositoryManagerProvider));

    this.provideContractProvider =
        DoubleCheck.provider(
            LeaveApprovalModule_ProvideContractFactory.create(
                builder.leaveApprovalModule, leaveApprovalModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(LeaveApprovalModule_ProvideViewFactory.create(builder.leaveApprovalModule));

    this.leaveApprovalPresenterProvider =
        DoubleCheck.provider(
            LeaveApprovalPresenterFactory.create(provideContractProvider, provideViewProvider));
  }

  private LeaveApprovalActivity injectLeaveApprovalActivity(LeaveApprovalActivity instance) {
    // Triggers creation of the presenter on first use. Since the provider caches, injecting again
    // with this component supplies the same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, leaveApprovalPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LeaveApprovalActivity activity) {
    injectLeaveApprovalActivity(activity);
  }

  public static final class Builder {
    private LeaveApprovalModule leaveApprovalModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so a builder missing both reports
     * "com.torremex.b.app.modules.employee.module.LeaveApprovalModule must be set". Each call
     * gives a fresh component.
     */
    public LeaveApprovalComponent build() {
      if (leaveApprovalModule == null) {
        throw new IllegalStateException(
            LeaveApprovalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeaveApprovalComponent(this);
    }

    public Builder leaveApprovalModule(LeaveApprovalModule leaveApprovalModule) {
      // Null fails fast with NullPointerException.
      this.leaveApprovalModule = Preconditions.checkNotNull(leaveApprovalModule);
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
      // A null from the AppComponent raises NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
