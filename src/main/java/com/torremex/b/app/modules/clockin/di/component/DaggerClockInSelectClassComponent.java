/*
 * Implements ClockInSelectClassComponent by chaining providers from the AppComponent's repository
 * manager through ClockInSelectClassModel, then through the ClockInSelectClassModule bindings for
 * the contract Model and View, up to ClockInSelectClassPresenter. The Builder needs both the
 * module and the AppComponent before build. inject then sets the fragment's mPresenter via
 * BaseFragment_MembersInjector. DoubleCheck wrapping means each component instance creates the
 * model, view and presenter at most once, so injecting twice with one component reuses the same
 * presenter.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.app.modules.clockin.contract.ClockInClassContract;
import com.torremex.b.app.modules.clockin.di.ClockInSelectClassFactory;
import com.torremex.b.app.modules.clockin.di.ClockInSelectClassModule;
import com.torremex.b.app.modules.clockin.di.ClockInSelectClassViewFactory;
import com.torremex.app.modules.clockin.model.ClockInSelectClassModel;
import com.torremex.app.modules.clockin.model.ClockInSelectClassModel_Factory;
import com.torremex.app.modules.clockin.presenter.ClockInSelectClassPresenter;
import com.torremex.app.modules.clockin.presenter.ClockInSelectClassPresenter_Factory;
import com.torremex.b.app.modules.clockin.ui.fragment.ClockInSelectClassFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerClockInSelectClassComponent implements ClockInSelectClassComponent {
  /**
   * Cached model, created from the repository manager on first request.
   */
  private Provider<ClockInSelectClassModel> selectClassModelProvider;

  /**
   * The contract-typed model, as bound by the fragment module.
   */
  private Provider<ClockInClassContract.Model> modelProvider;

  /**
   * View supplied by the fragment module.
   */
  private Provider<ClockInClassContract.View> viewProvider;

  private Provider<ClockInSelectClassPresenter> selectClassPresenterProvider;

  private DaggerClockInSelectClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Creation order mirrors the dependencies, because every factory takes the providers made
    // before it; nothing is instantiated until the first get.
    this.selectClassModelProvider =
        DoubleCheck.provider(
            ClockInSelectClassModel_Factory.create(
                new com_torremex_core_di_component_AppComponent_repositoryManager(
                    builder.appComponent)));

    // The module sits between the concrete model and the contract type the presenter receives.
    this.modelProvider =
        DoubleCheck.provider(
            ClockInSelectClassFactory.create(
                builder.fragmentModule, selectClassModelProvider));

    this.viewProvider =
        DoubleCheck.provider(
            ClockInSelectClassViewFactory.create(builder.fragmentModule));

    this.selectClassPresenterProvider =
        DoubleCheck.provider(
            ClockInSelectClassPresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(ClockInSelectClassFragment fragment) {
    injectClockInSelectClassFragment(fragment);
  }

  private ClockInSelectClassFragment injectClockInSelectClassFragment(
      ClockInSelectClassFragment instance) {
    // The first get here builds the whole chain; a second inject through this component returns
    // the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, selectClassPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ClockInSelectClassModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public ClockInSelectClassComponent build() {
      // Module before AppComponent: when both are missing, the exception names
      // ClockInSelectClassModule.
      if (fragmentModule == null) {
        throw new IllegalStateException(
            ClockInSelectClassModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClockInSelectClassComponent(this);
    }

    public Builder clockInSelectClassModule(ClockInSelectClassModule fragmentModule) {
      // Null is rejected immediately with a NullPointerException, so build only has to check for
      // unset fields.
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
