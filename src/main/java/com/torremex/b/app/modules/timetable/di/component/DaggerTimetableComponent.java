/*
 * Builds one object graph shared by TimetableScheduledCourseActivity and
 * TimetableScheduledCourseDelActivity from a ScheduledCourseModule and the AppComponent.
 * initialize chains the repository manager, the model, the contract model and view from the
 * module, and the presenter, all cached by DoubleCheck except the repository lookup. Both inject
 * overloads draw from the same cached presenter provider. As a result, the list and delete screens
 * injected by one component instance work with the same presenter and the single view the module
 * supplies.
 */
package com.torremex.b.app.modules.timetable.di.component;

import com.torremex.b.app.modules.timetable.contract.TimetableAllListContract;
import com.torremex.b.app.modules.timetable.di.ScheduledCourseFactory;
import com.torremex.b.app.modules.timetable.di.ScheduledCourseModule;
import com.torremex.b.app.modules.timetable.di.ScheduledCourseViewFactory;
import com.torremex.b.app.modules.timetable.model.TimetableScheduledCourseModel;
import com.torremex.b.app.modules.timetable.model.TimetableScheduledCourseModelFactory;
import com.torremex.b.app.modules.timetable.presenter.TimetableScheduledCoursePresenter;
import com.torremex.b.app.modules.timetable.presenter.TimetableScheduledCoursePresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableScheduledCourseActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableScheduledCourseDelActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the scheduled-course screens (the list and its delete screen) to their shared presenter.
 */
public final class DaggerTimetableComponent {
    /**
     * Read by both inject overloads, so this instance hands out exactly one presenter.
     */
    private Provider<TimetableScheduledCoursePresenter> mPresenterProvider;

    private DaggerTimetableComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached: each get re-reads repositoryManager() and throws NullPointerException on
        // null. The cached model provider normally limits it to one call.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<TimetableScheduledCourseModel> modelProvider =
                DoubleCheck.provider(TimetableScheduledCourseModelFactory.create(repositoryManagerProvider));
        // Takes modelProvider, so it must be created after it. The module exposes the model as the
        // contract type the presenter uses.
        Provider<TimetableAllListContract.TimetableAllListModel> contractModelProvider =
                DoubleCheck.provider(ScheduledCourseFactory.create(builder.module, modelProvider));
        Provider<TimetableAllListContract.TimetableAllListView> viewProvider =
                DoubleCheck.provider(ScheduledCourseViewFactory.create(builder.module));
        this.mPresenterProvider =
                DoubleCheck.provider(TimetableScheduledCoursePresenterFactory.create(contractModelProvider, viewProvider));
    }

    /**
     * Gives the same presenter as the delete-screen overload when both are called on this
     * component instance.
     */
    public void inject(TimetableScheduledCourseActivity target) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public void inject(TimetableScheduledCourseDelActivity target) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private ScheduledCourseModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerTimetableComponent build() {
            // The module is checked first, then the AppComponent; either missing throws
            // IllegalStateException.
            if (module == null) {
                throw new IllegalStateException(ScheduledCourseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTimetableComponent(this);
        }

        /**
         * The module setter; it takes the ScheduledCourseModule whose factories supply the
         * contract model and the view.
         */
        public Builder timetableModule(ScheduledCourseModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
