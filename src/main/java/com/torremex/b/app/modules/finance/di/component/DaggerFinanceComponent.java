/*
 * Builds the finance object graph for one screen. The builder collects a FinanceModule and an
 * AppComponent. Initialize then chains providers from the app's repository manager through
 * FinanceModel and the module's model and view bindings up to FinancePresenter, and each inject
 * call sets that presenter on an activity. Every chained provider except the repository one is
 * wrapped in DoubleCheck, so one component instance creates at most one model, view binding and
 * presenter. Both activity types injected from the same component therefore share that presenter.
 */
package com.torremex.b.app.modules.finance.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.torremex.b.app.modules.finance.contract.FinanceContract;
import com.torremex.b.app.modules.finance.di.module.FinanceModule;
import com.torremex.b.app.modules.finance.di.module.FinanceModuleProvideModelFactory;
import com.torremex.b.app.modules.finance.di.module.FinanceModuleProvideViewFactory;
import com.torremex.b.app.modules.finance.model.FinanceModel;
import com.torremex.b.app.modules.finance.model.FinanceModelFactory;
import com.torremex.b.app.modules.finance.presenter.FinancePresenter;
import com.torremex.b.app.modules.finance.presenter.FinancePresenter_Factory;
import com.torremex.b.app.modules.finance.ui.activity.FinanceActivity;
import com.torremex.b.app.modules.user.ui.activity.OfficeManageDetailsActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

public final class DaggerFinanceComponent implements FinanceComponent {
  private Provider<FinanceModel> financeModelProvider;

  private Provider<FinanceContract.Model> modelProvider;

  private Provider<FinanceContract.View> viewProvider;

  private Provider<FinancePresenter> presenterProvider;

  /**
   * Not memoized: each get asks AppComponent again, but it is read only when the memoized
   * FinanceModel is first built.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerFinanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps a reference to the provider passed in, so providers must be created in
   * dependency order; reordering would hand a later factory a still-null field and fail on its
   * first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.financeModelProvider =
        DoubleCheck.provider(FinanceModelFactory.create(repositoryManagerProvider));

    this.modelProvider =
        DoubleCheck.provider(
            FinanceModuleProvideModelFactory.create(builder.financeModule, financeModelProvider));

    this.viewProvider =
        DoubleCheck.provider(FinanceModuleProvideViewFactory.create(builder.financeModule));

    this.presenterProvider =
        DoubleCheck.provider(
            FinancePresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(FinanceActivity financeActivity) {
    injectFinanceActivity(financeActivity);
  }

  @Override
  public void inject(OfficeManageDetailsActivity officeManageDetailsActivity) {
    injectOfficeManageDetailsActivity(officeManageDetailsActivity);
  }

  /**
   * Calls presenterProvider.get(), which on first use builds the whole chain: repository manager,
   * FinanceModel, model binding, view, then FinancePresenter. Later calls return the same
   * presenter.
   */
  private FinanceActivity injectFinanceActivity(FinanceActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private OfficeManageDetailsActivity injectOfficeManageDetailsActivity(
      OfficeManageDetailsActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FinanceModule financeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with an IllegalStateException naming the
     * class, before any provider exists.
     */
    public FinanceComponent build() {
      if (financeModule == null) {
        throw new IllegalStateException(FinanceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFinanceComponent(this);
    }

    public Builder financeModule(FinanceModule financeModule) {
      this.financeModule = Preconditions.checkNotNull(financeModule);
      return this;
    }

    /**
     * Despite the name, only stores the AppComponent; a null argument throws NullPointerException
     * at once rather than at build.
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

    /**
     * Throws NullPointerException with the given message if AppComponent returns null for
     * repositoryManager.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
