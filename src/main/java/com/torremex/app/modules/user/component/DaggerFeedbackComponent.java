/*
 * Wires the feedback activity's presenter. The repository manager from the app component builds a
 * FeedbackModel, the module maps it to FeedbackContract.Model and provides the View, and
 * FeedbackPresenterFactory combines the two. Build requires both the module and the app component.
 * No object exists until inject pulls the presenter, which builds the rest of the chain.
 */
package com.torremex.app.modules.user.component;

import com.torremex.app.modules.user.model.FeedbackModel;
import com.torremex.app.modules.user.model.FeedbackModelFactory;
import com.torremex.app.modules.user.presenter.FeedbackPresenter;
import com.torremex.app.modules.user.presenter.FeedbackPresenterFactory;
import com.torremex.b.app.modules.user.contract.FeedbackContract;
import com.torremex.b.app.modules.user.di.module.FeedbackModule;
import com.torremex.b.app.modules.user.di.module.FeedbackModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.FeedbackModule_ProvideViewFactory;
import com.torremex.b.app.modules.user.ui.activity.FeedbackActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires FeedbackActivity to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  /**
   * DoubleCheck keeps the first presenter built, so one component instance injects the same
   * presenter each time.
   */
  private Provider<FeedbackPresenter> presenterProvider;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Evaluated lazily through builder.appComponent. A null from repositoryManager() throws
    // NullPointerException instead of passing null into the model.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        builder.appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method");
    Provider<FeedbackModel> modelProvider =
        DoubleCheck.provider(FeedbackModelFactory.create(repositoryManagerProvider));
    Provider<FeedbackContract.Model> contractModelProvider =
        DoubleCheck.provider(FeedbackModule_ProvideModelFactory.create(builder.feedbackModule, modelProvider));
    // The view comes only from the module, so it does not depend on the model chain.
    Provider<FeedbackContract.View> viewProvider =
        DoubleCheck.provider(FeedbackModule_ProvideViewFactory.create(builder.feedbackModule));
    this.presenterProvider =
        DoubleCheck.provider(FeedbackPresenterFactory.create(contractModelProvider, viewProvider));
  }

  @Override
  public void inject(FeedbackActivity activity) {
    // The first get() here creates the model, contract model, view and presenter, in the order the
    // factories ask for them.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    public FeedbackComponent build() {
      // Fails with IllegalStateException naming the missing class when the module was never
      // supplied, and the same for the app component below.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException, not deferred to build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
