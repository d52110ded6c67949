/*
 * Implements ClockInSelectQueryComponent with the same chain pattern: the AppComponent's
 * repository manager builds ClockInSelectQueryModel, ClockInSelectQueryModule exposes it as the
 * ClockInQueryContract Model and supplies the View, and ClockInSelectQueryPresenter is built from
 * those two. The Builder requires the module and the AppComponent before build. inject sets the
 * fragment's mPresenter via BaseFragment_MembersInjector. Every provider is wrapped in
 * DoubleCheck, so within one component each object is created once and then reused.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.app.modules.clockin.contract.ClockInQueryContract;
import com.torremex.b.app.modules.clockin.di.ClockInSelectQueryFactory;
import com.torremex.b.app.modules.clockin.di.ClockInSelectQueryModule;
import com.torremex.b.app.modules.clockin.di.ClockInSelectQueryViewFactory;
import com.torremex.app.modules.clockin.model.ClockInSelectQueryModel;
import com.torremex.app.modules.clockin.model.ClockInSelectQueryModel_Factory;
import com.torremex.app.modules.clockin.presenter.ClockInSelectQueryPresenter;
import com.torremex.app.modules.clockin.presenter.ClockInSelectQueryPresenter_Factory;
import com.torremex.b.app.modules.clockin.ui.fragment.ClockInSelectQueryFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerClockInSelectQueryComponent implements ClockInSelectQueryComponent {
  /**
   * Cached model, created from the repository manager on first request.
   */
  private Provider<ClockInSelectQueryModel> selectQueryModelProvider;

  /**
   * The contract-typed model, as bound by the fragment module.
   */
  private Provider<ClockInQueryContract.Model> modelProvider;

  /**
   * View supplied by the fragment module.
   */
  private Provider<ClockInQueryContract.View> viewProvider;

  private Provider<ClockInSelectQueryPresenter> selectQueryPresenterProvider;

  private DaggerClockInSelectQueryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created in dependency order because each factory takes earlier ones; objects
    // appear only on the first get.
    this.selectQueryModelProvider =
        DoubleCheck.provider(
            ClockInSelectQueryModel_Factory.create(
                new com_torremex_core_di_component_AppComponent_repositoryManager(
                    builder.appComponent)));

    // The module maps the concrete query model to the contract type the presenter receives.
    this.modelProvider =
        DoubleCheck.provider(
            ClockInSelectQueryFactory.create(
                builder.fragmentModule, selectQueryModelProvider));

    this.viewProvider =
        DoubleCheck.provider(
            ClockInSelectQueryViewFactory.create(builder.fragmentModule));

    this.selectQueryPresenterProvider =
        DoubleCheck.provider(
            ClockInSelectQueryPresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(ClockInSelectQueryFragment fragment) {
    injectClockInSelectQueryFragment(fragment);
  }

  private ClockInSelectQueryFragment injectClockInSelectQueryFragment(
      ClockInSelectQueryFragment instance) {
    // The first get creates the repository-backed model, the view and the presenter; later
    // injections through this component reuse them.
    BaseFragment_MembersInjector.injectMPresenter(instance, selectQueryPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ClockInSelectQueryModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public ClockInSelectQueryComponent build() {
      // Module before AppComponent: when both are missing, the exception names
      // ClockInSelectQueryModule.
      if (fragmentModule == null) {
        throw new IllegalStateException(
            ClockInSelectQueryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClockInSelectQueryComponent(this);
    }

    /**
     * This setter is named fragmentModule rather than after the module class; a null argument
     * throws a NullPointerException at once.
     */
    public Builder fragmentModule(ClockInSelectQueryModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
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
