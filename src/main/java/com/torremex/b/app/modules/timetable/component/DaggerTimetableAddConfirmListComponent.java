/*
 * Builds the object graph for TimetableAddConfirmListActivity from a TimetableAddConfirmModule and
 * the AppComponent, and injects its presenter. initialize chains the repository manager, the
 * model, the contract model and view supplied by the module, and the presenter. All steps except
 * the repository lookup are DoubleCheck-cached, so objects appear on the first inject and are
 * shared by later ones. Unlike the other builders here, this Builder sets the AppComponent through
 * a method named initialize.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract;
import com.torremex.b.app.modules.timetable.di.ProvideTimetableAddConfirmViewFactory;
import com.torremex.b.app.modules.timetable.di.TimetableAddConfirmFactory;
import com.torremex.b.app.modules.timetable.di.TimetableAddConfirmModule;
import com.torremex.b.app.modules.timetable.model.TimetableAddConfirmModel;
import com.torremex.b.app.modules.timetable.model.TimetableAddConfirmModelFactory;
import com.torremex.b.app.modules.timetable.presenter.TimetableAddConfirmPresenter;
import com.torremex.b.app.modules.timetable.presenter.TimetableAddConfirmPresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableAddConfirmListActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires TimetableAddConfirmListActivity to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerTimetableAddConfirmListComponent {
    /**
     * Holds the cached presenter: repeated injects on this instance give the same object.
     */
    private Provider<TimetableAddConfirmPresenter> mPresenterProvider;

    private DaggerTimetableAddConfirmListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached: each get re-reads repositoryManager() and throws NullPointerException on
        // null. The cached model provider normally limits this to one call.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<TimetableAddConfirmModel> modelProvider =
                DoubleCheck.provider(TimetableAddConfirmModelFactory.create(repositoryManagerProvider));
        // Must follow modelProvider, which it receives. The module adapts the model to the
        // contract type.
        Provider<TimetableSubmitContract.TimetableSubmitModel> contractModelProvider =
                DoubleCheck.provider(TimetableAddConfirmFactory.create(builder.module, modelProvider));
        Provider<TimetableSubmitContract.TimetableSubmitView> viewProvider =
                DoubleCheck.provider(ProvideTimetableAddConfirmViewFactory.create(builder.module));
        this.mPresenterProvider =
                DoubleCheck.provider(TimetableAddConfirmPresenterFactory.create(contractModelProvider, viewProvider));
    }

    public void inject(TimetableAddConfirmListActivity target) {
        // The first call creates the presenter; later calls on this component instance reuse it.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private TimetableAddConfirmModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerTimetableAddConfirmListComponent build() {
            // Throws IllegalStateException naming the module first, then the AppComponent,
            // whichever is missing.
            if (module == null) {
                throw new IllegalStateException(TimetableAddConfirmModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTimetableAddConfirmListComponent(this);
        }

        public Builder timetableAddConfirmModule(TimetableAddConfirmModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This is the only setter for the AppComponent in this builder, so callers must chain
         * initialize(appComponent) before build, or build throws IllegalStateException.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
