/*
 * Builds one object graph shared by TimetableActivity and SelectTimetableActivity from a
 * SelectTimetableModule and the AppComponent. initialize chains the repository manager, the model,
 * the contract model from the module, the view from the module and the presenter. Every step
 * except the repository lookup is cached by DoubleCheck. Both inject overloads read the same
 * cached presenter provider, so two activities injected by one component instance share one
 * presenter and the single view the module supplies.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract;
import com.torremex.b.app.modules.timetable.di.SelectTimetableFactory;
import com.torremex.b.app.modules.timetable.di.SelectTimetableModule;
import com.torremex.b.app.modules.timetable.di.SelectTimetableViewFactory;
import com.torremex.b.app.modules.timetable.model.SelectTimetableModel;
import com.torremex.b.app.modules.timetable.model.SelectTimetableModelFactory;
import com.torremex.b.app.modules.timetable.presenter.SelectTimetablePresenter;
import com.torremex.b.app.modules.timetable.presenter.SelectTimetablePresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.SelectTimetableActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the weekly timetable screens (TimetableActivity and SelectTimetableActivity) to their presenter.
 */
public final class DaggerSelectTimetableComponent {
    /**
     * Shared by both inject overloads, so its one cached presenter goes to whichever activities
     * this instance injects.
     */
    private Provider<SelectTimetablePresenter> mPresenterProvider;

    private DaggerSelectTimetableComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached: each get calls repositoryManager() again and throws NullPointerException on
        // null. Because the model provider is cached, it is normally reached once.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<SelectTimetableModel> modelProvider =
                DoubleCheck.provider(SelectTimetableModelFactory.create(repositoryManagerProvider));
        // Depends on modelProvider, so it must be created after it. The module decides how the
        // concrete model is exposed as the contract type.
        Provider<TimetableSelectTimeContract.TimetableSelectTimeModel2> contractModelProvider =
                DoubleCheck.provider(SelectTimetableFactory.create(builder.module, modelProvider));
        Provider<TimetableSelectTimeContract.TimetableSelectTimeView> viewProvider =
                DoubleCheck.provider(SelectTimetableViewFactory.create(builder.module));
        this.mPresenterProvider =
                DoubleCheck.provider(SelectTimetablePresenterFactory.create(contractModelProvider, viewProvider));
    }

    /**
     * Gives the same presenter instance as the SelectTimetableActivity overload when both are
     * called on this component instance.
     */
    public void inject(TimetableActivity target) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public void inject(SelectTimetableActivity target) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private SelectTimetableModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerSelectTimetableComponent build() {
            // The module is checked first, so with neither input set the error names
            // SelectTimetableModule.
            if (module == null) {
                throw new IllegalStateException(SelectTimetableModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectTimetableComponent(this);
        }

        public Builder selectTimetableModule(SelectTimetableModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Does the same as appComponent: either call satisfies build, and if both are used the
         * later call wins.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
