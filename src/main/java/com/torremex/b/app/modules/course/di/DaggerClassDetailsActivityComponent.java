/*
 * Wires ClassDetailsActivity. The builder takes a ClassDetailsModule and an AppComponent.
 * initialize links the repository manager to ClassDetailsModel and to the ClassContract model and
 * view bindings, adds AppComponent's Gson to build ClassDetailsPresenter, and creates an
 * RxPermissions instance from the module. inject then sets both the presenter and the
 * RxPermissions field on the activity. Providers wrapped in DoubleCheck hand out one instance for
 * the life of the component, while the repository manager and Gson wrappers ask AppComponent again
 * on each get.
 */
package com.torremex.b.app.modules.course.di;

import com.google.gson.Gson;
import com.torremex.b.app.modules.course.contract.ClassContract;
import com.torremex.b.app.modules.course.di2.ClassDetailsModule;
import com.torremex.b.app.modules.course.di2.ClassDetailsModule_ProvideModelFactory;
import com.torremex.b.app.modules.course.di2.ClassDetailsModule_ProvidePermissionsFactory;
import com.torremex.b.app.modules.course.di2.ClassDetailsModule_ProvideViewFactory;
import com.torremex.b.app.modules.course.model.ClassDetailsModel;
import com.torremex.b.app.modules.course.model.ClassDetailsModel_Factory;
import com.torremex.app.modules.course.presenter.ClassDetailsPresenter;
import com.torremex.app.modules.course.presenter.ClassDetailsPresenterFactory;
import com.torremex.b.app.modules.course.ui.activity.ClassDetailsActivity;
import com.torremex.b.app.modules.course.ui.activity.ClassDetailsActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerClassDetailsActivityComponent implements ClassDetailsActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ClassDetailsModel> classDetailsModelProvider;

  private Provider<ClassContract.ClassModel2> classDetailsContractModelProvider;

  private Provider<ClassContract.ClassView> classDetailsContractViewProvider;

  private GsonProvider gsonProvider;

  private Provider<ClassDetailsPresenter> classDetailsPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerClassDetailsActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory is created from providers assigned earlier in this method, so
   * moving a line above its inputs would pass a null provider into that factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Memoized: the first get builds ClassDetailsModel, and later gets return that same instance.
    this.classDetailsModelProvider =
        DoubleCheck.provider(ClassDetailsModel_Factory.create(repositoryManagerProvider));

    this.classDetailsContractModelProvider =
        DoubleCheck.provider(
            ClassDetailsModule_ProvideModelFactory.create(
                builder.classDetailsModule, classDetailsModelProvider));

    this.classDetailsContractViewProvider =
        DoubleCheck.provider(
            ClassDetailsModule_ProvideViewFactory.create(builder.classDetailsModule));

    // Gson comes from the app-wide component, not from the activity module; in this graph the
    // presenter factory below is its only consumer.
    this.gsonProvider = new GsonProvider(builder.appComponent);

    // The presenter depends on the model, view and Gson providers, so all three must be assigned
    // before this line.
    this.classDetailsPresenterProvider =
        DoubleCheck.provider(
            ClassDetailsPresenterFactory.create(
                classDetailsContractModelProvider,
                classDetailsContractViewProvider,
                gsonProvider));

    // Built last because nothing else in the graph depends on it; only the activity receives it,
    // during injection.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            ClassDetailsModule_ProvidePermissionsFactory.create(builder.classDetailsModule));
  }

  @Override
  public void inject(ClassDetailsActivity activity) {
    injectClassDetailsActivity(activity);
  }

  private ClassDetailsActivity injectClassDetailsActivity(ClassDetailsActivity instance) {
    // The presenter goes in through the base toolbar activity's injector and the permissions
    // through the activity's own injector; both fields are set before inject returns.
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, classDetailsPresenterProvider.get());
    ClassDetailsActivity_MembersInjector.injectRxPermissions(
        instance, rxPermissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private ClassDetailsModule classDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent are required; a missing one fails here with an
     * IllegalStateException naming its class, before any provider exists.
     */
    public ClassDetailsActivityComponent build() {
      if (classDetailsModule == null) {
        throw new IllegalStateException(
                ClassDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassDetailsActivityComponent(this);
    }

    public Builder classDetailsModule(ClassDetailsModule classDetailsModule) {
      // checkNotNull throws a NullPointerException on null, so a null module fails at this call
      // and not in build.
      this.classDetailsModule = Preconditions.checkNotNull(classDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from AppComponent raises a NullPointerException with this
      // message instead of reaching the model.
      return Preconditions.checkNotNull(
              appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Same null guard as the repository manager: a null Gson from AppComponent raises a
      // NullPointerException when get runs.
      return Preconditions.checkNotNull(
              appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
