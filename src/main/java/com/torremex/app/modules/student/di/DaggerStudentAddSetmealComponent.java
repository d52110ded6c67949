/*
 * Wires a StudentAddSetmealActivity to a presenter built over the StudentAddCardContract Model and
 * View. The Builder stores the module and the AppComponent, the latter through its setter named
 * initialize. build checks both before the private constructor links the providers. The repository
 * manager from the AppComponent feeds StudentAddSetmealModel, the module's providers turn it into
 * the contract Model and supply the contract View, and both feed the presenter. DoubleCheck makes
 * those values lazy and single per component instance.
 */
package com.torremex.app.modules.student.di;

import com.torremex.app.modules.student.contract.StudentAddCardContract;
import com.torremex.app.modules.student.model.StudentAddSetmealModel;
import com.torremex.app.modules.student.model.StudentAddSetmealModelFactory;
import com.torremex.b.app.modules.student.di.module.StudentAddSetmealModelProvider;
import com.torremex.b.app.modules.student.di.module.StudentAddSetmealModule;
import com.torremex.b.app.modules.student.di.module.StudentAddSetmealViewProvider;
import com.torremex.b.app.modules.student.presenter.StudentAddSetmealPresenter;
import com.torremex.b.app.modules.student.presenter.StudentAddSetmealPresenterFactory;
import com.torremex.b.app.modules.student.ui.activity.StudentAddSetmealActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the activity graph of StudentAddSetmealActivity: its model, its view, and the presenter that joins
 * them. Written by hand in the style of the checked-in Dagger components.
 */
public final class DaggerStudentAddSetmealComponent implements StudentAddSetmealComponent {
  /**
   * Not memoized, so the AppComponent is asked again on each get.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<StudentAddSetmealModel> modelProvider;

  private Provider<StudentAddCardContract.Model> provideModelProvider;

  private Provider<StudentAddCardContract.View> provideViewProvider;

  private Provider<StudentAddSetmealPresenter> presenterProvider;

  /**
   * Called only by build, once both builder fields are known to be non-null.
   */
  private DaggerStudentAddSetmealComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create captures the provider field's current value, so the order must follow the
   * dependency chain: repository, model, contract Model and View, then presenter. Swapping lines
   * would hand a factory null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(StudentAddSetmealModelFactory.create(repositoryManagerProvider));
    // StudentAddSetmealModelProvider wraps the one cached StudentAddSetmealModel as the contract
    // Model.
    this.provideModelProvider =
        DoubleCheck.provider(StudentAddSetmealModelProvider.create(builder.studentAddSetmealModule, modelProvider));
    // Comes from the module only.
    this.provideViewProvider = DoubleCheck.provider(StudentAddSetmealViewProvider.create(builder.studentAddSetmealModule));
    // Nothing is created until the first get. That call builds the presenter and, through it, the
    // model chain.
    this.presenterProvider =
        DoubleCheck.provider(StudentAddSetmealPresenterFactory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(StudentAddSetmealActivity activity) {
    // Sets only the presenter. Repeated injects through one component share the same presenter
    // instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private StudentAddSetmealModule studentAddSetmealModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the AppComponent must be set before building.
     */
    public StudentAddSetmealComponent build() {
      // A missing module is reported before a missing AppComponent.
      if (studentAddSetmealModule == null) {
        throw new IllegalStateException(StudentAddSetmealModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudentAddSetmealComponent(this);
    }

    /**
     * Null throws NullPointerException immediately, and the last module passed wins.
     */
    public Builder studentAddSetmealModule(StudentAddSetmealModule studentAddSetmealModule) {
      this.studentAddSetmealModule = Preconditions.checkNotNull(studentAddSetmealModule);
      return this;
    }

    /**
     * This is a setter for the AppComponent, separate from the component's private initialize,
     * which only the constructor runs. It throws NullPointerException on null and returns the
     * builder for chaining.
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
      // Throws NullPointerException with this message if the AppComponent yields null, instead of
      // passing null into the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
