/*
 * Builds and wires the birthday reminder screen's objects. The builder collects a
 * BirthdayReminderModule and an AppComponent. initialize then chains providers from the app's
 * repository manager, through the concrete model and the MessageContract model and view, to a
 * BirthdayReminderPresenter. inject places that presenter into the activity. Every provider after
 * the repository one is wrapped in DoubleCheck, so each object is created lazily on first request
 * and then reused for the life of this component instance.
 */
package com.torremex.b.app.modules.message.di;

import com.torremex.b.app.modules.message.contract.MessageContract;
import com.torremex.b.app.modules.message.di.module.BirthdayReminderModule;
import com.torremex.b.app.modules.message.di.module.BirthdayReminderModule_ProvideBirthdayReminderModelFactory;
import com.torremex.b.app.modules.message.di.module.BirthdayReminderModule_ProvideViewFactory;
import com.torremex.b.app.modules.message.model.BirthdayReminderModel;
import com.torremex.b.app.modules.message.model.BirthdayReminderModel_Factory;
import com.torremex.b.app.modules.message.presenter.BirthdayReminderPresenter;
import com.torremex.b.app.modules.message.presenter.BirthdayReminderPresenterFactory;
import com.torremex.b.app.modules.message.ui.activity.BirthdayReminderActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBirthdayReminderComponent implements BirthdayReminderComponent {
  /**
   * Not memoized itself: it asks the app component on every call.
   */
  private com_torremex_b_app_modules_message_di_DaggerBirthdayReminderComponent_RepositoryManagerTest
      repositoryManagerProvider;

  private Provider<BirthdayReminderModel> birthdayReminderModelProvider;

  private Provider<MessageContract.Model> modelProvider;

  private Provider<MessageContract.View> viewProvider;

  private Provider<BirthdayReminderPresenter> presenterProvider;

  /**
   * Reachable only from Builder.build, which has already checked that both dependencies are set.
   */
  private DaggerBirthdayReminderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, and each provider is built from the ones above it.
   * Moving a line up would hand a factory a null provider. No object is created here; creation
   * waits for the first get call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_torremex_b_app_modules_message_di_DaggerBirthdayReminderComponent_RepositoryManagerTest(
            builder.appComponent);

    // Concrete model built from the repository manager. DoubleCheck keeps one instance per
    // component.
    this.birthdayReminderModelProvider =
        DoubleCheck.provider(BirthdayReminderModel_Factory.create(repositoryManagerProvider));

    // The module's model factory turns the concrete-model provider into a MessageContract.Model,
    // so the presenter sees only the contract type.
    this.modelProvider =
        DoubleCheck.provider(
            BirthdayReminderModule_ProvideBirthdayReminderModelFactory.create(
                builder.birthdayReminderModule, birthdayReminderModelProvider));

    // The view depends on the module alone and on nothing from the app component.
    this.viewProvider =
        DoubleCheck.provider(
            BirthdayReminderModule_ProvideViewFactory.create(builder.birthdayReminderModule));

    // The presenter is memoized as well, so repeated inject calls on one component share one
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(BirthdayReminderPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(BirthdayReminderActivity activity) {
    injectBirthdayReminderActivity(activity);
  }

  /**
   * The first presenterProvider.get builds the whole chain, from repository manager to presenter.
   * The result is written through BaseToolbarActivity's members injector.
   */
  private BirthdayReminderActivity injectBirthdayReminderActivity(
      BirthdayReminderActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BirthdayReminderModule birthdayReminderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with IllegalStateException naming
     * its class, before any provider exists.
     */
    public BirthdayReminderComponent build() {
      if (birthdayReminderModule == null) {
        throw new IllegalStateException(
            BirthdayReminderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBirthdayReminderComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException. build can therefore only see an unset field
     * if this setter was never called.
     */
    public Builder birthdayReminderModule(BirthdayReminderModule birthdayReminderModule) {
      this.birthdayReminderModule = Preconditions.checkNotNull(birthdayReminderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Supplies the repository manager exposed by the app component.
  private static class com_torremex_b_app_modules_message_di_DaggerBirthdayReminderComponent_RepositoryManagerTest
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_torremex_b_app_modules_message_di_DaggerBirthdayReminderComponent_RepositoryManagerTest(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null repository manager raises NullPointerException with the quoted message instead of
     * reaching the model. Since the model provider is memoized, this path runs at most once per
     * component.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
