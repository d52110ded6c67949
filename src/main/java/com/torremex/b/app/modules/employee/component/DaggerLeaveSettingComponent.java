/*
 * Wires the leave-settings screen from a LeaveSettingModule and an AppComponent given to the
 * builder. The app's repository manager flows into the model and from there into the module's
 * contract binding. The module's view binding joins it in building the presenter. Apart from the
 * repository lookup, every provider is DoubleCheck-cached, so each object is made lazily on first
 * get() and kept per component. inject, after build(), sets the activity's presenter.
 */
package com.torremex.b.app.modules.employee.component;

import com.torremex.app.modules.employee.model.LeaveSettingModel;
import com.torremex.app.modules.employee.model.LeaveSettingModelFactory;
import com.torremex.b.app.modules.employee.contract.LeaveSettingContract;
import com.torremex.b.app.modules.employee.module.LeaveSettingModule;
import com.torremex.b.app.modules.employee.module.LeaveSettingModule_ProvideContractFactory;
import com.torremex.b.app.modules.employee.module.LeaveSettingModule_ProvideViewFactory;
import com.torremex.b.app.modules.employee.presenter.LeaveSettingPresenter;
import com.torremex.b.app.modules.employee.presenter.LeaveSettingPresenterFactory;
import com.torremex.b.app.modules.employee.ui.activity.LeaveSettingActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLeaveSettingComponent implements LeaveSettingComponent {
  /**
   * Every get() delegates to the AppComponent without caching.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LeaveSettingModel> leaveSettingModelProvider;

  private Provider<LeaveSettingContract.Model> provideContractProvider;

  private Provider<LeaveSettingContract.View> provideViewProvider;

  private Provider<LeaveSettingPresenter> leaveSettingPresenterProvider;

  private DaggerLeaveSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads only fields set above it: model before contract, and contract and view
   * before presenter. Reordering would pass a null provider into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.leaveSettingModelProvider =
        DoubleCheck.provider(LeaveSettingModelFactory.create(repositoryManagerProvider));

    this.provideContractProvider =
        DoubleCheck.provider(
            LeaveSettingModule_ProvideContractFactory.create(
                builder.leaveSettingModule, leaveSettingModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(
            LeaveSettingModule_ProvideViewFactory.create(builder.leaveSettingModule));

    this.leaveSettingPresenterProvider =
        DoubleCheck.provider(
            LeaveSettingPresenterFactory.create(provideContractProvider, provideViewProvider));
  }

  private LeaveSettingActivity injectLeaveSettingActivity(LeaveSettingActivity instance) {
    // The presenter is created on the first injection and reused afterwards by this component.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, leaveSettingPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LeaveSettingActivity activity) {
    injectLeaveSettingActivity(activity);
  }

  public static final class Builder {
    private LeaveSettingModule leaveSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first unset input, checking the module before the
     * AppComponent; success yields an independent component.
     */
    public LeaveSettingComponent build() {
      if (leaveSettingModule == null) {
        throw new IllegalStateException(
            LeaveSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeaveSettingComponent(this);
    }

    public Builder leaveSettingModule(LeaveSettingModule leaveSettingModule) {
      // Null is rejected at once with NullPointerException.
      this.leaveSettingModule = Preconditions.checkNotNull(leaveSettingModule);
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
      // Raises NullPointerException with this message if the AppComponent supplies a null
      // repository manager.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
