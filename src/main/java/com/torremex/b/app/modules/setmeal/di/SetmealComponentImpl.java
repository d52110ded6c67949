/*
 * Builds the dependency graph for the setmeal list activity. The AppComponent's repository manager
 * feeds SetmealModel, and SetmealModule exposes that model as SetmealContract.SetmealModel2 and
 * also provides the view. SetmealPresenter receives both. Each provider is wrapped in DoubleCheck,
 * so every object is made once per component on first use. inject only fills the activity's
 * mPresenter field.
 */
package com.torremex.b.app.modules.setmeal.di;

import com.torremex.b.app.modules.setmeal.contract.SetmealContract;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealModule;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealModuleModelFactory;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealModuleViewFactory;
import com.torremex.b.app.modules.setmeal.model.SetmealModel;
import com.torremex.b.app.modules.setmeal.model.SetmealModelFactory;
import com.torremex.b.app.modules.setmeal.presenter.SetmealPresenter;
import com.torremex.b.app.modules.setmeal.presenter.SetmealPresenterFactory;
import com.torremex.b.app.modules.setmeal.ui.activity.SetmealActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetmealComponentImpl implements SetmealComponent {
  private Provider<SetmealModel> setmealModelProvider;

  private Provider<SetmealContract.SetmealModel2> modelProvider;

  private Provider<SetmealContract.SetmealView> viewProvider;

  private Provider<SetmealPresenter> presenterProvider;

  private SetmealComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Each assignment uses providers set on earlier lines, so they must stay in this order or a
   * factory would receive a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.setmealModelProvider =
        DoubleCheck.provider(SetmealModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(SetmealModuleModelFactory.create(builder.setmealModule, setmealModelProvider));
    this.viewProvider =
        DoubleCheck.provider(SetmealModuleViewFactory.create(builder.setmealModule));
    this.presenterProvider =
        DoubleCheck.provider(SetmealPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(SetmealActivity activity) {
    injectActivity(activity);
  }

  private SetmealActivity injectActivity(SetmealActivity instance) {
    // get on the DoubleCheck provider returns the same presenter on every inject call to this
    // component.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SetmealModule setmealModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming whichever of the two required inputs was
     * never set; the module is checked before the AppComponent.
     */
    public SetmealComponent build() {
      if (setmealModule == null) {
        throw new IllegalStateException(SetmealModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SetmealComponentImpl(this);
    }

    /**
     * checkNotNull rejects null here, so build's null check only catches a setter that was never
     * called.
     */
    public Builder setmealModule(SetmealModule setmealModule) {
      this.setmealModule = Preconditions.checkNotNull(setmealModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the AppComponent call in a Provider so that SetmealModelFactory can fetch the repository
   * manager on demand. It is not scoped, so each get repeats the call.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with this message instead of reaching
      // SetmealModel.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
