/*
 * Assembles the course editing screen. The builder takes a CourseEditModule and an AppComponent.
 * initialize chains the app component's repository manager into a CourseEditModel, exposes it and
 * the module's view as the CourseManageContract model and view, and feeds both into a
 * CourseEditPresenterFactory. inject places the resulting presenter on a CourseEditActivity.
 * DoubleCheck wraps every link but the repository manager lookup, so each binding is created once
 * per component instance, on first use.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.contract.CourseManageContract;
import com.torremex.b.app.modules.course.di2.CourseEditModule;
import com.torremex.b.app.modules.course.di2.CourseEditModule_ProvideModelFactory;
import com.torremex.b.app.modules.course.di2.CourseEditModule_ProvideViewFactory;
import com.torremex.b.app.modules.course.model.CourseEditModel;
import com.torremex.b.app.modules.course.model.CourseEditModelFactory;
import com.torremex.app.modules.course.presenter.CourseEditPresenter;
import com.torremex.app.modules.course.presenter.CourseEditPresenterFactory;
import com.torremex.b.app.modules.course.ui.activity.CourseEditActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCourseEditComponent implements CourseEditActivityComponent {
  private Provider<CourseEditModel> courseEditModelProvider;

  private Provider<CourseManageContract.CourseManageModel> modelContractProvider;

  private Provider<CourseManageContract.CourseManageView> viewContractProvider;

  private Provider<CourseEditPresenter> presenterProvider;

  /**
   * Plain delegate to appComponent.repositoryManager(); memoization happens in
   * courseEditModelProvider, which consumes it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerCourseEditComponent(CourseEditComponentBuilder builder) {
    initialize(builder);
  }

  public static CourseEditComponentBuilder builder() {
    return new CourseEditComponentBuilder();
  }

  private void initialize(final CourseEditComponentBuilder builder) {

    // Each provider below is built from fields already assigned, so this order is required;
    // reordering would capture null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.courseEditModelProvider =
        DoubleCheck.provider(CourseEditModelFactory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(
            CourseEditModule_ProvideModelFactory.create(
                builder.courseEditModule, courseEditModelProvider));

    this.viewContractProvider =
        DoubleCheck.provider(CourseEditModule_ProvideViewFactory.create(builder.courseEditModule));

    // Memoized: repeated inject calls on one component share a presenter, while a fresh component
    // yields a fresh one.
    this.presenterProvider =
        DoubleCheck.provider(
          CourseEditPresenterFactory.create(modelContractProvider, viewContractProvider)
        );


  }

  @Override
  public void inject(CourseEditActivity activity) {
    injectCourseEditActivity(activity);
  }

  private CourseEditActivity injectCourseEditActivity(CourseEditActivity instance) {
    // This get triggers the first real construction of the model, the view binding and the
    // presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class CourseEditComponentBuilder {
    private CourseEditModule courseEditModule;

    private AppComponent appComponent;

    private CourseEditComponentBuilder() {}

    /**
     * Rejects a build with either input unset, reporting the missing type's canonical name in the
     * IllegalStateException.
     */
    public CourseEditActivityComponent build() {
      if (courseEditModule == null) {
        throw new IllegalStateException(CourseEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseEditComponent(this);
    }

    public CourseEditComponentBuilder courseEditModule(CourseEditModule courseEditModule) {
      this.courseEditModule = Preconditions.checkNotNull(courseEditModule);
      return this;
    }

    /**
     * Stores the AppComponent input that build checks; apart from the name it has nothing to do
     * with the component's private initialize(builder).
     */
    public CourseEditComponentBuilder initialize(AppComponent appComponent) {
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
      // If the app component returns null, this throws NullPointerException with the given message
      // at first model creation.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
