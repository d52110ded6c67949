/*
 * Creates, caches and delivers the SmsCountryPresenter for SmsCountryActivity. The app component's
 * repository manager feeds a cached SmsCountryModel, which the module turns into the contract
 * Model. The module also yields the contract View, and both feed the presenter factory, whose
 * result DoubleCheck keeps for the life of this component. The builder's two setters must both be
 * called before build, in any order.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.contract.SmsCountryContract;
import com.torremex.b.app.modules.user.di.module.SmsCountryModule;
import com.torremex.b.app.modules.user.di.module.SmsCountryModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.SmsCountryModule_ProvideViewFactory;
import com.torremex.app.modules.user.model.SmsCountryModel;
import com.torremex.app.modules.user.model.SmsCountryModelFactory;
import com.torremex.app.modules.user.presenter.SmsCountryPresenter;
import com.torremex.app.modules.user.presenter.SmsCountryPresenterFactory;
import com.torremex.b.app.modules.user.ui.activity.SmsCountryActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmsCountryComponentImpl implements SmsCountryComponent {
  private SmsCountryRepositoryProvider repositoryManagerProvider;

  /**
   * Created once per component and reused by the module's Model provider each time it needs the
   * model.
   */
  private Provider<SmsCountryModel> smsCountryModelProvider;

  private Provider<SmsCountryContract.Model> smsCountryViewProvider;

  private Provider<SmsCountryContract.View> smsCountryServiceProvider;

  private Provider<SmsCountryPresenter> smsCountryPresenterProvider;

  private SmsCountryComponentImpl(SmsCountryComponentBuilder builder) {
    initialize(builder);
  }

  public static SmsCountryComponentBuilder builder() {
    return new SmsCountryComponentBuilder();
  }

  /**
   * Fields are filled in the order their providers depend on each other; a factory given a field
   * that is assigned later would receive null.
   */
  private void initialize(final SmsCountryComponentBuilder builder) {

    this.repositoryManagerProvider = new SmsCountryRepositoryProvider(builder.appComponent);

    this.smsCountryModelProvider = DoubleCheck
        .provider(SmsCountryModelFactory.create(repositoryManagerProvider));

    this.smsCountryViewProvider =
        DoubleCheck.provider(
            SmsCountryModule_ProvideModelFactory.create(builder.module, smsCountryModelProvider));

    this.smsCountryServiceProvider = DoubleCheck
        .provider(SmsCountryModule_ProvideViewFactory.create(builder.module));

    // DoubleCheck means the presenter factory runs once; later get calls return the stored
    // presenter.
    this.smsCountryPresenterProvider = DoubleCheck.provider(SmsCountryPresenterFactory
        .create(smsCountryViewProvider, smsCountryServiceProvider));
  }

  @Override
  public void inject(SmsCountryActivity activity) {
    injectSmsCountryActivity(activity);
  }

  /**
   * Fetches the cached presenter and passes it to BaseToolbarActivity_MembersInjector, which sets
   * it on the activity; inject ignores the returned instance.
   */
  private SmsCountryActivity injectSmsCountryActivity(SmsCountryActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance,
        smsCountryPresenterProvider.get());
    return instance;
  }

  private static class SmsCountryRepositoryProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    SmsCountryRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Returns whatever the app component holds on each call; null is turned into a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class SmsCountryComponentBuilder {
    private SmsCountryModule module;

    private AppComponent appComponent;

    private SmsCountryComponentBuilder() {}

    /**
     * Example: calling only smsCountryModule(m) and then build throws IllegalStateException whose
     * message starts with the canonical name of AppComponent.
     */
    public SmsCountryComponent build() {
      if (module == null) {
        throw new IllegalStateException(SmsCountryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SmsCountryComponentImpl(this);
    }

    /**
     * Null is rejected here with NullPointerException, before build can see it.
     */
    public SmsCountryComponentBuilder smsCountryModule(SmsCountryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SmsCountryComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
