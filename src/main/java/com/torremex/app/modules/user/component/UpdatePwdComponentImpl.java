/*
 * Serves two password screens, UpdatePwdActivity and UpdateUserPwdActivity, from one provider
 * chain. The app component's repository manager feeds a cached UpdatePwdModel. From it the module
 * produces the ResetpwdContract Model, plus a ResetpwdContract View, and both go into a single
 * cached UpdatePwdPresenter. Either inject method sets that same presenter, and build returns the
 * component as an UpdatePwdActivityInjector only once the module and the app component are set.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.contract.ResetpwdContract;
import com.torremex.b.app.modules.user.di.module.UpdatePwdModule;
import com.torremex.b.app.modules.user.di.module.UpdatePwdModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.UpdatePwdModule_ProvideViewFactory;
import com.torremex.app.modules.user.model.UpdatePwdModel;
import com.torremex.app.modules.user.model.UpdatePwdModelFactory;
import com.torremex.app.modules.user.presenter.UpdatePwdPresenter;
import com.torremex.app.modules.user.presenter.UpdatePwdPresenterFactory;
import com.torremex.b.app.modules.user.ui.activity.UpdatePwdActivity;
import com.torremex.b.app.modules.user.ui.activity.UpdateUserPwdActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UpdatePwdComponentImpl implements UpdatePwdActivityInjector {
  private UpdatePwdRepositoryProvider repositoryManagerProvider;

  private Provider<UpdatePwdModel> updatePwdModelProvider;

  /**
   * Holds the ResetpwdContract Model that the module builds from the cached UpdatePwdModel.
   */
  private Provider<ResetpwdContract.Model> updatePwdViewProvider;

  private Provider<ResetpwdContract.View> updatePwdServiceProvider;

  private Provider<UpdatePwdPresenter> updatePwdPresenterProvider;

  private UpdatePwdComponentImpl(UpdatePwdComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder with both fields unset.
   */
  public static UpdatePwdComponentBuilder builder() {
    return new UpdatePwdComponentBuilder();
  }

  /**
   * Order follows the dependencies: repository, model, contract Model, contract View, presenter.
   * Swapping lines would pass a null field to a factory.
   */
  private void initialize(final UpdatePwdComponentBuilder builder) {

    this.repositoryManagerProvider = new UpdatePwdRepositoryProvider(builder.appComponent);

    this.updatePwdModelProvider = DoubleCheck
        .provider(UpdatePwdModelFactory.create(repositoryManagerProvider));

    this.updatePwdViewProvider =
        DoubleCheck.provider(
            UpdatePwdModule_ProvideModelFactory.create(builder.module, updatePwdModelProvider));

    this.updatePwdServiceProvider = DoubleCheck
        .provider(UpdatePwdModule_ProvideViewFactory.create(builder.module));

    this.updatePwdPresenterProvider = DoubleCheck
        .provider(UpdatePwdPresenterFactory.create(updatePwdViewProvider, updatePwdServiceProvider));
  }

  @Override
  public void inject(UpdatePwdActivity activity) {
    injectUpdatePwdActivity(activity);
  }

  /**
   * Example: if one component injects an UpdatePwdActivity and then an UpdateUserPwdActivity, both
   * receive the identical presenter instance, because both calls read the same DoubleCheck
   * provider.
   */
  @Override
  public void inject(UpdateUserPwdActivity activity) {
    injectUpdateUserPwdActivity(activity);
  }

  private UpdatePwdActivity injectUpdatePwdActivity(UpdatePwdActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, updatePwdPresenterProvider.get());
    return instance;
  }

  /**
   * Mirrors injectUpdatePwdActivity; only the activity type differs.
   */
  private UpdateUserPwdActivity injectUpdateUserPwdActivity(UpdateUserPwdActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, updatePwdPresenterProvider.get());
    return instance;
  }

  private static class UpdatePwdRepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    UpdatePwdRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached; each call asks the app component again, and a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class UpdatePwdComponentBuilder {
    private UpdatePwdModule module;

    private AppComponent appComponent;

    private UpdatePwdComponentBuilder() {}

    /**
     * Returns the interface type the component implements. A missing module or app component
     * throws IllegalStateException, and the module is checked first.
     */
    public UpdatePwdActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(UpdatePwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UpdatePwdComponentImpl(this);
    }

    /**
     * Null-checked immediately; calling it again replaces the stored module.
     */
    public UpdatePwdComponentBuilder updatePwdModule(UpdatePwdModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public UpdatePwdComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
