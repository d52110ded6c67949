/*
 * Wires CourseChangeActivity. The builder takes a CourseChangeModule and an AppComponent.
 * initialize links the repository manager to CourseChangeModel, then to the CourseChangeContract
 * model and view bindings, and those to CourseChangePresenter. inject places that presenter in the
 * activity. Every provider except the repository manager wrapper is wrapped in DoubleCheck, so
 * this component builds at most one model, one of each binding and one presenter.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.contract.CourseChangeContract;
import com.torremex.b.app.modules.course.di2.CourseChangeModule;
import com.torremex.b.app.modules.course.di2.CourseChangeModule_ProvideModelFactory;
import com.torremex.b.app.modules.course.di2.CourseChangeModule_ProvideViewFactory;
import com.torremex.b.app.modules.course.model.CourseChangeModel;
import com.torremex.b.app.modules.course.model.CourseChangeModel_Factory;
import com.torremex.app.modules.course.presenter.CourseChangePresenter;
import com.torremex.app.modules.course.presenter.CourseChangePresenterFactory;
import com.torremex.b.app.modules.course.ui.activity.CourseChangeActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCourseChangeActivityComponent implements CourseChangeActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CourseChangeModel> courseChangeModelProvider;

  private Provider<CourseChangeContract.CourseChangeModel2>
      courseChangeContractModelProvider;

  private Provider<CourseChangeContract.CourseChangeView>
      courseChangeContractViewProvider;

  private Provider<CourseChangePresenter> courseChangePresenterProvider;

  private DaggerCourseChangeActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives providers assigned on the lines before it, so
   * reordering would pass a null provider into a factory.
   */
  private void initialize(final Builder builder) {

    // build has already rejected a null AppComponent, so this wrapper gets a non-null one and
    // reads the repository manager only when get runs.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Memoized: the first get creates CourseChangeModel, and later gets return that same instance.
    this.courseChangeModelProvider =
        DoubleCheck.provider(CourseChangeModel_Factory.create(repositoryManagerProvider));

    this.courseChangeContractModelProvider =
        DoubleCheck.provider(
            CourseChangeModule_ProvideModelFactory.create(
                builder.courseChangeModule, courseChangeModelProvider));

    // The view binding depends only on the module, so no other provider feeds into it.
    this.courseChangeContractViewProvider =
        DoubleCheck.provider(
            CourseChangeModule_ProvideViewFactory.create(builder.courseChangeModule));

    // The presenter takes the contract-typed model and view providers, so both must be assigned
    // before this line.
    this.courseChangePresenterProvider =
        DoubleCheck.provider(
            CourseChangePresenterFactory.create(
                courseChangeContractModelProvider, courseChangeContractViewProvider));
  }

  @Override
  public void inject(CourseChangeActivity activity) {
    injectCourseChangeActivity(activity);
  }

  private CourseChangeActivity injectCourseChangeActivity(CourseChangeActivity instance) {
    // The presenter provider is memoized, so repeated inject calls through this component set the
    // same presenter instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, courseChangePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CourseChangeModule courseChangeModule;

    private AppComponent appComponent;

    private Builder() {}

    public CourseChangeActivityComponent build() {
      // Both the module and the AppComponent are required; a missing one fails here with an
      // IllegalStateException naming its class, before any provider is built.
      if (courseChangeModule == null) {
        throw new IllegalStateException(
                CourseChangeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseChangeActivityComponent(this);
    }

    public Builder courseChangeModule(CourseChangeModule courseChangeModule) {
      // checkNotNull throws a NullPointerException on null, so a null module fails at this call
      // rather than in build.
      this.courseChangeModule = Preconditions.checkNotNull(courseChangeModule);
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
}
