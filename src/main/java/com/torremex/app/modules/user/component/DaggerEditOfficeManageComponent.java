/*
 * Builds the object graph behind the office-editing activity. The app component's repository
 * manager feeds an EditOfficeManageModel. The module adapts that model to EditOfficeContract.Model
 * and supplies the View, and the presenter is made from both. Builder setters may be called in any
 * order, but both must be set before build. Creation is lazy: the first inject call builds the
 * whole chain and stores the presenter in the activity.
 */
package com.torremex.app.modules.user.component;

import com.torremex.app.modules.user.model.EditOfficeManageModel;
import com.torremex.app.modules.user.model.EditOfficeManageModelFactory;
import com.torremex.app.modules.user.presenter.EditOfficeManagePresenter;
import com.torremex.app.modules.user.presenter.EditOfficeManagePresenterFactory;
import com.torremex.b.app.modules.user.contract.EditOfficeContract;
import com.torremex.b.app.modules.user.di.module.EditOfficeManageModule;
import com.torremex.b.app.modules.user.di.module.EditOfficeManageModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.EditOfficeManageModule_ProvideViewFactory;
import com.torremex.b.app.modules.user.ui.activity.EditOfficeManageActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires EditOfficeManageActivity to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerEditOfficeManageComponent implements EditOfficeManageComponent {
  /**
   * Cached by DoubleCheck, so repeated inject calls on one component share a single presenter.
   */
  private Provider<EditOfficeManagePresenter> presenterProvider;

  private DaggerEditOfficeManageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.appComponent when called, not at build. A null repository manager throws
    // NullPointerException with the message below.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        builder.appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method");
    Provider<EditOfficeManageModel> modelProvider =
        DoubleCheck.provider(EditOfficeManageModelFactory.create(repositoryManagerProvider));
    // Both layers are cached, so the presenter is backed by one model object, and the module's
    // adapter runs at most once.
    Provider<EditOfficeContract.Model> contractModelProvider =
        DoubleCheck.provider(EditOfficeManageModule_ProvideModelFactory.create(builder.editOfficeManageModule, modelProvider));
    Provider<EditOfficeContract.View> viewProvider =
        DoubleCheck.provider(EditOfficeManageModule_ProvideViewFactory.create(builder.editOfficeManageModule));
    this.presenterProvider =
        DoubleCheck.provider(EditOfficeManagePresenterFactory.create(contractModelProvider, viewProvider));
  }

  @Override
  public void inject(EditOfficeManageActivity activity) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private EditOfficeManageModule editOfficeManageModule;

    private AppComponent appComponent;

    private Builder() {}

    public EditOfficeManageComponent build() {
      // Checked here so a component is never built without its module or its app component; either
      // gap throws IllegalStateException.
      if (editOfficeManageModule == null) {
        throw new IllegalStateException(EditOfficeManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditOfficeManageComponent(this);
    }

    public Builder editOfficeManageModule(EditOfficeManageModule editOfficeManageModule) {
      // A null argument fails at once with a NullPointerException, so build's checks only catch a
      // setter that was never called.
      this.editOfficeManageModule = Preconditions.checkNotNull(editOfficeManageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
