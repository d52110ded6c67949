/*
 * Wires a StudentDetailsActivity to its presenter and to an RxPermissions instance. The Builder
 * holds the module and the AppComponent, the latter set through a method named initialize. build
 * checks both, then the constructor links the providers. The presenter chain runs from the
 * repository manager to StudentDetailsModel, through the module to the contract Model, and joins
 * the module's contract View. RxPermissions comes from the module on its own. DoubleCheck makes
 * each of these a single, lazily created value per component.
 */
package com.torremex.app.modules.student.di;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.app.modules.student.contract.StudentDetailsContract;
import com.torremex.app.modules.student.model.StudentDetailsModel;
import com.torremex.app.modules.student.model.StudentDetailsModelFactory;
import com.torremex.b.app.modules.student.di.module.StudentDetailsModelProvider;
import com.torremex.b.app.modules.student.di.module.StudentDetailsModule;
import com.torremex.b.app.modules.student.di.module.StudentDetailsPermissionsProvider;
import com.torremex.b.app.modules.student.di.module.StudentDetailsViewProvider;
import com.torremex.b.app.modules.student.presenter.StudentDetailsPresenter;
import com.torremex.b.app.modules.student.presenter.StudentDetailsPresenterFactory;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the activity graph of StudentDetailsActivity: its model, its view, and the presenter that joins
 * them and its RxPermissions. Written by hand in the style of the checked-in Dagger components.
 */
public final class DaggerStudentDetailsComponent implements StudentDetailsComponent {
  /**
   * The only provider without DoubleCheck, so each get calls the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<StudentDetailsModel> modelProvider;

  private Provider<StudentDetailsContract.Model> provideModelProvider;

  private Provider<StudentDetailsContract.View> provideViewProvider;

  private Provider<StudentDetailsPresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * build guarantees both builder fields are non-null before this constructor runs.
   */
  private DaggerStudentDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories capture the provider fields as they are when create runs, so every field must be set
   * before a later line uses it. For example, assigning presenterProvider before
   * provideModelProvider would give the presenter factory null. The permissions provider is
   * independent and could come at any point.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(StudentDetailsModelFactory.create(repositoryManagerProvider));
    // Built from the module and the cached model, so one StudentDetailsModel backs the contract
    // Model.
    this.provideModelProvider =
        DoubleCheck.provider(StudentDetailsModelProvider.create(builder.studentDetailsModule, modelProvider));
    // Needs only the module.
    this.provideViewProvider = DoubleCheck.provider(StudentDetailsViewProvider.create(builder.studentDetailsModule));
    // Created on its first get, which in turn creates the contract Model and View.
    this.presenterProvider =
        DoubleCheck.provider(StudentDetailsPresenterFactory.create(provideModelProvider, provideViewProvider));
    // Supplied by StudentDetailsPermissionsProvider from the module and cached like the presenter.
    this.rxPermissionsProvider = DoubleCheck.provider(StudentDetailsPermissionsProvider.create(builder.studentDetailsModule));
  }

  @Override
  public void inject(StudentDetailsActivity activity) {
    // The presenter is injected before the permissions. Both values are memoized, so injecting
    // again with the same component gives the same instances.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    StudentDetailsActivity_MembersInjector.injectPermissions(activity, rxPermissionsProvider.get());
  }

  public static final class Builder {
    private StudentDetailsModule studentDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the AppComponent must be set before building.
     */
    public StudentDetailsComponent build() {
      // The order of these checks decides the message: a missing module is reported before a
      // missing AppComponent.
      if (studentDetailsModule == null) {
        throw new IllegalStateException(StudentDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudentDetailsComponent(this);
    }

    /**
     * Null throws NullPointerException at once, and calling again overwrites the module.
     */
    public Builder studentDetailsModule(StudentDetailsModule studentDetailsModule) {
      this.studentDetailsModule = Preconditions.checkNotNull(studentDetailsModule);
      return this;
    }

    /**
     * Stores the AppComponent and is unrelated to the component's private initialize. Null throws
     * NullPointerException.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Hands out the app's repository manager on every get.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager is converted into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
