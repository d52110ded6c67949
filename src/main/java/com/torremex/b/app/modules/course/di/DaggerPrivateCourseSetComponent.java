/*
 * Builds the object graph for the private course setting screen. A PrivateCourseSetModule and an
 * AppComponent go in through the builder. initialize derives a PrivateCourseSetModel from the app
 * component's repository manager, binds it and the module's view to the PrivateCourseContract
 * types, and combines them in a PrivateCourseSetPresenter. inject gives that presenter to a
 * PrivateCourseSetActivity. All providers except the repository manager adapter are memoized with
 * DoubleCheck, so each object is made at most once per component.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.contract.PrivateCourseContract;
import com.torremex.b.app.modules.course.di2.PrivateCourseSetModule;
import com.torremex.b.app.modules.course.di2.PrivateCourseSetModule_ProvideModelFactory;
import com.torremex.b.app.modules.course.di2.PrivateCourseSetModule_ProvideViewFactory;
import com.torremex.b.app.modules.course.model.PrivateCourseSetModel;
import com.torremex.b.app.modules.course.model.PrivateCourseSetModelFactory;
import com.torremex.app.modules.course.presenter.PrivateCourseSetPresenter;
import com.torremex.app.modules.course.presenter.PrivateCourseSetPresenterFactory;
import com.torremex.b.app.modules.course.ui.activity.PrivateCourseSetActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPrivateCourseSetComponent implements PrivateCourseSetComponent {
  private Provider<PrivateCourseSetModel> privateCourseSetModelProvider;

  /**
   * Contract-typed view of the memoized PrivateCourseSetModel, produced by the module's
   * provideModel.
   */
  private Provider<PrivateCourseContract.PrivateCourseModel> modelContractProvider;

  private Provider<PrivateCourseContract.PrivateCourseView> viewContractProvider;

  private Provider<PrivateCourseSetPresenter> presenterProvider;

  /**
   * Unmemoized adapter over the app component; each call queries repositoryManager() again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerPrivateCourseSetComponent(PrivateCourseSetComponentBuilder builder) {
    initialize(builder);
  }

  public static PrivateCourseSetComponentBuilder builder() {
    return new PrivateCourseSetComponentBuilder();
  }

  private void initialize(final PrivateCourseSetComponentBuilder builder) {

    // The order of these assignments follows the dependency chain; a factory created before its
    // input field is assigned would hold null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.privateCourseSetModelProvider =
        DoubleCheck.provider(PrivateCourseSetModelFactory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(
            PrivateCourseSetModule_ProvideModelFactory.create(
                builder.privateCourseSetModule, privateCourseSetModelProvider));

    this.viewContractProvider =
        DoubleCheck.provider(
            PrivateCourseSetModule_ProvideViewFactory.create(builder.privateCourseSetModule));

    // The presenter is built from providers, not values, and is itself memoized, so the activity
    // receives the same instance on every inject through this component.
    this.presenterProvider =
        DoubleCheck.provider(
          PrivateCourseSetPresenterFactory.create(modelContractProvider, viewContractProvider)
        );

  }

  @Override
  public void inject(PrivateCourseSetActivity activity) {
    injectPrivateCourseSetActivity(activity);
  }

  private PrivateCourseSetActivity injectPrivateCourseSetActivity(PrivateCourseSetActivity instance) {
    // The first inject triggers construction of the whole chain through this get; a second inject
    // on the same component reuses the presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  public static final class PrivateCourseSetComponentBuilder {
    private PrivateCourseSetModule privateCourseSetModule;

    private AppComponent appComponent;

    private PrivateCourseSetComponentBuilder() {}

    /**
     * Both inputs are mandatory; a missing one ends in an IllegalStateException carrying that
     * type's canonical name.
     */
    public PrivateCourseSetComponent build() {
      if (privateCourseSetModule == null) {
        throw new IllegalStateException(
            PrivateCourseSetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivateCourseSetComponent(this);
    }

    public PrivateCourseSetComponentBuilder privateCourseSetModule(
        PrivateCourseSetModule privateCourseSetModule) {
      // Null is rejected here with NullPointerException, earlier than build's own check.
      this.privateCourseSetModule = Preconditions.checkNotNull(privateCourseSetModule);
      return this;
    }

    public PrivateCourseSetComponentBuilder appComponent(AppComponent appComponent) {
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
      // Enforces a non-null repository manager and throws NullPointerException with this message
      // otherwise.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
