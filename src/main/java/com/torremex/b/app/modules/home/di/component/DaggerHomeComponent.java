/*
 * Wires the home screen's object graph. The builder collects a HomeModule and the app-wide
 * AppComponent, and initialize chains providers from the repository manager through HomeModel and
 * the contract Model and View to HomePresenter. inject then hands the presenter to a HomeFragment.
 * Every provider except the repository one is wrapped in DoubleCheck, so one component instance
 * creates its model, view and presenter once and reuses them.
 */
package com.torremex.b.app.modules.home.di.component;

import com.torremex.b.app.modules.home.contract.HomeContract;
import com.torremex.b.app.modules.home.di.module.HomeModule;
import com.torremex.b.app.modules.home.di.module.ProvideModelFactory;
import com.torremex.b.app.modules.home.di.module.ProvideViewFactory;
import com.torremex.b.app.modules.home.model.HomeModel;
import com.torremex.b.app.modules.home.model.HomeModel_Factory;
import com.torremex.b.app.modules.home.presenter.HomePresenter;
import com.torremex.b.app.modules.home.presenter.HomePresenter_Factory;
import com.torremex.b.app.modules.home.ui.fragment.HomeFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeContract.Model> modelProvider;

  private Provider<HomeContract.View> viewProvider;

  private Provider<HomePresenter> presenterProvider;

  private Provider<HomeModel> homeModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers must be built in this order because each factory captures the providers created
   * before it. The repository manager feeds HomeModel, HomeModel feeds the Model binding, and
   * Model plus View feed the presenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider));
    this.modelProvider = DoubleCheck.provider(ProvideModelFactory.create(builder.homeModule, homeModelProvider));
    this.viewProvider = DoubleCheck.provider(ProvideViewFactory.create(builder.homeModule));
    this.presenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Puts this component's single presenter into the fragment's mPresenter field, so repeated
    // injections with the same component give the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException that names
     * its class, while passing null to a setter fails earlier in checkNotNull.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks AppComponent on every call and throws NullPointerException with this message if it
      // gets null. Because HomeModel's provider is wrapped in DoubleCheck, this normally runs once
      // per component.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
