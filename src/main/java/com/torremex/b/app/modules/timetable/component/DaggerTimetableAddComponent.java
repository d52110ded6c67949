/*
 * Builds the object graph for TimetableAddActivity from a TimetableAddModule and the AppComponent,
 * and injects its presenter. The Builder requires both inputs, and initialize links them into a
 * chain from repository manager to model, contract model, view and presenter. The chain is cached
 * with DoubleCheck, so the objects are created on the first inject and reused afterwards on the
 * same component instance.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.timetable.contract.TimetableInitContract;
import com.torremex.b.app.modules.timetable.di.ProvideTimetableAddModelFactory;
import com.torremex.b.app.modules.timetable.di.ProvideTimetableAddViewFactory;
import com.torremex.b.app.modules.timetable.di.TimetableAddModule;
import com.torremex.b.app.modules.timetable.model.TimetableAddModel;
import com.torremex.b.app.modules.timetable.model.TimetableAddModelFactory;
import com.torremex.b.app.modules.timetable.presenter.TimetableAddPresenter;
import com.torremex.b.app.modules.timetable.presenter.TimetableAddPresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires TimetableAddActivity to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerTimetableAddComponent {
    /**
     * Holds the cached presenter; the model and view it was built from are reachable only through
     * it.
     */
    private Provider<TimetableAddPresenter> mPresenterProvider;

    private DaggerTimetableAddComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached: each get re-asks the AppComponent and throws NullPointerException on null.
        // The cached model provider limits it to a single call per component.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<TimetableAddModel> modelProvider =
                DoubleCheck.provider(TimetableAddModelFactory.create(repositoryManagerProvider));
        // Takes both the module and modelProvider, so both must exist before this line. The result
        // is the contract model handed to the presenter.
        Provider<TimetableInitContract.TimetableInitModel> contractModelProvider =
                DoubleCheck.provider(ProvideTimetableAddModelFactory.create(builder.module, modelProvider));
        Provider<TimetableInitContract.TimetableInitView> viewProvider =
                DoubleCheck.provider(ProvideTimetableAddViewFactory.create(builder.module));
        this.mPresenterProvider =
                DoubleCheck.provider(TimetableAddPresenterFactory.create(contractModelProvider, viewProvider));
    }

    public void inject(TimetableAddActivity target) {
        // The first call creates the presenter and later calls reuse it.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private TimetableAddModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerTimetableAddComponent build() {
            // With neither input set, the module check fails first and its name appears in the
            // message.
            if (module == null) {
                throw new IllegalStateException(TimetableAddModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTimetableAddComponent(this);
        }

        public Builder timetableAddModule(TimetableAddModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
