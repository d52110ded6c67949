/*
 * Implements ClockInTodayComponent: the AppComponent's repository manager builds
 * ClockInTodayModel, ClockInTodayModule exposes it as the contract Model and supplies the View,
 * and both feed ClockInTodayPresenter. Unlike the other clock-in components, the module also
 * supplies an RxPermissions instance, injected separately into the activity. The Builder needs the
 * module and the AppComponent before build. Each provider is wrapped in DoubleCheck, so one
 * component instance creates each object at most once.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.app.modules.clockin.contract.ClockInTodayContract;
import com.torremex.b.app.modules.clockin.di.ClockInTodayFactory;
import com.torremex.b.app.modules.clockin.di.ClockInTodayModule;
import com.torremex.b.app.modules.clockin.di.ClockInTodayViewFactory;
import com.torremex.b.app.modules.clockin.di.RxPermissionsFactory;
import com.torremex.app.modules.clockin.model.ClockInTodayModel;
import com.torremex.app.modules.clockin.model.ClockInTodayModel_Factory;
import com.torremex.app.modules.clockin.presenter.ClockInTodayPresenter;
import com.torremex.app.modules.clockin.presenter.ClockInTodayPresenter_Factory;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInTodayActivity;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInTodayActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerClockInTodayComponent implements ClockInTodayComponent {
  /**
   * Cached model, created from the repository manager on first request.
   */
  private Provider<ClockInTodayModel> todayModelProvider;

  /**
   * The contract-typed model, as bound by the activity module.
   */
  private Provider<ClockInTodayContract.Model> modelProvider;

  /**
   * View supplied by the activity module.
   */
  private Provider<ClockInTodayContract.View> viewProvider;

  private Provider<ClockInTodayPresenter> todayPresenterProvider;

  /**
   * Depends only on the module, not on the presenter chain.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerClockInTodayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each factory takes the provider made before it, so this order matches the dependencies;
    // nothing is instantiated until a get.
    this.todayModelProvider =
        DoubleCheck.provider(
            ClockInTodayModel_Factory.create(
                new com_torremex_core_di_component_AppComponent_repositoryManager(
                    builder.appComponent)));

    // The module maps the concrete today model to the contract type the presenter receives.
    this.modelProvider =
        DoubleCheck.provider(
            ClockInTodayFactory.create(builder.activityModule, todayModelProvider));

    this.viewProvider =
        DoubleCheck.provider(ClockInTodayViewFactory.create(builder.activityModule));

    this.todayPresenterProvider =
        DoubleCheck.provider(
            ClockInTodayPresenter_Factory.create(modelProvider, viewProvider));

    // Created last but independent of the chain above, so its position does not affect the result.
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(builder.activityModule));
  }

  @Override
  public void inject(ClockInTodayActivity activity) {
    injectClockInTodayActivity(activity);
  }

  private ClockInTodayActivity injectClockInTodayActivity(ClockInTodayActivity instance) {
    // The presenter is set first, then RxPermissions; each get builds its object on first use and
    // caches it.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, todayPresenterProvider.get());
    // Goes through the activity's own members injector, since this field belongs to
    // ClockInTodayActivity rather than its toolbar base.
    ClockInTodayActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private ClockInTodayModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ClockInTodayComponent build() {
      // Module before AppComponent: when both are missing, the exception names ClockInTodayModule.
      if (activityModule == null) {
        throw new IllegalStateException(
            ClockInTodayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClockInTodayComponent(this);
    }

    public Builder clockInTodayModule(ClockInTodayModule activityModule) {
      // Null is rejected immediately with a NullPointerException, so build only checks for unset
      // fields.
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
      // Turns a null repository manager into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
