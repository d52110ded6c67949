/*
 * Supplies StudentSetmealDetailsActivity with a presenter built from a StudentSetmealDetailsModule
 * and an AppComponent, both collected by the Builder and required by build(). The constructor
 * chains providers: AppComponent's repository manager feeds the model, the model and the module
 * feed the contract Model, and the module alone feeds the contract View. The presenter is not held
 * in a provider; injectActivityMembers asks createPresenter for a fresh one on every inject call.
 * No RxPermissions is provided.
 */
package com.torremex.app.modules.student.di;

import com.torremex.app.modules.student.contract.StudentCardContract;
import com.torremex.b.app.modules.student.di.module.StudentSetmealDetailsModule;
import com.torremex.b.app.modules.student.di.module.StudentSetmealDetailsRouterFactory;
import com.torremex.b.app.modules.student.di.module.StudentSetmealDetailsViewFactory;
import com.torremex.app.modules.student.model.StudentSetmealDetailsModel;
import com.torremex.app.modules.student.model.StudentSetmealDetailsModelFactory;
import com.torremex.b.app.modules.student.presenter.StudentSetmealDetailsPresenter;
import com.torremex.b.app.modules.student.ui.activity.StudentSetmealDetailsActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentSetmealDetailsComponentImpl implements StudentSetmealDetailsComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StudentSetmealDetailsModel> studentSetmealDetailsModelProvider;

  /**
   * Yields the contract Model (StudentCardContract.Model) from StudentSetmealDetailsViewFactory.
   */
  private Provider<StudentCardContract.Model> studentSetmealDetailsViewProvider;

  /**
   * Yields the contract View from StudentSetmealDetailsRouterFactory, which is the View the module
   * was constructed with.
   */
  private Provider<StudentCardContract.View> studentSetmealDetailsRouterProvider;

  private StudentSetmealDetailsComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call. The two providers are DoubleCheck-cached, so every
   * presenter shares the same Model and View objects.
   */
  private StudentSetmealDetailsPresenter createPresenter() {
    return new StudentSetmealDetailsPresenter(
        studentSetmealDetailsViewProvider.get(), studentSetmealDetailsRouterProvider.get());
  }

  /**
   * Fields must be assigned in this order because each later factory receives an earlier provider.
   * Moving an assignment below its first use would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.studentSetmealDetailsModelProvider =
        DoubleCheck.provider(
            StudentSetmealDetailsModelFactory.create(
                    repositoryManagerProvider));

    this.studentSetmealDetailsViewProvider =
        DoubleCheck.provider(
            StudentSetmealDetailsViewFactory.create(
                    builder.studentSetmealDetailsModule, studentSetmealDetailsModelProvider));

    this.studentSetmealDetailsRouterProvider =
        DoubleCheck.provider(
            StudentSetmealDetailsRouterFactory.create(
                    builder.studentSetmealDetailsModule));
  }

  @Override
  public void inject(StudentSetmealDetailsActivity studentSetmealDetailsActivity) {
    injectActivityMembers(studentSetmealDetailsActivity);
  }

  private StudentSetmealDetailsActivity injectActivityMembers(
      StudentSetmealDetailsActivity instance) {
    // A new presenter is passed on each call, so injecting the same activity twice gives it two
    // distinct presenter objects in turn.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, createPresenter());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, this fails at once with NullPointerException and this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private StudentSetmealDetailsModule studentSetmealDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever input is missing, and the module is checked
     * first. For example, with neither input set, the message names StudentSetmealDetailsModule.
     */
    public StudentSetmealDetailsComponent build() {
      if (studentSetmealDetailsModule == null) {
        throw new IllegalStateException(
            StudentSetmealDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StudentSetmealDetailsComponentImpl(this);
    }

    /**
     * Rejects null immediately with NullPointerException. A second call replaces the stored
     * module, and it returns this for chaining.
     */
    public Builder studentSetmealDetailsModule(
        StudentSetmealDetailsModule studentSetmealDetailsModule) {
      this.studentSetmealDetailsModule = Preconditions.checkNotNull(studentSetmealDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
