/*
 * Builds and wires the user message details screen's objects. The builder takes a
 * UserMessageDetailsModule and an AppComponent. initialize connects the app's repository manager
 * to a UserMessageDetailsModel, then to the MessageDetailsContract model and view, and then to a
 * UserMessageDetailsPresenter. inject puts that presenter into the activity. All providers after
 * the repository one go through DoubleCheck, so each object is built on first use and reused by
 * this component.
 */
package com.torremex.b.app.modules.message.di;

import com.torremex.b.app.modules.message.contract.MessageDetailsContract;
import com.torremex.b.app.modules.message.di.module.UserMessageDetailsModule;
import com.torremex.b.app.modules.message.di.module.UserMessageDetailsModule_ProvideModelFactory;
import com.torremex.b.app.modules.message.di.module.UserMessageDetailsModule_ProvideViewFactory;
import com.torremex.b.app.modules.message.model.UserMessageDetailsModel;
import com.torremex.b.app.modules.message.model.UserMessageDetailsModel_Factory;
import com.torremex.b.app.modules.message.presenter.UserMessageDetailsPresenter;
import com.torremex.b.app.modules.message.presenter.UserMessageDetailsPresenterFactory;
import com.torremex.b.app.modules.message.ui.activity.UserMessageDetailsActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserMessageDetailsComponent implements UserMessageDetailsComponent {
  /**
   * Plain provider, not memoized, that reads the repository manager from the app component on each
   * call.
   */
  private com_torremex_b_app_modules_message_di_DaggerUserMessageDetailsComponent_RepositoryManagerTest
      repositoryManagerProvider;

  private Provider<UserMessageDetailsModel> userMessageDetailsModelProvider;

  private Provider<MessageDetailsContract.Model> modelProvider;

  private Provider<MessageDetailsContract.View> viewProvider;

  private Provider<UserMessageDetailsPresenter> presenterProvider;

  /**
   * Private so that instances come only from Builder.build, which guarantees the module and app
   * component are set.
   */
  private DaggerUserMessageDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created from ones assigned earlier in this method, so the statement order
   * must be kept. Creation is deferred until a get call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_torremex_b_app_modules_message_di_DaggerUserMessageDetailsComponent_RepositoryManagerTest(
            builder.appComponent);

    // The concrete details model depends only on the repository manager and is kept as a single
    // instance.
    this.userMessageDetailsModelProvider =
        DoubleCheck.provider(UserMessageDetailsModel_Factory.create(repositoryManagerProvider));

    // The module's provide-model factory receives the module and the concrete-model provider and
    // yields MessageDetailsContract.Model.
    this.modelProvider =
        DoubleCheck.provider(
            UserMessageDetailsModule_ProvideModelFactory.create(
                builder.userMessageDetailsModule, userMessageDetailsModelProvider));

    // The view is obtained from the module without any app-level dependency.
    this.viewProvider =
        DoubleCheck.provider(
            UserMessageDetailsModule_ProvideViewFactory.create(builder.userMessageDetailsModule));

    // The presenter takes the contract model and view, and DoubleCheck makes repeated inject calls
    // reuse it.
    this.presenterProvider =
        DoubleCheck.provider(UserMessageDetailsPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(UserMessageDetailsActivity activity) {
    injectUserMessageDetailsActivity(activity);
  }

  /**
   * The first get builds the model, view and presenter in turn. The presenter is written through
   * BaseToolbarActivity's members injector.
   */
  private UserMessageDetailsActivity injectUserMessageDetailsActivity(
      UserMessageDetailsActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserMessageDetailsModule userMessageDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing dependency. The module is checked
     * before the app component.
     */
    public UserMessageDetailsComponent build() {
      if (userMessageDetailsModule == null) {
        throw new IllegalStateException(
            UserMessageDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserMessageDetailsComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, so build can only report a setter that
     * was skipped.
     */
    public Builder userMessageDetailsModule(UserMessageDetailsModule userMessageDetailsModule) {
      this.userMessageDetailsModule = Preconditions.checkNotNull(userMessageDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Supplies the repository manager exposed by the app component.
  private static class com_torremex_b_app_modules_message_di_DaggerUserMessageDetailsComponent_RepositoryManagerTest
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_torremex_b_app_modules_message_di_DaggerUserMessageDetailsComponent_RepositoryManagerTest(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from repositoryManager throws NullPointerException with the quoted message.
     * Memoization above limits this call to once per component.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
