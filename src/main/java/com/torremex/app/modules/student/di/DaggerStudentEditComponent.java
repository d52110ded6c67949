/*
 * Wires a StudentEditActivity to its presenter through providers built once per component
 * instance. The Builder gathers the module and the AppComponent, build checks both, and the
 * private constructor links the providers in initialize. The AppComponent's repository manager
 * feeds StudentEditModel. StudentEditModelProvider adapts it into the contract Model, and
 * StudentEditViewProvider supplies the contract View from the module. The presenter combines the
 * two, and DoubleCheck keeps one presenter for all injections through the same component.
 */
package com.torremex.app.modules.student.di;

import com.torremex.app.modules.student.contract.StudentEditContract;
import com.torremex.app.modules.student.model.StudentEditModel;
import com.torremex.app.modules.student.model.StudentEditModelFactory;
import com.torremex.b.app.modules.student.di.module.StudentEditModelProvider;
import com.torremex.b.app.modules.student.di.module.StudentEditModule;
import com.torremex.b.app.modules.student.di.module.StudentEditViewProvider;
import com.torremex.b.app.modules.student.presenter.StudentEditPresenter;
import com.torremex.b.app.modules.student.presenter.StudentEditPresenterFactory;
import com.torremex.b.app.modules.student.ui.activity.StudentEditActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the activity graph of StudentEditActivity: its model, its view, and the presenter that joins
 * them. Written by hand in the style of the checked-in Dagger components.
 */
public final class DaggerStudentEditComponent implements StudentEditComponent {
  /**
   * Not memoized, so each get asks the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<StudentEditModel> modelProvider;

  private Provider<StudentEditContract.Model> provideModelProvider;

  private Provider<StudentEditContract.View> provideViewProvider;

  private Provider<StudentEditPresenter> presenterProvider;

  /**
   * Only build calls this, after its null checks on the module and the AppComponent.
   */
  private DaggerStudentEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create receives the provider field's value at that moment, so inputs must be assigned
   * before the providers that consume them. If the presenter line ran first, its factory would
   * hold null providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(StudentEditModelFactory.create(repositoryManagerProvider));
    // Fed by the cached model, so one StudentEditModel sits behind the contract Model.
    this.provideModelProvider =
        DoubleCheck.provider(StudentEditModelProvider.create(builder.studentEditModule, modelProvider));
    // Built from the module alone.
    this.provideViewProvider = DoubleCheck.provider(StudentEditViewProvider.create(builder.studentEditModule));
    // Created lazily: the first get builds the presenter together with its contract Model and
    // View.
    this.presenterProvider =
        DoubleCheck.provider(StudentEditPresenterFactory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(StudentEditActivity activity) {
    // Sets only the presenter, and repeated injects with this component reuse it.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private StudentEditModule studentEditModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the AppComponent must be set before building.
     */
    public StudentEditComponent build() {
      // A missing module is reported ahead of a missing AppComponent.
      if (studentEditModule == null) {
        throw new IllegalStateException(StudentEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudentEditComponent(this);
    }

    /**
     * Null throws NullPointerException immediately, and repeated calls overwrite the module.
     */
    public Builder studentEditModule(StudentEditModule studentEditModule) {
      this.studentEditModule = Preconditions.checkNotNull(studentEditModule);
      return this;
    }

    /**
     * Null throws NullPointerException, and the last AppComponent passed is the one build uses.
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
      // Turns a null result from the AppComponent into a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
