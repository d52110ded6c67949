/*
 * Builds and wires the message list fragment's objects using the MessageDeleteContract types. The
 * builder collects a MessageModule and an AppComponent. initialize links the repository manager to
 * a MessageModel, then to the contract model and view, and finally to a MessagePresenter. inject
 * hands that presenter to the fragment. Each provider after the repository one is
 * DoubleCheck-wrapped, so objects are built lazily once per component instance.
 */
package com.torremex.b.app.modules.message.di;

import com.torremex.b.app.modules.message.contract.MessageDeleteContract;
import com.torremex.b.app.modules.message.di.module.MessageModule;
import com.torremex.b.app.modules.message.di.module.MessageModule_ProvideMessageModelFactory;
import com.torremex.b.app.modules.message.di.module.MessageModule_ProvideViewFactory;
import com.torremex.b.app.modules.message.model.MessageModel;
import com.torremex.b.app.modules.message.model.MessageModel_Factory;
import com.torremex.b.app.modules.message.presenter.MessagePresenter;
import com.torremex.b.app.modules.message.presenter.MessagePresenterFactory;
import com.torremex.b.app.modules.message.ui.fragment.MessageFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The FragmentScope on MessageComponent is met here by memoizing each provider for this instance.
 */
public final class DaggerMessageComponent implements MessageComponent {
  private com_torremex_b_app_modules_message_di_DaggerMessageComponent_RepositoryManagerTest
      repositoryManagerProvider;

  private Provider<MessageModel> messageModelProvider;

  private Provider<MessageDeleteContract.Model> modelProvider;

  private Provider<MessageDeleteContract.View> viewProvider;

  private Provider<MessagePresenter> presenterProvider;

  /**
   * Only Builder.build calls this, after both dependencies are checked.
   */
  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every assignment reads providers set above it, so reordering would pass null
   * into a factory. Nothing is instantiated until the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_torremex_b_app_modules_message_di_DaggerMessageComponent_RepositoryManagerTest(
            builder.appComponent);

    // MessageModel gets the repository manager through the nested provider, which is consulted
    // once because of DoubleCheck.
    this.messageModelProvider =
        DoubleCheck.provider(MessageModel_Factory.create(repositoryManagerProvider));

    // The module's factory exposes the model under the MessageDeleteContract.Model type that
    // MessagePresenter takes.
    this.modelProvider =
        DoubleCheck.provider(
            MessageModule_ProvideMessageModelFactory.create(
                builder.messageModule, messageModelProvider));

    this.viewProvider =
        DoubleCheck.provider(MessageModule_ProvideViewFactory.create(builder.messageModule));

    // One presenter per component, shared by any number of inject calls.
    this.presenterProvider =
        DoubleCheck.provider(MessagePresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  /**
   * Getting the presenter here triggers creation of the model and view it needs. It is assigned
   * through BaseFragment's members injector.
   */
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class before any wiring starts.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /**
     * Null is refused immediately with NullPointerException.
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Supplies the repository manager exposed by the app component.
  private static class com_torremex_b_app_modules_message_di_DaggerMessageComponent_RepositoryManagerTest
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_torremex_b_app_modules_message_di_DaggerMessageComponent_RepositoryManagerTest(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException with the quoted message if the app component returns no
     * repository manager.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
