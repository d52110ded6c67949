/*
 * Wires the main page's objects and injects them into MainActivity. The builder collects a
 * MainModule and an AppComponent, and the constructor runs initialize, which chains providers:
 * repository manager to MainModel to contract model, then view and model to MainPresenter. Every
 * provider except the repository one is wrapped in DoubleCheck, so each object is created once, on
 * first use, and reused for this component's lifetime. inject then hands the single presenter to
 * the activity.
 */
package com.torremex.b.app.modules.welcome.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.torremex.b.app.modules.welcome.contract.MainContract;
import com.torremex.b.app.modules.welcome.di.module.MainModule;
import com.torremex.b.app.modules.welcome.di.module.ProvideMainModelFactory;
import com.torremex.b.app.modules.welcome.di.module.ProvideMainViewFactory;
import com.torremex.b.app.modules.welcome.model.MainModel;
import com.torremex.b.app.modules.welcome.model.MainModelFactory;
import com.torremex.b.app.modules.welcome.presenter.MainPresenter;
import com.torremex.b.app.modules.welcome.presenter.MainPresenterFactory;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  /**
   * Despite its name this holds the adapter around AppComponent, not the AppComponent itself;
   * MainModelFactory reads the repository manager through it.
   */
  private RepositoryManagerProvider appComponent;
  private Provider<MainContract.MainContractView> mainContractViewProvider;
  private Provider<MainModel> mainModelProvider;
  private Provider<MainContract.MainContractModel> mainContractModelProvider;
  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(DaggerMainComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMainComponentBuilder builder() {
    return new DaggerMainComponentBuilder();
  }

  /**
   * The order matters: each provider is passed into the next one's factory, so mainModelProvider
   * must exist before mainContractModelProvider, and both model and view providers before the
   * presenter provider.
   */
  private void initialize(final DaggerMainComponentBuilder builder) {
    this.appComponent = new RepositoryManagerProvider(builder.appComponent);
    this.mainModelProvider = DoubleCheck.provider(MainModelFactory.create(appComponent));
    this.mainContractModelProvider =
        DoubleCheck.provider(
            ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));
    this.mainContractViewProvider =
        DoubleCheck.provider(ProvideMainViewFactory.create(builder.mainModule));
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(mainContractModelProvider, mainContractViewProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * The first call creates the presenter, and with it the model and view; a second inject into
   * another activity would receive that same presenter instance.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Asks AppComponent for its repository manager on every get; a null result raises
   * NullPointerException with the message below instead of reaching MainModel.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class DaggerMainComponentBuilder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private DaggerMainComponentBuilder() {}

    /**
     * Both parts are required: for example builder().appComponent(c).build() without mainModule
     * throws IllegalStateException naming MainModule.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public DaggerMainComponentBuilder mainModule(MainModule mainModule) {
      // Passing null here throws NullPointerException at once, so build only has to check for
      // setters that were never called.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public DaggerMainComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
