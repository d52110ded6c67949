/*
 * Builds the history fragment's presenter and hands it over on inject. The app component's
 * repository manager feeds a cached UserHistoryModel, which the module turns into the contract
 * Model. The module also supplies the contract View, and both go into a cached
 * UserHistoryPresenter. Nothing is created until inject first calls get. The builder must be given
 * both the module and the app component before build.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.contract.UserHistoryContract;
import com.torremex.b.app.modules.user.di.module.UserHistoryModule;
import com.torremex.b.app.modules.user.di.module.UserHistoryModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.UserHistoryModule_ProvideViewFactory;
import com.torremex.app.modules.user.model.UserHistoryModel;
import com.torremex.app.modules.user.model.UserHistoryModelFactory;
import com.torremex.app.modules.user.presenter.UserHistoryPresenter;
import com.torremex.app.modules.user.presenter.UserHistoryPresenterFactory;
import com.torremex.b.app.modules.user.ui.fragment.HistoryFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryFragmentComponentImpl implements HistoryFragmentComponent {
  private HistoryFragmentRepositoryProvider repositoryManagerProvider;

  private Provider<UserHistoryModel> userHistoryModelProvider;

  /**
   * Holds the contract Model that the module makes from the cached UserHistoryModel.
   */
  private Provider<UserHistoryContract.Model> historyFragmentViewProvider;

  /**
   * Holds the contract View, which the module supplies without any other dependency.
   */
  private Provider<UserHistoryContract.View> historyFragmentServiceProvider;

  private Provider<UserHistoryPresenter> userHistoryPresenterProvider;

  private HistoryFragmentComponentImpl(HistoryFragmentComponentBuilder builder) {
    initialize(builder);
  }

  public static HistoryFragmentComponentBuilder builder() {
    return new HistoryFragmentComponentBuilder();
  }

  /**
   * Each assignment uses providers assigned before it, so this order must be kept; moving a line
   * up would hand a still-null field to a factory. DoubleCheck makes each wrapped provider build
   * its value once and return that same instance afterwards.
   */
  private void initialize(final HistoryFragmentComponentBuilder builder) {

    this.repositoryManagerProvider = new HistoryFragmentRepositoryProvider(builder.appComponent);

    this.userHistoryModelProvider = DoubleCheck
        .provider(UserHistoryModelFactory.create(repositoryManagerProvider));

    this.historyFragmentViewProvider =
        DoubleCheck.provider(UserHistoryModule_ProvideModelFactory.create(builder.module,
            userHistoryModelProvider));

    this.historyFragmentServiceProvider = DoubleCheck
        .provider(UserHistoryModule_ProvideViewFactory.create(builder.module));

    this.userHistoryPresenterProvider = DoubleCheck
        .provider(UserHistoryPresenterFactory
            .create(historyFragmentViewProvider, historyFragmentServiceProvider));
  }

  @Override
  public void inject(HistoryFragment fragment) {
    injectHistoryFragment(fragment);
  }

  /**
   * Reads the cached presenter provider, so a second fragment injected through the same component
   * gets the same presenter instance as the first.
   */
  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userHistoryPresenterProvider.get());
    return instance;
  }

  private static class HistoryFragmentRepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    HistoryFragmentRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager makes checkNotNull throw a NullPointerException with this
      // message instead of passing null into the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class HistoryFragmentComponentBuilder {
    private UserHistoryModule module;

    private AppComponent appComponent;

    private HistoryFragmentComponentBuilder() {}

    /**
     * Checks the module first, then the app component, and throws IllegalStateException naming
     * whichever class is missing. Each successful call makes a new component with its own empty
     * caches.
     */
    public HistoryFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(UserHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HistoryFragmentComponentImpl(this);
    }

    /**
     * Rejects null at once with a NullPointerException; a second call replaces the earlier module.
     */
    public HistoryFragmentComponentBuilder setModule(UserHistoryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public HistoryFragmentComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
