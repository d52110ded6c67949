/*
 * Wires the banner list screen's model, view and presenter for BannerListActivity through Dagger
 * providers. build requires a BannerListModule and an AppComponent, initialize links the providers
 * in dependency order, and inject sets the activity's presenter. Every provider except the
 * repository one is wrapped in DoubleCheck, so each object is created once per component instance,
 * lazily on first use.
 */
package com.torremex.b.app.modules.cterminal.component;

import com.torremex.b.app.modules.cterminal.contract.BannerListContract;
import com.torremex.b.app.modules.cterminal.di.banneradd.BannerListModule;
import com.torremex.b.app.modules.cterminal.di.banneradd.BannerListModule_ProvideModelFactory;
import com.torremex.b.app.modules.cterminal.di.banneradd.BannerListModule_ProvideViewFactory;
import com.torremex.b.app.modules.cterminal.model.BannerListModel;
import com.torremex.b.app.modules.cterminal.model.BannerListModel_Factory;
import com.torremex.b.app.modules.cterminal.presenter.BannerListPresenter;
import com.torremex.b.app.modules.cterminal.presenter.BannerListPresenterFactory;
import com.torremex.b.app.modules.cterminal.ui.activity.BannerListActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBannerListComponent implements BannerListComponent {
  /**
   * Supplies BannerListContract.Model; activityProvider supplies the View.
   */
  private Provider<BannerListContract.Model> viewProvider;

  private Provider<BannerListContract.View> activityProvider;

  /**
   * Created with the model provider passed first and the view provider second.
   */
  private Provider<BannerListPresenter> presenterProvider;

  private Provider<BannerListModel> bannerListModelProvider;

  /**
   * Calls appComponent.repositoryManager() on each get; only the memoized bannerListModelProvider
   * uses it, so the model receives one repository manager.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerBannerListComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each assignment uses providers set on earlier lines, so this order has to be kept.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.bannerListModelProvider =
        DoubleCheck.provider(BannerListModel_Factory.create(repositoryManagerProvider));
    this.viewProvider =
        DoubleCheck.provider(
            BannerListModule_ProvideModelFactory.create(
                builder.module, bannerListModelProvider));
    this.activityProvider =
        DoubleCheck.provider(BannerListModule_ProvideViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            BannerListPresenterFactory.create(
                viewProvider, activityProvider));
  }

  @Override
  public void inject(BannerListActivity activity) {
    injectBannerListActivity(activity);
  }

  private BannerListActivity injectBannerListActivity(BannerListActivity instance) {
    // The first inject builds the presenter; injecting again through this component reuses that
    // instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BannerListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for whichever of the module or AppComponent was not set, the
     * module being checked first.
     */
    public BannerListComponent build() {
      if (module == null) {
        throw new IllegalStateException(BannerListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBannerListComponent(this);
    }

    public Builder bannerListModule(BannerListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Supplies the AppComponent; build fails unless this is called, and a null argument is
     * rejected here.
     */
    public Builder initialize(AppComponent appComponent) {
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
      // A null repository manager from the AppComponent ends in a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
