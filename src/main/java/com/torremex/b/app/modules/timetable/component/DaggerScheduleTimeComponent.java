/*
 * Sets up providers in the constructor: they build ScheduleTimeModel from AppComponent's
 * repository manager, wrap it with ScheduleTimeModule into
 * ScheduleTimeContract.ScheduleTimeModel2, take the view from the same module, and combine both
 * into ScheduleTimePresenter. DoubleCheck on each of those four providers delays creation until
 * inject first needs the presenter, then returns the cached objects. build succeeds only after
 * builder() has received both scheduleTimeModule and appComponent.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract;
import com.torremex.b.app.modules.timetable.di.ScheduleTimeFactory;
import com.torremex.b.app.modules.timetable.di.ScheduleTimeModule;
import com.torremex.b.app.modules.timetable.di.ScheduleTimeViewFactory;
import com.torremex.b.app.modules.timetable.model.ScheduleTimeModel;
import com.torremex.b.app.modules.timetable.model.ScheduleTimeModelFactory;
import com.torremex.b.app.modules.timetable.presenter.ScheduleTimePresenter;
import com.torremex.b.app.modules.timetable.presenter.ScheduleTimePresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.ScheduleTimeActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ScheduleTimeActivity to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerScheduleTimeComponent {
    /**
     * The only provider kept after initialize returns; the others are locals passed into the
     * factories.
     */
    private Provider<ScheduleTimePresenter> mPresenterProvider;

    private DaggerScheduleTimeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Plain lambda without DoubleCheck: each get() asks appComponent for the repository
        // manager anew, using whatever builder.appComponent holds at that time, and throws
        // NullPointerException if the result is null.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<ScheduleTimeModel> modelProvider =
                DoubleCheck.provider(ScheduleTimeModelFactory.create(repositoryManagerProvider));
        Provider<ScheduleTimeContract.ScheduleTimeModel2> contractModelProvider =
                DoubleCheck.provider(ScheduleTimeFactory.create(builder.module, modelProvider));
        Provider<ScheduleTimeContract.ScheduleTimeView> viewProvider =
                DoubleCheck.provider(ScheduleTimeViewFactory.create(builder.module));
        // The presenter comes last because its factory needs both the contract model and view
        // providers already made.
        this.mPresenterProvider =
                DoubleCheck.provider(ScheduleTimePresenterFactory.create(contractModelProvider, viewProvider));
    }

    public void inject(ScheduleTimeActivity target) {
        // Repeated calls hand the same presenter to each target, because the provider is
        // DoubleCheck-wrapped.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private ScheduleTimeModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerScheduleTimeComponent build() {
            // Checks run module first: a builder missing both reports ScheduleTimeModule by its
            // canonical name followed by must be set.
            if (module == null) {
                throw new IllegalStateException(ScheduleTimeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerScheduleTimeComponent(this);
        }

        public Builder scheduleTimeModule(ScheduleTimeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
