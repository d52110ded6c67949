/*
 * Assembles the history-type presenter for UserHistoryActivity. The app component's repository
 * manager feeds a cached UserHistoryTypeModel, which the module turns into the
 * UserHistoryTypeContract Model, alongside the module's contract View. The presenter factory takes
 * both, and DoubleCheck stores its result. Build returns the component as a
 * UserHistoryActivityInjector, and only after both the module and the app component have been set.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.contract.UserHistoryTypeContract;
import com.torremex.b.app.modules.user.di.module.UserHistoryTypeModule;
import com.torremex.b.app.modules.user.di.module.UserHistoryTypeModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.UserHistoryTypeModule_ProvideViewFactory;
import com.torremex.app.modules.user.model.UserHistoryTypeModel;
import com.torremex.app.modules.user.model.UserHistoryTypeModelFactory;
import com.torremex.app.modules.user.presenter.UserHistoryTypePresenter;
import com.torremex.app.modules.user.presenter.UserHistoryTypePresenterFactory;
import com.torremex.b.app.modules.user.ui.activity.UserHistoryActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserHistoryComponentImpl implements UserHistoryActivityInjector {
  private UserHistoryRepositoryProvider repositoryManagerProvider;

  /**
   * Built from the repository manager at most once for this component because of DoubleCheck.
   */
  private Provider<UserHistoryTypeModel> userHistoryTypeModelProvider;

  /**
   * Holds the contract Model the module derives from the cached type model.
   */
  private Provider<UserHistoryTypeContract.Model> userHistoryViewProvider;

  private Provider<UserHistoryTypeContract.View> userHistoryServiceProvider;

  private Provider<UserHistoryTypePresenter> userHistoryTypePresenterProvider;

  private UserHistoryComponentImpl(UserHistoryComponentBuilder builder) {
    initialize(builder);
  }

  public static UserHistoryComponentBuilder builder() {
    return new UserHistoryComponentBuilder();
  }

  /**
   * Providers are assigned so that each one is built only from fields already set above; the
   * presenter, which needs two of them, comes last.
   */
  private void initialize(final UserHistoryComponentBuilder builder) {

    this.repositoryManagerProvider = new UserHistoryRepositoryProvider(builder.appComponent);

    this.userHistoryTypeModelProvider = DoubleCheck
        .provider(UserHistoryTypeModelFactory.create(repositoryManagerProvider));

    this.userHistoryViewProvider =
        DoubleCheck.provider(UserHistoryTypeModule_ProvideModelFactory.create(builder.module,
            userHistoryTypeModelProvider));

    // Needs only the module, not the model chain.
    this.userHistoryServiceProvider = DoubleCheck
        .provider(UserHistoryTypeModule_ProvideViewFactory.create(builder.module));

    this.userHistoryTypePresenterProvider = DoubleCheck
        .provider(UserHistoryTypePresenterFactory
            .create(userHistoryViewProvider, userHistoryServiceProvider));
  }

  @Override
  public void inject(UserHistoryActivity activity) {
    injectUserHistoryActivity(activity);
  }

  /**
   * The presenter comes from the cached provider, so repeated injections through one component
   * hand out one presenter instance.
   */
  private UserHistoryActivity injectUserHistoryActivity(UserHistoryActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance,
        userHistoryTypePresenterProvider.get());
    return instance;
  }

  private static class UserHistoryRepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    UserHistoryRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each get asks the app component afresh; a null repository manager throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class UserHistoryComponentBuilder {
    private UserHistoryTypeModule module;

    private AppComponent appComponent;

    private UserHistoryComponentBuilder() {}

    /**
     * The module is checked before the app component; a missing one throws IllegalStateException
     * whose message is that class's canonical name followed by must be set.
     */
    public UserHistoryActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(UserHistoryTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserHistoryComponentImpl(this);
    }

    /**
     * Null arguments fail here with NullPointerException rather than at build.
     */
    public UserHistoryComponentBuilder userHistoryTypeModule(UserHistoryTypeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null check as the module setter; a later call overwrites the stored app component.
     */
    public UserHistoryComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
