/*
 * Wires the function-switch activity to a presenter built on GlobalConfigContract. The app
 * component's repository manager creates a FunctionSwitchModel, which the module adapts to the
 * contract's Model next to the View it provides. The Builder's public initialize takes the module
 * and is a different method from the component's private initialize, which only links the
 * providers. Build needs both the module and the app component, and the graph is created on the
 * first inject call.
 */
package com.torremex.app.modules.user.component;

import com.torremex.app.modules.user.model.FunctionSwitchModel;
import com.torremex.app.modules.user.model.FunctionSwitchModelFactory;
import com.torremex.app.modules.user.presenter.FunctionSwitchPresenter;
import com.torremex.app.modules.user.presenter.FunctionSwitchPresenterFactory;
import com.torremex.b.app.modules.user.contract.GlobalConfigContract;
import com.torremex.b.app.modules.user.di.module.FunctionSwitchModule;
import com.torremex.b.app.modules.user.di.module.FunctionSwitchModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.FunctionSwitchModule_ProvideViewFactory;
import com.torremex.b.app.modules.user.ui.activity.FunctionSwitchActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires FunctionSwitchActivity to its presenter; the module is given through initialize, as the screen calls it.
 */
public final class DaggerFunctionSwitchComponent implements FunctionSwitchComponent {
  /**
   * Held in DoubleCheck, so the presenter is made once per component and reused on every inject.
   */
  private Provider<FunctionSwitchPresenter> presenterProvider;

  private DaggerFunctionSwitchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not cached and reads builder.appComponent whenever it is called. A null manager stops with a
    // NullPointerException and the message below.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        builder.appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method");
    Provider<FunctionSwitchModel> modelProvider =
        DoubleCheck.provider(FunctionSwitchModelFactory.create(repositoryManagerProvider));
    // The contract here is GlobalConfigContract, so the presenter receives a
    // GlobalConfigContract.Model backed by the single cached FunctionSwitchModel.
    Provider<GlobalConfigContract.Model> contractModelProvider =
        DoubleCheck.provider(FunctionSwitchModule_ProvideModelFactory.create(builder.functionSwitchModule, modelProvider));
    Provider<GlobalConfigContract.View> viewProvider =
        DoubleCheck.provider(FunctionSwitchModule_ProvideViewFactory.create(builder.functionSwitchModule));
    this.presenterProvider =
        DoubleCheck.provider(FunctionSwitchPresenterFactory.create(contractModelProvider, viewProvider));
  }

  @Override
  public void inject(FunctionSwitchActivity activity) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private FunctionSwitchModule functionSwitchModule;

    private AppComponent appComponent;

    private Builder() {}

    public FunctionSwitchComponent build() {
      // Throws IllegalStateException when the module was not given through initialize, and then
      // checks the app component the same way.
      if (functionSwitchModule == null) {
        throw new IllegalStateException(FunctionSwitchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunctionSwitchComponent(this);
    }

    /**
     * Same role as the other builders' module setters: it stores the module, throws on null, and
     * returns the builder for chaining.
     */
    public Builder initialize(FunctionSwitchModule functionSwitchModule) {
      this.functionSwitchModule = Preconditions.checkNotNull(functionSwitchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
