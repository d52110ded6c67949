/*
 * Builds the object graph for ClassActivity. The builder collects a ClassModule and an
 * AppComponent. initialize then chains providers from the repository manager to ClassModel, to the
 * model and view bindings, and on to ClassPresenter. inject hands that presenter to the activity.
 * The model, bindings and presenter are wrapped in DoubleCheck, so one component creates at most
 * one of each. The bound model and view types come from CourseContract.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.contract.CourseContract;
import com.torremex.b.app.modules.course.di2.ClassModule;
import com.torremex.b.app.modules.course.di2.ClassModule_ProvideModelFactory;
import com.torremex.b.app.modules.course.di2.ClassModule_ProvideViewFactory;
import com.torremex.b.app.modules.course.model.ClassModel;
import com.torremex.b.app.modules.course.model.ClassModel_Factory;
import com.torremex.app.modules.course.presenter.ClassPresenter;
import com.torremex.app.modules.course.presenter.ClassPresenterFactory;
import com.torremex.b.app.modules.course.ui.activity.ClassActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerClassActivityComponent implements ClassActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ClassModel> classModelProvider;

  private Provider<CourseContract.CourseModel2> classContractModelProvider;

  private Provider<CourseContract.CourseView> classContractViewProvider;

  private Provider<ClassPresenter> classPresenterProvider;

  private DaggerClassActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives providers that were assigned on the lines above it,
   * so moving a step above its inputs would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {

    // Holds only the AppComponent; the repository manager itself is fetched each time get is
    // called.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck memoizes the factory, so every get on this provider after the first returns the
    // same ClassModel.
    this.classModelProvider =
        DoubleCheck.provider(ClassModel_Factory.create(repositoryManagerProvider));

    this.classContractModelProvider =
        DoubleCheck.provider(
            ClassModule_ProvideModelFactory.create(builder.classModule, classModelProvider));

    this.classContractViewProvider =
        DoubleCheck.provider(ClassModule_ProvideViewFactory.create(builder.classModule));

    this.classPresenterProvider =
        DoubleCheck.provider(
            ClassPresenterFactory.create(classContractModelProvider, classContractViewProvider));
  }

  @Override
  public void inject(ClassActivity activity) {
    injectClassActivity(activity);
  }

  private ClassActivity injectClassActivity(ClassActivity instance) {
    // The presenter provider is memoized, so two inject calls through one component give both
    // activities the same presenter instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, classPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ClassModule classModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent are required; a missing one fails here with an
     * IllegalStateException naming its class, before any provider is built.
     */
    public ClassActivityComponent build() {
      if (classModule == null) {
        throw new IllegalStateException(ClassModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassActivityComponent(this);
    }

    public Builder classModule(ClassModule classModule) {
      // checkNotNull throws a NullPointerException on null, so a null module fails at this call
      // rather than later in build.
      this.classModule = Preconditions.checkNotNull(classModule);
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
      // message instead of being passed on to the model.
      return Preconditions.checkNotNull(
              appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
