/*
 * Wires the dependency graph for the student-import screen and gives ImportStudentActivity its
 * presenter. The Builder requires a non-null ImportStudentModule and AppComponent. initialize
 * links, in order, the repository manager from the app component, ImportStudentModel, the module's
 * Model and View bindings, and last ImportStudentPresenter built from those two bindings. With
 * DoubleCheck wrapping, each object is created lazily on first request and then reused for this
 * component's lifetime.
 */
package com.torremex.b.app.modules.enroll.di;

import com.torremex.b.app.modules.enroll.contract.ImportStudentContract;
import com.torremex.b.app.modules.enroll.di2.ImportStudentModule;
import com.torremex.b.app.modules.enroll.di2.ImportStudentModuleProvideModelFactory;
import com.torremex.b.app.modules.enroll.di2.ImportStudentModuleProvideViewFactory;
import com.torremex.b.app.modules.enroll.model.ImportStudentModel;
import com.torremex.b.app.modules.enroll.model.ImportStudentModel_Factory;
import com.torremex.b.app.modules.enroll.presenter.ImportStudentPresenter;
import com.torremex.b.app.modules.enroll.presenter.ImportStudentPresenterFactory;
import com.torremex.b.app.modules.enroll.ui.activity.ImportStudentActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImportStudentComponentImpl implements ImportStudentComponent {
  /**
   * Bridge that reads the repository manager from the AppComponent whenever asked.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ImportStudentModel> importStudentModelProvider;

  /**
   * The contract Model the module derives from the concrete ImportStudentModel; this is what the
   * presenter depends on.
   */
  private Provider<ImportStudentContract.Model> provideModelProvider;

  private Provider<ImportStudentContract.View> provideViewProvider;

  private Provider<ImportStudentPresenter> importStudentPresenterProvider;

  private ImportStudentComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Silences the raw Provider casts used below to match the factory signatures.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.importStudentModelProvider =
        DoubleCheck.provider(
            ImportStudentModel_Factory.create(
                (Provider) repositoryManagerProvider));

    this.provideModelProvider =
        DoubleCheck.provider(
            ImportStudentModuleProvideModelFactory.create(
                builder.importStudentModule, importStudentModelProvider));

    // The View binding comes from the module alone and takes no other provider.
    this.provideViewProvider =
        DoubleCheck.provider(
            ImportStudentModuleProvideViewFactory.create(builder.importStudentModule));

    // Built last because it consumes the two module bindings above.
    this.importStudentPresenterProvider =
        DoubleCheck.provider(
            ImportStudentPresenterFactory.create(
                (Provider) provideModelProvider, (Provider) provideViewProvider));
  }

  @Override
  public void inject(ImportStudentActivity activity) {
    injectImportStudentActivity(activity);
  }

  private ImportStudentActivity injectImportStudentActivity(ImportStudentActivity instance) {
    // The first injection triggers creation of the whole chain, from repository manager to
    // presenter; later calls reuse the cached presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, importStudentPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ImportStudentModule importStudentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever dependency was never supplied, checking the
     * module first.
     */
    public ImportStudentComponent build() {
      if (importStudentModule == null) {
        throw new IllegalStateException(ImportStudentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ImportStudentComponentImpl(this);
    }

    public Builder importStudentModule(ImportStudentModule importStudentModule) {
      // A null module is rejected here, at set time, instead of at build().
      this.importStudentModule = Preconditions.checkNotNull(importStudentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider{
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public IRepositoryManager get() {
      return (IRepositoryManager)
          Preconditions.checkNotNull(
              appComponent.repositoryManager(),
              "Cannot return null from a non-@Nullable component method");
    }

  }
}
