/*
 * Supplies StudentTypeFragment with a presenter and an RxPermissions, built from a
 * StudentTypeModule and an AppComponent that the Builder must receive before build(). initialize
 * links the providers as follows: repository manager to model, model and module to contract Model,
 * module to contract View, both contract objects to the presenter, and the module alone to
 * RxPermissions. Every link except the repository one is wrapped in DoubleCheck, so repeated
 * injections through one component reuse one presenter and one RxPermissions.
 */
package com.torremex.app.modules.student.di;

import com.torremex.app.modules.student.contract.StudentTypeContract;
import com.torremex.b.app.modules.student.di.module.StudentTypeModule;
import com.torremex.b.app.modules.student.di.module.StudentTypeRouterFactory;
import com.torremex.b.app.modules.student.di.module.StudentTypeRxPermissionsFactory;
import com.torremex.b.app.modules.student.di.module.StudentTypeViewFactory;
import com.torremex.app.modules.student.model.StudentTypeModel;
import com.torremex.app.modules.student.model.StudentTypeModelFactory;
import com.torremex.b.app.modules.student.presenter.StudentTypePresenter;
import com.torremex.b.app.modules.student.presenter.StudentTypePresenterFactory;
import com.torremex.b.app.modules.student.ui.fragment.StudentTypeFragment;
import com.torremex.b.app.modules.student.ui.fragment.StudentTypeFragment_MembersInjector;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentTypeComponentImpl implements StudentTypeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StudentTypeModel> studentTypeModelProvider;

  /**
   * Yields the contract Model (StudentTypeContract.Model) from StudentTypeViewFactory.
   */
  private Provider<StudentTypeContract.Model> studentTypeViewProvider;

  /**
   * Yields the contract View from StudentTypeRouterFactory.
   */
  private Provider<StudentTypeContract.View> studentTypeRouterProvider;

  private Provider<StudentTypePresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private StudentTypeComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because later factories capture earlier provider fields. A field read
   * before it is assigned would be passed in as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.studentTypeModelProvider =
        DoubleCheck.provider(
            StudentTypeModelFactory.create(
                    repositoryManagerProvider));

    this.studentTypeViewProvider =
        DoubleCheck.provider(
            StudentTypeViewFactory.create(
                    builder.studentTypeModule, studentTypeModelProvider));

    this.studentTypeRouterProvider =
        DoubleCheck.provider(
            StudentTypeRouterFactory.create(builder.studentTypeModule));

    this.presenterProvider =
        DoubleCheck.provider(
            StudentTypePresenterFactory.create(
                    studentTypeViewProvider, studentTypeRouterProvider));

    // StudentTypeModule creates a new RxPermissions on every call. The DoubleCheck wrapper limits
    // it to one per component, built from view.getActivity() at the first injection.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            StudentTypeRxPermissionsFactory.create(builder.studentTypeModule));
  }

  @Override
  public void inject(StudentTypeFragment studentTypeFragment) {
    injectFragmentMembers(studentTypeFragment);
  }

  /**
   * The presenter goes into the field declared by the base fragment and the permissions into the
   * fragment's own field. The first call triggers creation of the whole provider chain.
   */
  private StudentTypeFragment injectFragmentMembers(StudentTypeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StudentTypeFragment_MembersInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, this throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private StudentTypeModule studentTypeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each input is checked in turn. For example, build() after only studentTypeModule(...) throws
     * IllegalStateException reading "com.torremex.core.di.component.AppComponent must be set".
     */
    public StudentTypeComponent build() {
      if (studentTypeModule == null) {
        throw new IllegalStateException(StudentTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StudentTypeComponentImpl(this);
    }

    public Builder studentTypeModule(StudentTypeModule studentTypeModule) {
      this.studentTypeModule = Preconditions.checkNotNull(studentTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
