/*
 * Wires the banner-add screen's model, view and presenter for BannerAddActivity through Dagger
 * providers. build checks that a BannerAddModule and an AppComponent were supplied, initialize
 * chains the providers so each depends on ones created before it, and inject hands the activity a
 * presenter. DoubleCheck makes each wrapped provider create its object once per component
 * instance, on the first request rather than at build time.
 */
package com.torremex.b.app.modules.cterminal.component;

import com.torremex.b.app.modules.cterminal.contract.BannerContract;
import com.torremex.b.app.modules.cterminal.di.banneradd.BannerAddModule;
import com.torremex.b.app.modules.cterminal.di.banneradd.BannerAddModule_ProvideModelFactory;
import com.torremex.b.app.modules.cterminal.di.banneradd.BannerAddModule_ProvideViewFactory;
import com.torremex.b.app.modules.cterminal.model.BannerAddModel;
import com.torremex.b.app.modules.cterminal.model.BannerAddModel_Factory;
import com.torremex.b.app.modules.cterminal.presenter.BannerAddPresenter;
import com.torremex.b.app.modules.cterminal.presenter.BannerAddPresenterFactory;
import com.torremex.b.app.modules.cterminal.ui.activity.BannerAddActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBannerAddComponent implements BannerAddComponent {
  /**
   * Supplies BannerContract.Model; activityProvider supplies the View.
   */
  private Provider<BannerContract.Model> viewProvider;

  private Provider<BannerContract.View> activityProvider;

  /**
   * Built with the model provider passed first and the view provider second.
   */
  private Provider<BannerAddPresenter> presenterProvider;

  private Provider<BannerAddModel> bannerAddModelProvider;

  /**
   * Not memoized itself; it asks appComponent for the repository manager on every get, but only
   * bannerAddModelProvider reads it, and that one is memoized.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerBannerAddComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters: each provider is built from the ones assigned above it, so moving a line up
    // would hand a factory a null provider.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.bannerAddModelProvider =
        DoubleCheck.provider(BannerAddModel_Factory.create(repositoryManagerProvider));
    this.viewProvider =
        DoubleCheck.provider(
            BannerAddModule_ProvideModelFactory.create(
                builder.module, bannerAddModelProvider));
    this.activityProvider =
        DoubleCheck.provider(BannerAddModule_ProvideViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            BannerAddPresenterFactory.create(
                viewProvider, activityProvider));
  }

  @Override
  public void inject(BannerAddActivity activity) {
    injectBannerAddActivity(activity);
  }

  private BannerAddActivity injectBannerAddActivity(BannerAddActivity instance) {
    // The presenter is created on the first inject call; later injects on the same component
    // receive that same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BannerAddModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing dependency fails here with an IllegalStateException naming its type, not later
     * inside a provider.
     */
    public BannerAddComponent build() {
      if (module == null) {
        throw new IllegalStateException(BannerAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBannerAddComponent(this);
    }

    public Builder bannerAddModule(BannerAddModule module) {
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
      // Throws a NullPointerException with this message if the AppComponent returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
