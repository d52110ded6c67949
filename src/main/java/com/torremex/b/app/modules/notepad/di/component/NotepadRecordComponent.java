/*
 * Creates the graph behind one activity: the builder gathers the module and the app component,
 * build() insists on both, and initialize() wires the app's repository manager into a model, then
 * pairs that model with the module's view to make a presenter. The model, view and presenter are
 * each held behind DoubleCheck, so they are built lazily on first get() and then shared for as
 * long as this component lives. inject() is the single entry point, setting the activity's
 * presenter.
 */
package com.torremex.b.app.modules.notepad.di.component;

import com.torremex.b.app.modules.notepad.contract.NotepadListContract;
import com.torremex.b.app.modules.notepad.di.module.NotepadRecordModule;
import com.torremex.b.app.modules.notepad.model.NotepadRecordModel;
import com.torremex.b.app.modules.notepad.model.NotepadRecordModelFactory;
import com.torremex.b.app.modules.notepad.presenter.NotepadRecordPresenter;
import com.torremex.b.app.modules.notepad.presenter.NotepadRecordPresenterFactory;
import com.torremex.b.app.modules.notepad.ui.activity.NotepadRecordActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires NotepadRecordActivity (the follow-up history): one model, view and presenter per component instance.
 */
@SuppressWarnings("unchecked")
public final class NotepadRecordComponent {
  private Provider<NotepadRecordModel> modelImplProvider;
  private Provider<NotepadListContract.Model> modelProvider;
  private Provider<NotepadListContract.View> viewProvider;
  private Provider<NotepadRecordPresenter> presenterProvider;

  private NotepadRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The app component is fixed here as a captured local, while the lambdas below read the module
    // field from the builder when they first run.
    final AppComponent appComponent = builder.appComponent;
    // Each provider captures the ones above it, so the order matters.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // The repository provider asks the app component on every get(), but DoubleCheck keeps the
    // resulting model to one per component.
    this.modelImplProvider = DoubleCheck.provider(NotepadRecordModelFactory.create(repositoryManagerProvider));
    this.modelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        builder.notepadRecordModule.provideModel(modelImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"));
    // Returns the module's stored view; DoubleCheck caches it after the first call, so the
    // module's provideView runs at most once here.
    this.viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        builder.notepadRecordModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"));
    this.presenterProvider =
        DoubleCheck.provider(NotepadRecordPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Gives the screen its presenter.
   */
  public void inject(NotepadRecordActivity activity) {
    // The presenter is built on the first call and reused afterwards, so injecting twice gives the
    // activity the same instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private NotepadRecordModule notepadRecordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the app component are required.
     */
    public NotepadRecordComponent build() {
      // Failing here, before any provider is made, reports a missing setter by type name instead
      // of as a later NullPointerException.
      if (notepadRecordModule == null) {
        throw new IllegalStateException(NotepadRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NotepadRecordComponent(this);
    }

    public Builder notepadRecordModule(NotepadRecordModule notepadRecordModule) {
      this.notepadRecordModule = Preconditions.checkNotNull(notepadRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null app component throws at once, so build() only sees null when this setter was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
