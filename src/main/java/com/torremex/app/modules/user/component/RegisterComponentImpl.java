/*
 * Supplies RegisterActivity with a RegisterPresenter, building it once per component from a chain
 * of providers. The app component's repository manager feeds a cached RegisterModel. The module
 * turns that into the contract Model and separately gives the contract View, and the presenter
 * factory takes both. The builder must receive the module and the app component, and the whole
 * chain stays unbuilt until inject runs.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.contract.RegisterContract;
import com.torremex.b.app.modules.user.di.module.RegisterModule;
import com.torremex.b.app.modules.user.di.module.RegisterModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.RegisterModule_ProvideViewFactory;
import com.torremex.app.modules.user.model.RegisterModel;
import com.torremex.app.modules.user.model.RegisterModelFactory;
import com.torremex.app.modules.user.presenter.RegisterPresenter;
import com.torremex.app.modules.user.presenter.RegisterPresenterFactory;
import com.torremex.b.app.modules.user.ui.activity.RegisterActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterComponentImpl implements RegisterComponent {
  private RegisterRepositoryProvider repositoryManagerProvider;

  private Provider<RegisterModel> registerModelProvider;

  /**
   * Holds the contract Model returned by the module for the cached RegisterModel.
   */
  private Provider<RegisterContract.Model> registerViewProvider;

  private Provider<RegisterContract.View> registerServiceProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private RegisterComponentImpl(RegisterComponentBuilder builder) {
    initialize(builder);
  }

  public static RegisterComponentBuilder builder() {
    return new RegisterComponentBuilder();
  }

  /**
   * Assigned in dependency order, the repository provider first and the presenter last. Each
   * factory receives providers rather than values, so nothing is built here; values appear only
   * when inject calls get.
   */
  private void initialize(final RegisterComponentBuilder builder) {

    this.repositoryManagerProvider = new RegisterRepositoryProvider(builder.appComponent);

    this.registerModelProvider = DoubleCheck
        .provider(RegisterModelFactory.create(repositoryManagerProvider));

    this.registerViewProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideModelFactory.create(builder.module, registerModelProvider));

    // Depends only on the module, so its position just needs to come before the presenter line.
    this.registerServiceProvider = DoubleCheck
        .provider(RegisterModule_ProvideViewFactory.create(builder.module));

    this.registerPresenterProvider = DoubleCheck
        .provider(RegisterPresenterFactory.create(registerViewProvider, registerServiceProvider));
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  /**
   * Example: injecting two RegisterActivity instances through one component calls get twice, but
   * DoubleCheck returns the same presenter both times.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  private static class RegisterRepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RegisterRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Unlike the providers it feeds, this one is not wrapped in DoubleCheck, so every get reads
      // the app component again; a null result throws NullPointerException.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class RegisterComponentBuilder {
    private RegisterModule module;

    private AppComponent appComponent;

    private RegisterComponentBuilder() {}

    /**
     * Both checks run before construction, so a component never exists with a null module or app
     * component.
     */
    public RegisterComponent build() {
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponentImpl(this);
    }

    public RegisterComponentBuilder registerModule(RegisterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public RegisterComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
