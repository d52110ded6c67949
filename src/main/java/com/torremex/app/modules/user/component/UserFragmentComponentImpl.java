/*
 * Provides UserFragment with a UserPresenter through BaseFragment_MembersInjector. The repository
 * manager from the app component feeds a cached UserModel. The module then makes the Model and
 * View dependencies, and the presenter factory combines them into one cached presenter. The
 * builder must have the module and the app component before build.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.di.module.UserModule;
import com.torremex.b.app.modules.user.di.module.UserModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.UserModule_ProvideViewFactory;
import com.torremex.app.modules.user.model.UserModel;
import com.torremex.app.modules.user.model.UserModelFactory;
import com.torremex.app.modules.user.presenter.UserPresenter;
import com.torremex.app.modules.user.presenter.UserPresenterFactory;
import com.torremex.b.app.modules.user.ui.fragment.UserFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserFragmentComponentImpl implements UserFragmentComponent {
  private UserFragmentRepositoryProvider repositoryManagerProvider;

  private Provider<UserModel> userModelProvider;

  /**
   * Kept as the bare factory type instead of a Provider wrapped in DoubleCheck, so this component
   * adds no caching for what it returns.
   */
  private UserModule_ProvideModelFactory userFragmentViewFactory;

  /**
   * Also stored unwrapped; it needs only the module.
   */
  private UserModule_ProvideViewFactory userFragmentServiceFactory;

  private Provider<UserPresenter> userPresenterProvider;

  private UserFragmentComponentImpl(UserFragmentComponentBuilder builder) {
    initialize(builder);
  }

  public static UserFragmentComponentBuilder builder() {
    return new UserFragmentComponentBuilder();
  }

  /**
   * Order matters because each factory is given fields assigned earlier. Only the model and the
   * presenter are wrapped in DoubleCheck here, so only those two are kept once built by this
   * component.
   */
  private void initialize(final UserFragmentComponentBuilder builder) {

    this.repositoryManagerProvider = new UserFragmentRepositoryProvider(builder.appComponent);

    this.userModelProvider = DoubleCheck
        .provider(UserModelFactory.create(repositoryManagerProvider));

    this.userFragmentViewFactory =
        UserModule_ProvideModelFactory.create(builder.module, userModelProvider);

    this.userFragmentServiceFactory = UserModule_ProvideViewFactory.create(builder.module);

    this.userPresenterProvider = DoubleCheck
        .provider(UserPresenterFactory.create(userFragmentViewFactory, userFragmentServiceFactory));
  }

  @Override
  public void inject(UserFragment fragment) {
    injectUserFragment(fragment);
  }

  /**
   * Example: a second UserFragment injected through this component gets the presenter created for
   * the first.
   */
  private UserFragment injectUserFragment(UserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private static class UserFragmentRepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    UserFragmentRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the app component becomes a NullPointerException carrying
      // this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class UserFragmentComponentBuilder {
    private UserModule module;

    private AppComponent appComponent;

    private UserFragmentComponentBuilder() {}

    /**
     * Throws IllegalStateException for the first missing dependency, module before app component,
     * naming its class.
     */
    public UserFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserFragmentComponentImpl(this);
    }

    /**
     * Rejects null immediately; the last value set is the one build uses.
     */
    public UserFragmentComponentBuilder userModule(UserModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public UserFragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
