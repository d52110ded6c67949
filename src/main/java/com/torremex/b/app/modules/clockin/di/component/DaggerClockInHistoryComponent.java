/*
 * Implements ClockInActivityComponent through a chain of providers: the AppComponent's repository
 * manager feeds ClockInHistoryModel, ClockInHistoryModule exposes that model as the contract Model
 * and also supplies the View, and both feed ClockInHistoryPresenter. The Builder must receive the
 * module and the AppComponent before build. initialize then creates the providers in dependency
 * order, and each inject call sets the activity's mPresenter through
 * BaseToolbarActivity_MembersInjector. Because every provider is wrapped in DoubleCheck, one
 * component instance hands out a single presenter, shared by every activity it injects.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.app.modules.clockin.contract.ClockInHistoryContract;
import com.torremex.b.app.modules.clockin.di.ClockInHistoryFactory;
import com.torremex.b.app.modules.clockin.di.ClockInHistoryModule;
import com.torremex.b.app.modules.clockin.di.ClockInHistoryViewFactory;
import com.torremex.app.modules.clockin.model.ClockInHistoryModel;
import com.torremex.app.modules.clockin.model.ClockInHistoryModel_Factory;
import com.torremex.app.modules.clockin.presenter.ClockInHistoryPresenter;
import com.torremex.app.modules.clockin.presenter.ClockInHistoryPresenter_Factory;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInHistoryActivity;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInSuccessActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerClockInHistoryComponent implements ClockInActivityComponent {
  /**
   * Built lazily, once per component, on the first presenter request.
   */
  private Provider<ClockInHistoryModel> historyModelProvider;

  /**
   * The module decides how the concrete model is exposed as the contract type.
   */
  private Provider<ClockInHistoryContract.Model> modelProvider;

  /**
   * Comes from the module alone, with no AppComponent dependency.
   */
  private Provider<ClockInHistoryContract.View> viewProvider;

  private Provider<ClockInHistoryPresenter> historyPresenterProvider;

  /**
   * Reached only through Builder.build, after both inputs have been checked.
   */
  private DaggerClockInHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each factory receives the provider created before it, so this order follows the dependency
    // graph; no object is created here, only on the first get.
    this.historyModelProvider =
        DoubleCheck.provider(
            ClockInHistoryModel_Factory.create(
                new com_torremex_core_di_component_AppComponent_repositoryManager(
                    builder.appComponent)));

    this.modelProvider =
        DoubleCheck.provider(
            ClockInHistoryFactory.create(builder.activityModule, historyModelProvider));

    this.viewProvider =
        DoubleCheck.provider(ClockInHistoryViewFactory.create(builder.activityModule));

    this.historyPresenterProvider =
        DoubleCheck.provider(
            ClockInHistoryPresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(ClockInHistoryActivity activity) {
    injectClockInHistoryActivity(activity);
  }

  @Override
  public void inject(ClockInSuccessActivity activity) {
    injectClockInSuccessActivity(activity);
  }

  private ClockInHistoryActivity injectClockInHistoryActivity(
      ClockInHistoryActivity instance) {
    // The first get builds the chain: repository manager, model, contract model and view, then the
    // presenter; later calls return that same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, historyPresenterProvider.get());
    return instance;
  }

  private ClockInSuccessActivity injectClockInSuccessActivity(
      ClockInSuccessActivity instance) {
    // Receives the same ClockInHistoryPresenter instance as the history activity when both are
    // injected by one component.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, historyPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ClockInHistoryModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the exception names
     * ClockInHistoryModule.
     */
    public ClockInActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ClockInHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClockInHistoryComponent(this);
    }

    public Builder clockInHistoryModule(ClockInHistoryModule activityModule) {
      // Preconditions.checkNotNull throws a NullPointerException here, so a null is rejected at
      // this call rather than at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Provider that reads repositoryManager from the AppComponent on each get.
   */
  private static class com_torremex_core_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_torremex_core_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of
      // being passed on to the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
