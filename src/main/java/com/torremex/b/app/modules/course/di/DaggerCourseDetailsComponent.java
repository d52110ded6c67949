/*
 * Wires the course details screen together. A builder collects a CourseDetailsModule and an
 * AppComponent. initialize links them into a chain that runs from the app component's repository
 * manager to a CourseDetailsModel, through the module's model and view bindings, to a
 * CourseDetailsPresenter built from both. inject then hands that presenter to a
 * CourseDetailsActivity. Every link except the repository manager lookup is wrapped in
 * DoubleCheck, so one component instance creates each binding at most once, and both builder
 * inputs must be set before build.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.contract.DaokeDetailContract;
import com.torremex.b.app.modules.course.di2.CourseDetailsModule;
import com.torremex.b.app.modules.course.di2.CourseDetailsModule_ProvideModelFactory;
import com.torremex.b.app.modules.course.di2.CourseDetailsModule_ProvideViewFactory;
import com.torremex.b.app.modules.course.model.CourseDetailsModel;
import com.torremex.b.app.modules.course.model.CourseDetailsModelFactory;
import com.torremex.app.modules.course.presenter.CourseDetailsPresenter;
import com.torremex.app.modules.course.presenter.CourseDetailsPresenterFactory;
import com.torremex.b.app.modules.course.ui.activity.CourseDetailsActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCourseDetailsComponent implements CourseDetailsActivityComponent {
  private Provider<CourseDetailsModel> courseDetailsModelProvider;

  private Provider<DaokeDetailContract.DaokeDetailModel> modelContractProvider;

  private Provider<DaokeDetailContract.DaokeDetailView> viewContractProvider;

  private Provider<CourseDetailsPresenter> presenterProvider;

  /**
   * Left unwrapped, so each get asks the app component again; caching happens one step up, in
   * courseDetailsModelProvider.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerCourseDetailsComponent(CourseDetailsComponentBuilder builder) {
    initialize(builder);
  }

  public static CourseDetailsComponentBuilder builder() {
    return new CourseDetailsComponentBuilder();
  }

  private void initialize(final CourseDetailsComponentBuilder builder) {

    // Assignments follow dependency order: each factory captures the provider fields set above it,
    // so moving a line earlier would hand it null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.courseDetailsModelProvider =
        DoubleCheck.provider(CourseDetailsModelFactory.create(repositoryManagerProvider));

    // Exposes the memoized model under the contract type the presenter factory expects.
    this.modelContractProvider =
        DoubleCheck.provider(
            CourseDetailsModule_ProvideModelFactory.create(
                builder.courseDetailsModule, courseDetailsModelProvider));

    this.viewContractProvider =
        DoubleCheck.provider(CourseDetailsModule_ProvideViewFactory.create(builder.courseDetailsModule));

    this.presenterProvider =
        DoubleCheck.provider(
          CourseDetailsPresenterFactory.create(modelContractProvider, viewContractProvider)
        );

  }

  @Override
  public void inject(CourseDetailsActivity activity) {
    injectCourseDetailsActivity(activity);
  }

  private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity instance) {
    // Nothing is built until this get, because initialize only links providers. The first inject
    // creates the model, view binding and presenter, and later injects on this component reuse the
    // same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  public static final class CourseDetailsComponentBuilder {
    private CourseDetailsModule courseDetailsModule;

    private AppComponent appComponent;

    private CourseDetailsComponentBuilder() {}

    /**
     * Fails with IllegalStateException naming the missing input; the setters already reject null,
     * so this only catches a setter that was never called.
     */
    public CourseDetailsActivityComponent build() {
      if (courseDetailsModule == null) {
        throw new IllegalStateException(
            CourseDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseDetailsComponent(this);
    }

    public CourseDetailsComponentBuilder courseDetailsModule(
        CourseDetailsModule courseDetailsModule) {
      this.courseDetailsModule = Preconditions.checkNotNull(courseDetailsModule);
      return this;
    }

    public CourseDetailsComponentBuilder appComponent(AppComponent appComponent) {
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
      // A null repository manager from the app component throws NullPointerException with this
      // message when the model is first created.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
