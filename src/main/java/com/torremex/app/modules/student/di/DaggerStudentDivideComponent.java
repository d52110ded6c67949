/*
 * Wires a StudentDivideFragment to its presenter and an RxPermissions instance, using
 * BaseFragment's injector rather than an activity's. The Builder collects the module and the
 * AppComponent, build checks them, and initialize links the providers once. The AppComponent's
 * repository manager feeds StudentDivideModel. The module's providers adapt it into the contract
 * Model and supply the contract View, and both go to the presenter. RxPermissions comes straight
 * from the module. Through DoubleCheck each value is created on first use and then shared by every
 * fragment injected with the same component.
 */
package com.torremex.app.modules.student.di;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.app.modules.student.contract.StudentDivideContract;
import com.torremex.app.modules.student.model.StudentDivideModel;
import com.torremex.app.modules.student.model.StudentDivideModelFactory;
import com.torremex.b.app.modules.student.di.module.StudentDivideModelProvider;
import com.torremex.b.app.modules.student.di.module.StudentDivideModule;
import com.torremex.b.app.modules.student.di.module.StudentDividePermissionsProvider;
import com.torremex.b.app.modules.student.di.module.StudentDivideViewProvider;
import com.torremex.b.app.modules.student.presenter.StudentDividePresenter;
import com.torremex.b.app.modules.student.presenter.StudentDividePresenterFactory;
import com.torremex.b.app.modules.student.ui.fragment.StudentDivideFragment;
import com.torremex.b.app.modules.student.ui.fragment.StudentDivideFragment_MembersInjector;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the fragment graph of StudentDivideFragment: its model, its view, and the presenter that joins
 * them and its RxPermissions. Written by hand in the style of the checked-in Dagger components.
 */
public final class DaggerStudentDivideComponent implements StudentDivideComponent {
  /**
   * Left unmemoized, so the AppComponent is consulted on every get.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<StudentDivideModel> modelProvider;

  private Provider<StudentDivideContract.Model> provideModelProvider;

  private Provider<StudentDivideContract.View> provideViewProvider;

  private Provider<StudentDividePresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * build has already checked both builder fields before it calls this constructor.
   */
  private DaggerStudentDivideComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is fixed by dependencies, because create stores the provider field value it
   * receives. Assigning a consumer before its inputs would pass null. Only providers are set up
   * here; objects appear on the first get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(StudentDivideModelFactory.create(repositoryManagerProvider));
    // StudentDivideModelProvider turns the single cached StudentDivideModel into the contract
    // Model.
    this.provideModelProvider =
        DoubleCheck.provider(StudentDivideModelProvider.create(builder.studentDivideModule, modelProvider));
    // The module alone produces the contract View.
    this.provideViewProvider = DoubleCheck.provider(StudentDivideViewProvider.create(builder.studentDivideModule));
    // Its first get creates the contract Model and View, and through them the model.
    this.presenterProvider =
        DoubleCheck.provider(StudentDividePresenterFactory.create(provideModelProvider, provideViewProvider));
    // Independent of the presenter chain, from the module.
    this.rxPermissionsProvider = DoubleCheck.provider(StudentDividePermissionsProvider.create(builder.studentDivideModule));
  }

  @Override
  public void inject(StudentDivideFragment fragment) {
    // The presenter goes in first, then the permissions. A second fragment injected by the same
    // component gets the same two instances.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    StudentDivideFragment_MembersInjector.injectPermissions(fragment, rxPermissionsProvider.get());
  }

  public static final class Builder {
    private StudentDivideModule studentDivideModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the AppComponent must be set before building.
     */
    public StudentDivideComponent build() {
      // The module is checked before the AppComponent, so with both missing the error names the
      // module.
      if (studentDivideModule == null) {
        throw new IllegalStateException(StudentDivideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudentDivideComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException. Calling again keeps only the newest
     * module.
     */
    public Builder studentDivideModule(StudentDivideModule studentDivideModule) {
      this.studentDivideModule = Preconditions.checkNotNull(studentDivideModule);
      return this;
    }

    /**
     * Null is refused with NullPointerException, and a later call replaces the earlier
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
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
      // Raises NullPointerException with this message when the AppComponent returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
