/*
 * Wires CourseActivity. A builder gathers a CourseModule and an AppComponent. initialize chains
 * providers from the repository manager through CourseModel and the CoursePageContract model and
 * view bindings to CoursePresenter. inject stores that presenter in the activity. The model, both
 * bindings and the presenter are wrapped in DoubleCheck, so one component yields one of each.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.contract.CoursePageContract;
import com.torremex.b.app.modules.course.di2.CourseModule;
import com.torremex.b.app.modules.course.di2.CourseModule_ProvideModelFactory;
import com.torremex.b.app.modules.course.di2.CourseModule_ProvideViewFactory;
import com.torremex.b.app.modules.course.model.CourseModel;
import com.torremex.b.app.modules.course.model.CourseModelFactory;
import com.torremex.app.modules.course.presenter.CoursePresenter;
import com.torremex.app.modules.course.presenter.CoursePresenterFactory;
import com.torremex.b.app.modules.course.ui.activity.CourseActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCourseActivityComponent implements CourseActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CourseModel> courseModelProvider;

  private Provider<CoursePageContract.CoursePageModel> courseContractModelProvider;

  private Provider<CoursePageContract.CoursePageView> courseContractViewProvider;

  private Provider<CoursePresenter> coursePresenterProvider;

  private DaggerCourseActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory takes providers that were assigned on earlier lines, so
   * moving a step above its inputs would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Memoized: the first get builds CourseModel, and later gets return that same instance.
    this.courseModelProvider =
        DoubleCheck.provider(CourseModelFactory.create(repositoryManagerProvider));

    this.courseContractModelProvider =
        DoubleCheck.provider(
            CourseModule_ProvideModelFactory.create(builder.courseModule, courseModelProvider));

    // The view binding needs only the module, so no other provider feeds into it.
    this.courseContractViewProvider =
        DoubleCheck.provider(CourseModule_ProvideViewFactory.create(builder.courseModule));

    // The presenter is built from the contract-typed model and view providers, not from
    // CourseModel directly.
    this.coursePresenterProvider =
        DoubleCheck.provider(
            CoursePresenterFactory.create(courseContractModelProvider, courseContractViewProvider));
  }

  @Override
  public void inject(CourseActivity activity) {
    injectCourseActivity(activity);
  }

  private CourseActivity injectCourseActivity(CourseActivity instance) {
    // The presenter provider is memoized, so every inject through this component sets the same
    // presenter instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CourseModule courseModule;

    private AppComponent appComponent;

    private Builder() {}

    public CourseActivityComponent build() {
      // Both the module and the AppComponent are required; a missing one fails here with an
      // IllegalStateException naming its class, before initialize runs.
      if (courseModule == null) {
        throw new IllegalStateException(CourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseActivityComponent(this);
    }

    public Builder courseModule(CourseModule courseModule) {
      // checkNotNull throws a NullPointerException on null, so a null module fails at this call
      // rather than in build.
      this.courseModule = Preconditions.checkNotNull(courseModule);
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
      // message instead of being passed on.
      return Preconditions.checkNotNull(
              appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
