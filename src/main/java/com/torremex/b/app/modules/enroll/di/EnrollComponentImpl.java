/*
 * Builds the enrollment dependency graph and injects a presenter into EnrollActivity or
 * StudentCollectionActivity. The Builder collects an EnrollModule and an AppComponent, and build()
 * stops unless both are set. initialize chains the providers: the app component's repository
 * manager feeds EnrollModel, the module exposes that as the contract Model and also supplies the
 * contract View, and both feed EnrollPresenter. Each provider is wrapped in DoubleCheck, so one
 * component instance creates each object at most once, and both activities injected through it
 * share one presenter.
 */
package com.torremex.b.app.modules.enroll.di;

import com.torremex.b.app.modules.enroll.contract.EnrollContract;
import com.torremex.b.app.modules.enroll.di2.EnrollModule;
import com.torremex.b.app.modules.enroll.di2.EnrollModuleProvideModelFactory;
import com.torremex.b.app.modules.enroll.di2.EnrollModuleProvideViewFactory;
import com.torremex.b.app.modules.enroll.model.EnrollModel;
import com.torremex.b.app.modules.enroll.model.EnrollModel_Factory;
import com.torremex.b.app.modules.enroll.presenter.EnrollPresenter;
import com.torremex.b.app.modules.enroll.presenter.EnrollPresenterFactory;
import com.torremex.b.app.modules.enroll.ui.activity.EnrollActivity;
import com.torremex.b.app.modules.enroll.ui.activity.StudentCollectionActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnrollComponentImpl implements EnrollComponent {
  /**
   * Adapts the app component's repository manager to a Provider so it can enter the graph.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<EnrollModel> enrollModelProvider;

  /**
   * The module's Model binding built on enrollModelProvider; the presenter receives this, not the
   * concrete model provider.
   */
  private Provider<EnrollContract.Model> enrollModelProvider2;

  private Provider<EnrollContract.View> enrollViewProvider;

  private Provider<EnrollPresenter> enrollPresenterProvider;

  private EnrollComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck creates the model on the first get() and returns that same object afterwards.
    // The raw cast is needed because RepositoryManagerProvider implements the raw Provider type.
    this.enrollModelProvider =
        DoubleCheck.provider(
            EnrollModel_Factory.create(
                (Provider) repositoryManagerProvider));

    this.enrollModelProvider2 =
        DoubleCheck.provider(
            EnrollModuleProvideModelFactory.create(
                builder.enrollModule, enrollModelProvider));

    // Each provider is assigned only after the ones it takes, so reordering these steps would pass
    // still-null fields to the factories.
    this.enrollViewProvider =
        DoubleCheck.provider(
            EnrollModuleProvideViewFactory.create(builder.enrollModule));

    this.enrollPresenterProvider =
        DoubleCheck.provider(
            EnrollPresenterFactory.create(
                (Provider) enrollModelProvider2, (Provider) enrollViewProvider));
  }

  @Override
  public void inject(EnrollActivity activity) {
    injectEnrollActivity(activity);
  }

  @Override
  public void inject(StudentCollectionActivity activity) {
    injectStudentCollectionActivity(activity);
  }

  /**
   * Because the presenter provider is double-checked, this method and the
   * StudentCollectionActivity injection hand out one shared presenter per component.
   */
  private EnrollActivity injectEnrollActivity(EnrollActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, enrollPresenterProvider.get());
    return instance;
  }

  private StudentCollectionActivity injectStudentCollectionActivity(StudentCollectionActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, enrollPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EnrollModule enrollModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a setter that was never called.
     */
    public EnrollComponent build() {
      if (enrollModule == null) {
        throw new IllegalStateException(EnrollModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EnrollComponentImpl(this);
    }

    public Builder enrollModule(EnrollModule enrollModule) {
      this.enrollModule = Preconditions.checkNotNull(enrollModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider{
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public IRepositoryManager get() {
      return (IRepositoryManager)
          Preconditions.checkNotNull(
              appComponent.repositoryManager(),
              "Cannot return null from a non-@Nullable component method");
    }

  }
}
