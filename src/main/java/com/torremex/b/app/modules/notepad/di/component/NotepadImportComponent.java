/*
 * Assembles one activity's graph in three steps: the builder takes the module and the app
 * component, build() checks both were given, and initialize() links the app's repository manager
 * to a model, the module's view and a presenter. Each of the three DoubleCheck providers creates
 * its object on the first get() and returns that same object afterwards, so one component instance
 * holds one model, one view and one presenter. inject() hands the presenter to the activity and is
 * the only method that pulls on the chain.
 */
package com.torremex.b.app.modules.notepad.di.component;

import com.torremex.b.app.modules.notepad.contract.NotepadImportContract;
import com.torremex.b.app.modules.notepad.di.module.NotepadImportModule;
import com.torremex.b.app.modules.notepad.model.NotepadStudentModel;
import com.torremex.b.app.modules.notepad.model.NotepadStudentModelFactory;
import com.torremex.b.app.modules.notepad.presenter.NotepadImportStudentPresenter;
import com.torremex.b.app.modules.notepad.presenter.NotepadImportStudentPresenterFactory;
import com.torremex.b.app.modules.notepad.ui.activity.NotepadImportStudentActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires NotepadImportStudentActivity (picking the student or customer a note is about): one model, view and presenter per component instance.
 */
@SuppressWarnings("unchecked")
public final class NotepadImportComponent {
  private Provider<NotepadStudentModel> modelImplProvider;
  private Provider<NotepadImportContract.Model> modelProvider;
  private Provider<NotepadImportContract.View> viewProvider;
  private Provider<NotepadImportStudentPresenter> presenterProvider;

  private NotepadImportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Only the app component is copied into a local; the module is looked up on the builder when
    // the model or view provider first runs, so a module set on the builder after build() but
    // before that first run is the one used.
    final AppComponent appComponent = builder.appComponent;
    // Each provider captures the ones above it, so the order matters.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // The model factory receives an unscoped repository provider, but DoubleCheck ensures the
    // factory itself runs no more than once for this component.
    this.modelImplProvider = DoubleCheck.provider(NotepadStudentModelFactory.create(repositoryManagerProvider));
    // provideModel hands back its argument; a null result raises a NullPointerException carrying
    // this message.
    this.modelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        builder.notepadImportModule.provideModel(modelImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        builder.notepadImportModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"));
    this.presenterProvider =
        DoubleCheck.provider(NotepadImportStudentPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Gives the screen its presenter.
   */
  public void inject(NotepadImportStudentActivity activity) {
    // The first call creates the presenter; later calls on this component pass the same instance
    // to the activity.
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private NotepadImportModule notepadImportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the app component are required.
     */
    public NotepadImportComponent build() {
      // Both fields are required and checked before construction, so a missing one fails here with
      // an IllegalStateException naming its type.
      if (notepadImportModule == null) {
        throw new IllegalStateException(NotepadImportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NotepadImportComponent(this);
    }

    public Builder notepadImportModule(NotepadImportModule notepadImportModule) {
      // checkNotNull rejects a null module at once, so the check in build() only catches a setter
      // that was never called.
      this.notepadImportModule = Preconditions.checkNotNull(notepadImportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
