/*
 * Wires a ClassStudentInsertSelectActivity to its presenter and an RxPermissions instance through
 * a chain of providers. The Builder collects the module and the AppComponent. The private
 * constructor runs initialize once to link the providers, and nothing is built until inject calls
 * get. The repository manager from the AppComponent feeds the model. The module turns that model
 * into the contract Model, and that Model plus the contract View feed the presenter. Every
 * provider except the repository one is wrapped by DoubleCheck, so all injections through one
 * component instance share one presenter and one RxPermissions.
 */
package com.torremex.app.modules.student.di;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.app.modules.student.contract.StudentInsertContract;
import com.torremex.app.modules.student.model.ClassStudentInsertSelectModel;
import com.torremex.app.modules.student.model.ClassStudentInsertSelectModelFactory;
import com.torremex.b.app.modules.student.di.module.ClassStudentInsertSelectModule;
import com.torremex.b.app.modules.student.di.module.ClassStudentInsertSelectRouterFactory;
import com.torremex.b.app.modules.student.di.module.ClassStudentInsertSelectRxPermissionsFactory;
import com.torremex.b.app.modules.student.di.module.ClassStudentInsertSelectViewFactory;
import com.torremex.b.app.modules.student.presenter.ClassStudentInsertSelectPresenter;
import com.torremex.b.app.modules.student.presenter.ClassStudentInsertSelectPresenterFactory;
import com.torremex.b.app.modules.student.ui.activity.ClassStudentInsertSelectActivity;
import com.torremex.b.app.modules.student.ui.activity.ClassStudentInsertSelectActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the activity graph of ClassStudentInsertSelectActivity: its model, its view, and the presenter that joins
 * them and its RxPermissions. Written by hand in the style of the checked-in Dagger components.
 */
public final class DaggerClassStudentInsertSelectComponent implements ClassStudentInsertSelectComponent {
  /**
   * Not wrapped by DoubleCheck, unlike the fields below, so each get goes back to the
   * AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ClassStudentInsertSelectModel> modelProvider;

  private Provider<StudentInsertContract.Model> provideModelProvider;

  private Provider<StudentInsertContract.View> provideViewProvider;

  private Provider<ClassStudentInsertSelectPresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * AppComponent, so initialize never reads null from the builder.
   */
  private DaggerClassStudentInsertSelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives a provider field's current value when create is called,
   * so a field must be assigned before a later line passes it on. Moving the presenter line above
   * the model or view lines would hand the factory null. DoubleCheck.provider constructs nothing
   * here; it creates the value on the first get and returns that same value afterwards.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(ClassStudentInsertSelectModelFactory.create(repositoryManagerProvider));
    // The contract Model comes from ClassStudentInsertSelectViewFactory, fed by the module and the
    // memoized model, so one model instance backs it.
    this.provideModelProvider =
        DoubleCheck.provider(ClassStudentInsertSelectViewFactory.create(builder.classStudentInsertSelectModule, modelProvider));
    // Needs only the module, not the repository chain.
    this.provideViewProvider = DoubleCheck.provider(ClassStudentInsertSelectRouterFactory.create(builder.classStudentInsertSelectModule));
    // The presenter's first get pulls the contract Model and View above, which in turn pull the
    // model and the repository manager.
    this.presenterProvider =
        DoubleCheck.provider(ClassStudentInsertSelectPresenterFactory.create(provideModelProvider, provideViewProvider));
    // Separate from the presenter chain and built from the module alone.
    this.rxPermissionsProvider = DoubleCheck.provider(ClassStudentInsertSelectRxPermissionsFactory.create(builder.classStudentInsertSelectModule));
  }

  @Override
  public void inject(ClassStudentInsertSelectActivity activity) {
    // The presenter is set before the permissions. Both gets return memoized instances, so a
    // second activity injected by the same component receives the same objects.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    ClassStudentInsertSelectActivity_MembersInjector.injectRxPermissions(activity, rxPermissionsProvider.get());
  }

  public static final class Builder {
    private ClassStudentInsertSelectModule classStudentInsertSelectModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the AppComponent must be set before building.
     */
    public ClassStudentInsertSelectComponent build() {
      // The module is checked first, so when both inputs are missing the message names the module.
      if (classStudentInsertSelectModule == null) {
        throw new IllegalStateException(ClassStudentInsertSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassStudentInsertSelectComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build. Calling the method
     * again replaces the earlier module.
     */
    public Builder classStudentInsertSelectModule(ClassStudentInsertSelectModule classStudentInsertSelectModule) {
      this.classStudentInsertSelectModule = Preconditions.checkNotNull(classStudentInsertSelectModule);
      return this;
    }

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
      // If the AppComponent returns null, get throws NullPointerException with this message
      // instead of passing null into the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
