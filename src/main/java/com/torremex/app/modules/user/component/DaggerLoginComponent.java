/*
 * Assembles the login activity's presenter from a LoginModel over the app component's repository
 * manager. The module adapts that model to AppVersionContract.Model and provides the matching
 * View, and LoginUserPresenterFactory takes both. Build demands the module and the app component.
 * The graph is made only when inject first asks for the presenter.
 */
package com.torremex.app.modules.user.component;

import com.torremex.app.modules.user.model.LoginModel;
import com.torremex.app.modules.user.model.LoginModelFactory;
import com.torremex.app.modules.user.presenter.LoginUserPresenter;
import com.torremex.app.modules.user.presenter.LoginUserPresenterFactory;
import com.torremex.b.app.modules.user.contract.AppVersionContract;
import com.torremex.b.app.modules.user.di.module.LoginModule;
import com.torremex.b.app.modules.user.di.module.LoginModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.LoginModule_ProvideViewFactory;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires LoginActivity to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * DoubleCheck ensures one LoginUserPresenter per component, shared by every inject call.
   */
  private Provider<LoginUserPresenter> loginUserPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Calls builder.appComponent.repositoryManager() each time it runs. A null result throws
    // NullPointerException with the message below.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        builder.appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method");
    Provider<LoginModel> loginModelProvider =
        DoubleCheck.provider(LoginModelFactory.create(repositoryManagerProvider));
    // The login screen is wired to AppVersionContract types. The module adapts the cached
    // LoginModel to that Model interface.
    Provider<AppVersionContract.Model> modelProvider = DoubleCheck.provider(
        LoginModule_ProvideModelFactory.create(builder.loginModule, loginModelProvider));
    Provider<AppVersionContract.View> viewProvider =
        DoubleCheck.provider(LoginModule_ProvideViewFactory.create(builder.loginModule));
    this.loginUserPresenterProvider =
        DoubleCheck.provider(LoginUserPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    // This get() triggers creation of the whole chain on first use, and the presenter is stored in
    // the activity.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, loginUserPresenterProvider.get());
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginComponent build() {
      // A missing module or app component throws IllegalStateException here, before any provider
      // is wired.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * A null module throws NullPointerException at once, so build's check covers only the case
     * where this was never called.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
