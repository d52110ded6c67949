/*
 * Builds a chain of providers from a StudentListModule and an AppComponent, both collected by its
 * Builder, and uses that chain to inject a presenter and an RxPermissions into AllStudentFragment
 * or StudentActivity. AppComponent's repository manager feeds the model. The model and the module
 * feed the contract Model, the module feeds the contract View, and both contract objects feed the
 * presenter. Every provider except the repository one is wrapped in DoubleCheck, so one component
 * instance gives the same presenter and RxPermissions to every target it injects.
 */
package com.torremex.app.modules.student.di;

import com.torremex.app.modules.student.contract.StudentListContract;
import com.torremex.b.app.modules.student.di.module.StudentListModule;
import com.torremex.b.app.modules.student.di.module.StudentListPermissionsProvider;
import com.torremex.b.app.modules.student.di.module.StudentListRouterFactory;
import com.torremex.b.app.modules.student.di.module.StudentListViewFactory;
import com.torremex.app.modules.student.model.StudentListModel;
import com.torremex.app.modules.student.model.StudentListModelFactory;
import com.torremex.b.app.modules.student.presenter.StudentListPresenter;
import com.torremex.b.app.modules.student.presenter.StudentListPresenterFactory;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity_MembersInjector;
import com.torremex.b.app.modules.student.ui.fragment.AllStudentFragment;
import com.torremex.b.app.modules.student.ui.fragment.AllStudentFragment_MembersInjector;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentListComponentImpl implements StudentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StudentListModel> studentListModelProvider;

  /**
   * Yields the contract Model (StudentListContract.Model), which StudentListViewFactory builds
   * from the module and the cached StudentListModel.
   */
  private Provider<StudentListContract.Model> studentListViewProvider;

  /**
   * Yields the contract View, which StudentListRouterFactory takes from the module.
   */
  private Provider<StudentListContract.View> studentListRouterProvider;

  private Provider<StudentListPresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private StudentListComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is passed into a later factory when that factory is
   * created. Assigning a field after the line that reads it would hand that factory null.
   * DoubleCheck builds each wrapped object on its first get() and returns the same object
   * afterwards, so nothing is created until the first inject.
   */
  private void initialize(final Builder builder) {
    // This provider is not cached: each get() asks appComponent again, and only the model built
    // from the result is kept by the DoubleCheck below.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.studentListModelProvider =
        DoubleCheck.provider(
            StudentListModelFactory.create(
                    repositoryManagerProvider));

    this.studentListViewProvider =
        DoubleCheck.provider(
            StudentListViewFactory.create(
                    builder.studentListModule, studentListModelProvider));

    this.studentListRouterProvider =
        DoubleCheck.provider(
            StudentListRouterFactory.create(builder.studentListModule));

    this.presenterProvider =
        DoubleCheck.provider(
            StudentListPresenterFactory.create(
                    studentListViewProvider, studentListRouterProvider));

    this.rxPermissionsProvider =
        DoubleCheck.provider(
            StudentListPermissionsProvider.create(
                    builder.studentListModule));
  }

  @Override
  public void inject(AllStudentFragment studentListFragment) {
    injectFragmentMembers(studentListFragment);
  }

  @Override
  public void inject(StudentActivity studentActivity) {
    injectActivityMembers(studentActivity);
  }

  /**
   * Sets the presenter field declared in the base fragment, then the fragment's own permissions
   * field. Both values come from cached providers, so repeated injections reuse the same objects.
   */
  private AllStudentFragment injectFragmentMembers(AllStudentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    AllStudentFragment_MembersInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  private StudentActivity injectActivityMembers(StudentActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StudentActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, this throws NullPointerException with this message, so a
      // missing repository manager fails at this point.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private StudentListModule studentListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required. For example, calling build() after only appComponent(...) throws
     * IllegalStateException reading
     * "com.torremex.b.app.modules.student.di.module.StudentListModule must be set". The setters
     * already reject null, so these checks only catch a setter that was never called.
     */
    public StudentComponent build() {
      if (studentListModule == null) {
        throw new IllegalStateException(StudentListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StudentListComponentImpl(this);
    }

    /**
     * Calling it again replaces the earlier module, and it returns this for chaining.
     */
    public Builder studentListModule(StudentListModule studentListModule) {
      this.studentListModule = Preconditions.checkNotNull(studentListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
