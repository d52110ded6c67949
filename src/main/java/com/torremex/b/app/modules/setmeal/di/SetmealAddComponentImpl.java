/*
 * Builds the dependency graph for SetmealAddActivity with Dagger's internal providers. The
 * AppComponent supplies the repository manager, which feeds SetmealAddModel. SetmealAddModule
 * exposes that model as the contract model and also provides the contract view, and
 * SetmealAddPresenter takes both. Each provider is wrapped in DoubleCheck, so every object is
 * created on its first get and then reused for the life of the component.
 */
package com.torremex.b.app.modules.setmeal.di;

import com.torremex.b.app.modules.setmeal.contract.SetmealAddContract;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealAddModule;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealAddModuleModelFactory;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealAddModuleViewFactory;
import com.torremex.b.app.modules.setmeal.model.SetmealAddModel;
import com.torremex.b.app.modules.setmeal.model.SetmealAddModelFactory;
import com.torremex.b.app.modules.setmeal.presenter.SetmealAddPresenter;
import com.torremex.b.app.modules.setmeal.presenter.SetmealAddPresenterFactory;
import com.torremex.b.app.modules.setmeal.ui.activity.SetmealAddActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetmealAddComponentImpl implements SetmealAddComponent {
  private Provider<SetmealAddModel> setmealAddModelProvider;

  private Provider<SetmealAddContract.AddModel> addModelProvider;

  private Provider<SetmealAddContract.AddView> addViewProvider;

  private Provider<SetmealAddPresenter> presenterProvider;

  private SetmealAddComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Order matters here: each provider is built from the ones assigned before it, so moving a line
   * above its inputs would hand a null provider to its factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.setmealAddModelProvider =
        DoubleCheck.provider(SetmealAddModelFactory.create(repositoryManagerProvider));
    this.addModelProvider =
        DoubleCheck.provider(SetmealAddModuleModelFactory.create(builder.setmealAddModule, setmealAddModelProvider));
    this.addViewProvider =
        DoubleCheck.provider(SetmealAddModuleViewFactory.create(builder.setmealAddModule));
    this.presenterProvider =
        DoubleCheck.provider(SetmealAddPresenterFactory.create(addModelProvider, addViewProvider));
  }

  @Override
  public void inject(SetmealAddActivity activity) {
    injectActivity(activity);
  }

  private SetmealAddActivity injectActivity(SetmealAddActivity instance) {
    // Because the presenter provider is wrapped in DoubleCheck, repeated inject calls on one
    // component instance hand out the same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SetmealAddModule setmealAddModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are checked here, before any provider is wired, so a missing one fails at once
     * with an IllegalStateException that names the absent type.
     */
    public SetmealAddComponent build() {
      if (setmealAddModule == null) {
        throw new IllegalStateException(SetmealAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SetmealAddComponentImpl(this);
    }

    /**
     * Despite its name, this is the module setter and has nothing to do with the component's
     * private initialize method. A null argument throws at once through checkNotNull.
     */
    public Builder initialize(SetmealAddModule setmealAddModule) {
      this.setmealAddModule = Preconditions.checkNotNull(setmealAddModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider so that the model factory can ask for it
   * lazily. It is not wrapped in DoubleCheck, so every get asks the AppComponent again.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager throws NullPointerException with this message, rather than
      // passing null into SetmealAddModel.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
