/*
 * Wires the add-preferential screen. The model is built from the application component's
 * repository manager, and the presenter is built from the contract model and the view supplied by
 * PreferentialAddModule. Each provider is wrapped in DoubleCheck, so one component hands out a
 * single instance of each object, and inject stores the presenter into the activity. The builder
 * must receive both the module and the application component before build.
 */
package com.torremex.b.app.modules.preferential.di.component;

import com.torremex.app.modules.preferential.presenter.PreferentialAddPresenter;
import com.torremex.app.modules.preferential.presenter.PreferentialAddPresenterFactory;
import com.torremex.b.app.modules.preferential.contract.PreferentialEditContract;
import com.torremex.b.app.modules.preferential.di.PreferentialAddModule;
import com.torremex.b.app.modules.preferential.di.PreferentialAddModuleProvideModelFactory;
import com.torremex.b.app.modules.preferential.di.PreferentialAddModuleProvideViewFactory;
import com.torremex.b.app.modules.preferential.model.PreferentialAddModel;
import com.torremex.b.app.modules.preferential.model.PreferentialAddModelFactory;
import com.torremex.b.app.modules.preferential.ui.activity.PreferentialAddActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPreferentialAddComponent implements PreferentialAddComponent {
  /**
   * Asks the application component for the repository manager on each get. The DoubleCheck around
   * the model means this happens at most once per component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PreferentialAddModel> modelProvider;

  /**
   * Holds the contract Model, produced by the module's model provision from modelProvider;
   * contractProvider in turn holds the contract View.
   */
  private Provider<PreferentialEditContract.Model> viewProvider;

  private Provider<PreferentialEditContract.View> contractProvider;

  private Provider<PreferentialAddPresenter> presenterProvider;

  private DaggerPreferentialAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider = DoubleCheck.provider(
        PreferentialAddModelFactory.create(repositoryManagerProvider));

    this.viewProvider = DoubleCheck.provider(
        PreferentialAddModuleProvideModelFactory.create(builder.module, modelProvider));

    this.contractProvider =
        DoubleCheck.provider(PreferentialAddModuleProvideViewFactory
            .create(builder.module));

    // The presenter factory takes the model provider first and the view provider second.
    this.presenterProvider = DoubleCheck.provider(
        PreferentialAddPresenterFactory.create(viewProvider, contractProvider));
  }

  @Override
  public void inject(PreferentialAddActivity activity) {
    injectActivity(activity);
  }

  private PreferentialAddActivity injectActivity(PreferentialAddActivity instance) {
    // presenterProvider.get() returns the same presenter on every call for this component, so two
    // activities injected by one component would share it.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PreferentialAddModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PreferentialAddComponent build() {
      // Both checks run at build time, so a missing module or application component fails here
      // rather than at first injection.
      if (module == null) {
        throw new IllegalStateException(PreferentialAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreferentialAddComponent(this);
    }

    public Builder preferentialAddModule(PreferentialAddModule module) {
      // A null argument is rejected immediately by checkNotNull.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws if the application component returns a null repository manager, since the binding
      // is not marked nullable.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
