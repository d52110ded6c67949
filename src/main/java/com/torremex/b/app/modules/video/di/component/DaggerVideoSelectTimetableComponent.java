/*
 * Builds the object graph for the timetable selection activity and injects its presenter. A
 * Builder gathers a SelectTimetableModule that holds the CourseListContract view and an
 * AppComponent that supplies the repository manager. initialize links the providers in dependency
 * order: the repository manager feeds SelectTimetableModel, the module turns that into the
 * contract Model, and the Model and view go into SelectTimetablePresenter. Each link after the
 * first is memoized with DoubleCheck, so one component instance yields a single model, view and
 * presenter.
 */
package com.torremex.b.app.modules.video.di.component;

import com.torremex.b.app.modules.video.contract.CourseListContract;
import com.torremex.b.app.modules.video.di.module.SelectTimetableModule;
import com.torremex.b.app.modules.video.di.module.SelectTimetableModule_ProvideModelFactory;
import com.torremex.b.app.modules.video.di.module.SelectTimetableModule_ProvideViewFactory;
import com.torremex.b.app.modules.video.model.SelectTimetableModel;
import com.torremex.b.app.modules.video.model.SelectTimetableModelFactory;
import com.torremex.b.app.modules.video.presenter.SelectTimetablePresenter;
import com.torremex.b.app.modules.video.presenter.SelectTimetablePresenterFactory;
import com.torremex.b.app.modules.video.ui.activity.VideoSelectTimetableActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVideoSelectTimetableComponent implements VideoSelectTimetableComponent {
  /**
   * Not memoized: every get goes back to AppComponent.repositoryManager().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SelectTimetableModel> selectTimetableModelProvider;

  private Provider<CourseListContract.Model> modelProvider;

  private Provider<CourseListContract.View> viewProvider;

  private Provider<SelectTimetablePresenter> presenterProvider;

  private DaggerVideoSelectTimetableComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Later providers take this one as input, so it has to be assigned before the model and
    // presenter providers.
    this.selectTimetableModelProvider = DoubleCheck.provider(SelectTimetableModelFactory.create(repositoryManagerProvider));

    this.modelProvider = DoubleCheck.provider(SelectTimetableModule_ProvideModelFactory.create(builder.selectTimetableModule, selectTimetableModelProvider));


    this.viewProvider = DoubleCheck.provider(SelectTimetableModule_ProvideViewFactory.create(builder.selectTimetableModule));
    // Depends on both the model and view providers above, which must already be set when this
    // factory is created.
    this.presenterProvider = DoubleCheck.provider(SelectTimetablePresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(VideoSelectTimetableActivity activity) {
    injectActivity(activity);
  }

  private VideoSelectTimetableActivity injectActivity(VideoSelectTimetableActivity instance) {
    // Every activity injected by this component instance gets the same memoized presenter, set
    // through the generated injector of the toolbar activity base class.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SelectTimetableModule selectTimetableModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public VideoSelectTimetableComponent build() {
      // Missing dependencies fail fast here with an IllegalStateException naming the absent type.
      if (selectTimetableModule == null) {
        throw new IllegalStateException(SelectTimetableModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoSelectTimetableComponent(this);
    }

    public Builder selectTimetableModule(SelectTimetableModule selectTimetableModule) {
      // Null is rejected with NullPointerException at the call, so build's check only covers a
      // setter that was never invoked.
      this.selectTimetableModule = Preconditions.checkNotNull(selectTimetableModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager raises NullPointerException with this message instead of being
      // returned.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
