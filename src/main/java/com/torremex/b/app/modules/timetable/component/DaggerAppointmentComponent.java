/*
 * Assembles a lazy provider chain once, in the constructor: AppComponent's repository manager
 * feeds AppointmentModel, AppointmentFactory combines that with the module into the edit model,
 * AppointmentViewFactory pulls the view from the module, and both feed AppointmentPresenter. Every
 * link except the repository lambda is wrapped in DoubleCheck, so nothing is built until inject
 * first asks for the presenter, and the same objects come back afterwards. Call builder(), set
 * both appointmentModule and appComponent, then call build, all before inject.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.timetable.contract.AppointmentEditContract;
import com.torremex.b.app.modules.timetable.di.AppointmentFactory;
import com.torremex.b.app.modules.timetable.di.AppointmentModule;
import com.torremex.b.app.modules.timetable.di.AppointmentViewFactory;
import com.torremex.b.app.modules.timetable.model.AppointmentModel;
import com.torremex.b.app.modules.timetable.model.AppointmentModelFactory;
import com.torremex.b.app.modules.timetable.presenter.AppointmentPresenter;
import com.torremex.b.app.modules.timetable.presenter.AppointmentPresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.AppointmentActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires AppointmentActivity to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerAppointmentComponent {
    private Provider<AppointmentPresenter> mPresenterProvider;

    private DaggerAppointmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Left uncached, so each get() calls appComponent.repositoryManager() again, reading
        // builder.appComponent at that moment rather than when initialize ran; a null result
        // throws NullPointerException with this message.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<AppointmentModel> modelProvider =
                DoubleCheck.provider(AppointmentModelFactory.create(repositoryManagerProvider));
        Provider<AppointmentEditContract.AppointmentEditModel> contractModelProvider =
                DoubleCheck.provider(AppointmentFactory.create(builder.module, modelProvider));
        Provider<AppointmentEditContract.AppointmentEditView> viewProvider =
                DoubleCheck.provider(AppointmentViewFactory.create(builder.module));
        this.mPresenterProvider =
                DoubleCheck.provider(AppointmentPresenterFactory.create(contractModelProvider, viewProvider));
    }

    public void inject(AppointmentActivity target) {
        // The first call builds the whole chain; any later call, even for another activity, passes
        // on that same presenter.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private AppointmentModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerAppointmentComponent build() {
            // module is checked before appComponent, so with neither set the message names the
            // module, e.g. com.torremex.b.app.modules.timetable.di.AppointmentModule must be set.
            if (module == null) {
                throw new IllegalStateException(AppointmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppointmentComponent(this);
        }

        public Builder appointmentModule(AppointmentModule module) {
            // Null is rejected here with NullPointerException, so build fails only for a setter
            // that was never called; calling this twice keeps the later module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
