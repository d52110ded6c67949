/*
 * Supplies the approver selection screen with its presenter. Its builder accepts a
 * SelectApproverModule and an AppComponent. initialize turns the app component's repository
 * manager into a SelectApproverModel, binds that model and the module's view to ApproverContract,
 * and builds a SelectApproverPresenter from them. inject then sets the presenter on a
 * SelectApproverActivity. Every binding apart from the repository manager adapter goes through
 * DoubleCheck, giving one instance per component.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.contract.ApproverContract;
import com.torremex.b.app.modules.course.di2.SelectApproverModule;
import com.torremex.b.app.modules.course.di2.SelectApproverModule_ProvideModelFactory;
import com.torremex.b.app.modules.course.di2.SelectApproverModule_ProvideViewFactory;
import com.torremex.b.app.modules.course.model.SelectApproverModel;
import com.torremex.b.app.modules.course.model.SelectApproverModelFactory;
import com.torremex.app.modules.course.presenter.SelectApproverPresenter;
import com.torremex.app.modules.course.presenter.SelectApproverPresenterFactory;
import com.torremex.b.app.modules.course.ui.activity.SelectApproverActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSelectApproverComponent implements SelectApproverComponent {
  private Provider<SelectApproverModel> selectApproverModelProvider;

  private Provider<ApproverContract.ApproverModel> modelContractProvider;

  private Provider<ApproverContract.ApproverView> viewContractProvider;

  private Provider<SelectApproverPresenter> presenterProvider;

  /**
   * Queries the app component again on every get; only the model provider built on it caches.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerSelectApproverComponent(SelectApproverComponentBuilder builder) {
    initialize(builder);
  }

  public static SelectApproverComponentBuilder builder() {
    return new SelectApproverComponentBuilder();
  }

  private void initialize(final SelectApproverComponentBuilder builder) {

    // Later providers capture earlier fields, so these statements must stay in this order or a
    // factory would receive null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.selectApproverModelProvider =
        DoubleCheck.provider(SelectApproverModelFactory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(
            SelectApproverModule_ProvideModelFactory.create(
                builder.selectApproverModule, selectApproverModelProvider));

    this.viewContractProvider =
        DoubleCheck.provider(
            SelectApproverModule_ProvideViewFactory.create(builder.selectApproverModule));

    // Memoized presenter: one per component instance, shared by all inject calls on it.
    this.presenterProvider =
        DoubleCheck.provider(
          SelectApproverPresenterFactory.create(modelContractProvider, viewContractProvider)
        );

  }

  @Override
  public void inject(SelectApproverActivity activity) {
    injectSelectApproverActivity(activity);
  }

  private SelectApproverActivity injectSelectApproverActivity(SelectApproverActivity instance) {
    // The model, view binding and presenter are first constructed during this get, not in
    // initialize.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  public static final class SelectApproverComponentBuilder {
    private SelectApproverModule selectApproverModule;

    private AppComponent appComponent;

    private SelectApproverComponentBuilder() {}

    /**
     * Throws IllegalStateException if either input was never supplied, naming the missing type.
     */
    public SelectApproverComponent build() {
      if (selectApproverModule == null) {
        throw new IllegalStateException(
            SelectApproverModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectApproverComponent(this);
    }

    public SelectApproverComponentBuilder selectApproverModule(
        SelectApproverModule selectApproverModule) {
      // checkNotNull makes a null argument fail here with NullPointerException rather than at
      // build.
      this.selectApproverModule = Preconditions.checkNotNull(selectApproverModule);
      return this;
    }

    /**
     * Sets the required AppComponent; despite the shared name it does not run the component's
     * private initialize(builder).
     */
    public SelectApproverComponentBuilder initialize(AppComponent appComponent) {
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
      // Null from repositoryManager() throws NullPointerException with this message, which
      // surfaces when the model is first created.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
