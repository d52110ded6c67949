/*
 * Wires a StudentAddCardActivity to a presenter built over the SetmealCardContract Model and View.
 * The Builder holds the module and the AppComponent until build checks both, and the constructor
 * links the providers in initialize. The AppComponent's repository manager feeds
 * StudentAddCardModel. StudentAddCardModelProvider adapts that model into the contract Model, and
 * StudentAddCardViewProvider supplies the contract View from the module. DoubleCheck makes each of
 * those providers create its value once per component, on first use.
 */
package com.torremex.app.modules.student.di;

import com.torremex.app.modules.student.contract.SetmealCardContract;
import com.torremex.app.modules.student.model.StudentAddCardModel;
import com.torremex.app.modules.student.model.StudentAddCardModelFactory;
import com.torremex.b.app.modules.student.di.module.StudentAddCardModelProvider;
import com.torremex.b.app.modules.student.di.module.StudentAddCardModule;
import com.torremex.b.app.modules.student.di.module.StudentAddCardViewProvider;
import com.torremex.b.app.modules.student.presenter.StudentAddCardPresenter;
import com.torremex.b.app.modules.student.presenter.StudentAddCardPresenterFactory;
import com.torremex.b.app.modules.student.ui.activity.StudentAddCardActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the activity graph of StudentAddCardActivity: its model, its view, and the presenter that joins
 * them. Written by hand in the style of the checked-in Dagger components.
 */
public final class DaggerStudentAddCardComponent implements StudentAddCardComponent {
  /**
   * The one provider left unmemoized, so every get reaches the AppComponent anew.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<StudentAddCardModel> modelProvider;

  private Provider<SetmealCardContract.Model> provideModelProvider;

  private Provider<SetmealCardContract.View> provideViewProvider;

  private Provider<StudentAddCardPresenter> presenterProvider;

  /**
   * Only build calls this, after confirming that the module and the AppComponent are non-null.
   */
  private DaggerStudentAddCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies, because create receives the field value at call
   * time. If the presenter line ran before the model or view lines, its factory would hold null
   * providers. No object is built here, only the providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(StudentAddCardModelFactory.create(repositoryManagerProvider));
    // Takes the cached model, so the contract Model and StudentAddCardModel stay tied to one
    // instance per component.
    this.provideModelProvider =
        DoubleCheck.provider(StudentAddCardModelProvider.create(builder.studentAddCardModule, modelProvider));
    // Built from the module with no repository input.
    this.provideViewProvider = DoubleCheck.provider(StudentAddCardViewProvider.create(builder.studentAddCardModule));
    // Created on its first get, which triggers creation of the contract Model and View.
    this.presenterProvider =
        DoubleCheck.provider(StudentAddCardPresenterFactory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(StudentAddCardActivity activity) {
    // The presenter is the only member this component sets on the activity.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private StudentAddCardModule studentAddCardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the AppComponent must be set before building.
     */
    public StudentAddCardComponent build() {
      // The module check precedes the AppComponent check, which decides which message appears when
      // both are absent.
      if (studentAddCardModule == null) {
        throw new IllegalStateException(StudentAddCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudentAddCardComponent(this);
    }

    /**
     * Null throws NullPointerException at this call. A later call replaces the value.
     */
    public Builder studentAddCardModule(StudentAddCardModule studentAddCardModule) {
      this.studentAddCardModule = Preconditions.checkNotNull(studentAddCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here as well, so build's null check catches only the case where this
      // setter was never called.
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
