/*
 * Builds the dependency graph for StudentSetmealEditActivity. The AppComponent's repository
 * manager feeds SetmealEditModel, and SetmealEditModule exposes that model as
 * StudentSetmealEditContract.StudentSetmealEditModel and also provides the matching view.
 * SetmealEditPresenter takes both. Every provider is wrapped in DoubleCheck, so each object is
 * built on first get and reused for the life of this component. The Builder needs both the module
 * and the AppComponent before build returns.
 */
package com.torremex.b.app.modules.setmeal.di;

import com.torremex.b.app.modules.setmeal.contract.StudentSetmealEditContract;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealEditModule;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealEditModuleModelFactory;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealEditModuleViewFactory;
import com.torremex.b.app.modules.setmeal.model.SetmealEditModel;
import com.torremex.b.app.modules.setmeal.model.SetmealEditModelFactory;
import com.torremex.b.app.modules.setmeal.presenter.SetmealEditPresenter;
import com.torremex.b.app.modules.setmeal.presenter.SetmealEditPresenterFactory;
import com.torremex.b.app.modules.student.ui.activity.StudentSetmealEditActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentSetmealEditComponentImpl implements StudentSetmealEditComponent {
  private Provider<SetmealEditModel> setmealEditModelProvider;

  private Provider<StudentSetmealEditContract.StudentSetmealEditModel> modelProvider;

  private Provider<StudentSetmealEditContract.StudentSetmealEditView> viewProvider;

  private Provider<SetmealEditPresenter> presenterProvider;

  private StudentSetmealEditComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Each step consumes a provider assigned earlier in this method, so reordering them would pass a
   * null provider into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.setmealEditModelProvider =
        DoubleCheck.provider(SetmealEditModelFactory.create(repositoryManagerProvider));
    // The module adapts the concrete SetmealEditModel into the contract's model type that the
    // presenter depends on.
    this.modelProvider =
        DoubleCheck.provider(
            SetmealEditModuleModelFactory.create(builder.setmealEditModule, setmealEditModelProvider));
    this.viewProvider =
        DoubleCheck.provider(SetmealEditModuleViewFactory.create(builder.setmealEditModule));
    this.presenterProvider =
        DoubleCheck.provider(SetmealEditPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(StudentSetmealEditActivity activity) {
    injectActivity(activity);
  }

  private StudentSetmealEditActivity injectActivity(StudentSetmealEditActivity instance) {
    // Only the presenter is injected into the activity; the model and view reach it through the
    // presenter factory rather than through the activity.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SetmealEditModule setmealEditModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so when both are missing the exception names
     * SetmealEditModule.
     */
    public StudentSetmealEditComponent build() {
      if (setmealEditModule == null) {
        throw new IllegalStateException(SetmealEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StudentSetmealEditComponentImpl(this);
    }

    /**
     * A null module throws NullPointerException immediately through checkNotNull, rather than
     * failing later in build.
     */
    public Builder setmealEditModule(SetmealEditModule setmealEditModule) {
      this.setmealEditModule = Preconditions.checkNotNull(setmealEditModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.repositoryManager() into a Provider for SetmealEditModelFactory. It is
   * unscoped, so each get calls the AppComponent again, but the DoubleCheck on the model means it
   * is normally asked only once.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent returns null, so
      // SetmealEditModel is never built with a null repository manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
