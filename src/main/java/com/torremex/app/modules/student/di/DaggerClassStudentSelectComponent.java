/*
 * Wires a ClassStudentSelectActivity to its presenter through a chain of providers built once per
 * component instance. The Builder gathers the module and the AppComponent. build validates them,
 * and the private constructor links the providers in initialize. Data flows from the
 * AppComponent's repository manager into the model, through the module into the contract Model,
 * and together with the module's contract View into the presenter. Values are created lazily on
 * the first get and then memoized, so every activity injected by the same component shares one
 * presenter.
 */
package com.torremex.app.modules.student.di;

import com.torremex.app.modules.student.contract.ClassStudentContract;
import com.torremex.app.modules.student.model.ClassStudentSelectModel;
import com.torremex.app.modules.student.model.ClassStudentSelectModelFactory;
import com.torremex.b.app.modules.student.di.module.ClassStudentSelectModule;
import com.torremex.b.app.modules.student.di.module.ClassStudentSelectRouterFactory;
import com.torremex.b.app.modules.student.di.module.ClassStudentSelectViewFactory;
import com.torremex.b.app.modules.student.presenter.ClassStudentSelectPresenter;
import com.torremex.b.app.modules.student.presenter.ClassStudentSelectPresenterFactory;
import com.torremex.b.app.modules.student.ui.activity.ClassStudentSelectActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the activity graph of ClassStudentSelectActivity: its model, its view, and the presenter that joins
 * them. Written by hand in the style of the checked-in Dagger components.
 */
public final class DaggerClassStudentSelectComponent implements ClassStudentSelectComponent {
  /**
   * Kept unmemoized, so each get calls the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ClassStudentSelectModel> modelProvider;

  private Provider<ClassStudentContract.Model> provideModelProvider;

  private Provider<ClassStudentContract.View> provideViewProvider;

  private Provider<ClassStudentSelectPresenter> presenterProvider;

  /**
   * Builder.build runs its null checks before calling this constructor, so initialize can rely on
   * both builder fields being set.
   */
  private DaggerClassStudentSelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider field as it stands at that moment. For that reason the
   * model must be assigned before the contract Model, and both contract providers before the
   * presenter; reordering would pass null into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(ClassStudentSelectModelFactory.create(repositoryManagerProvider));
    // ClassStudentSelectViewFactory produces the contract Model from the module and the single
    // cached model.
    this.provideModelProvider =
        DoubleCheck.provider(ClassStudentSelectViewFactory.create(builder.classStudentSelectModule, modelProvider));
    // Depends on the module alone.
    this.provideViewProvider = DoubleCheck.provider(ClassStudentSelectRouterFactory.create(builder.classStudentSelectModule));
    // Its first get builds the contract Model and View, which then stay cached alongside the
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(ClassStudentSelectPresenterFactory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(ClassStudentSelectActivity activity) {
    // This is the only member set. The presenter is created on the first inject and reused on
    // later ones.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private ClassStudentSelectModule classStudentSelectModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the AppComponent must be set before building.
     */
    public ClassStudentSelectComponent build() {
      // The checks run in order: a missing module is reported before a missing AppComponent.
      if (classStudentSelectModule == null) {
        throw new IllegalStateException(ClassStudentSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassStudentSelectComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, and a repeated call overwrites the
     * stored module.
     */
    public Builder classStudentSelectModule(ClassStudentSelectModule classStudentSelectModule) {
      this.classStudentSelectModule = Preconditions.checkNotNull(classStudentSelectModule);
      return this;
    }

    /**
     * Same null rule as the module setter, and the last AppComponent passed is the one used.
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
      // A null repository manager fails here with NullPointerException and this message, instead
      // of reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
