/*
 * Builds the object graph for one activity: the builder collects a module and the app component,
 * build() refuses to go on without either, and initialize() chains providers from the app's
 * repository manager to the model, the module's view and the presenter. The model, view and
 * presenter providers are wrapped in DoubleCheck, so each object is made on its first get() and
 * then reused for the life of this component. inject() is the only way out, handing the activity
 * its presenter.
 */
package com.torremex.b.app.modules.notepad.di.component;

import com.torremex.b.app.modules.notepad.contract.NotepadRecordContract;
import com.torremex.b.app.modules.notepad.di.module.NotepadActivityModule;
import com.torremex.b.app.modules.notepad.model.NotepadModel;
import com.torremex.b.app.modules.notepad.model.NotepadModelFactory;
import com.torremex.b.app.modules.notepad.presenter.NotepadPresenter;
import com.torremex.b.app.modules.notepad.presenter.NotepadPresenterFactory;
import com.torremex.b.app.modules.notepad.ui.activity.NotepadActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires NotepadActivity (writing, opening and deleting a follow-up note): one model, view and presenter per component instance.
 */
@SuppressWarnings("unchecked")
public final class NotepadComponent {
  private Provider<NotepadModel> modelImplProvider;
  private Provider<NotepadRecordContract.Model> modelProvider;
  private Provider<NotepadRecordContract.View> viewProvider;
  private Provider<NotepadPresenter> presenterProvider;

  private NotepadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Copied into a local that the lambda below captures, whereas the module is read from the
    // builder each time a provider first runs.
    final AppComponent appComponent = builder.appComponent;
    // Each provider captures the ones above it, so the order matters.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck runs the model factory at most once per component; the repository provider it
    // receives is not scoped and asks the app component again on each get().
    this.modelImplProvider = DoubleCheck.provider(NotepadModelFactory.create(repositoryManagerProvider));
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than letting null reach the presenter.
    this.modelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        builder.notepadActivityModule.provideModel(modelImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        builder.notepadActivityModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"));
    // Created on the first inject(); every later inject() on this component gets the same
    // presenter instance.
    this.presenterProvider =
        DoubleCheck.provider(NotepadPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Gives the screen its presenter.
   */
  public void inject(NotepadActivity activity) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private NotepadActivityModule notepadActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the app component are required.
     */
    public NotepadComponent build() {
      // Checked here rather than on first use, so a builder setter that was never called fails at
      // once, naming the missing type.
      if (notepadActivityModule == null) {
        throw new IllegalStateException(NotepadActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NotepadComponent(this);
    }

    public Builder notepadActivityModule(NotepadActivityModule notepadActivityModule) {
      // A null argument throws immediately, so build() only ever sees null for a setter that was
      // not called.
      this.notepadActivityModule = Preconditions.checkNotNull(notepadActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
