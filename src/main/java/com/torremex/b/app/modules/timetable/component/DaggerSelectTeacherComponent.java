/*
 * Builds the object graph for SelectTeacherActivity from a SelectTeacherModule and the app-wide
 * AppComponent, then injects a presenter and an RxPermissions into the activity. The Builder
 * collects both inputs and refuses to build without either, and the constructor then runs
 * initialize. initialize chains providers from the repository manager to the model, the contract
 * model, the view and the presenter. Every step except the repository lookup is wrapped in
 * DoubleCheck, so nothing is created until inject first asks for it, and each object is then
 * reused for the life of this component instance.
 */
package com.torremex.b.app.modules.timetable.component;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.b.app.modules.timetable.contract.TeacherListContract;
import com.torremex.b.app.modules.timetable.di.SelectTeacherFactory;
import com.torremex.b.app.modules.timetable.di.SelectTeacherModule;
import com.torremex.b.app.modules.timetable.di.SelectTeacherPermissionsFactory;
import com.torremex.b.app.modules.timetable.di.SelectTeacherViewFactory;
import com.torremex.b.app.modules.timetable.model.SelectTeacherModel;
import com.torremex.b.app.modules.timetable.model.SelectTeacherModelFactory;
import com.torremex.b.app.modules.timetable.presenter.SelectTeacherPresenter;
import com.torremex.b.app.modules.timetable.presenter.SelectTeacherPresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.select.SelectTeacherActivity;
import com.torremex.b.app.modules.timetable.ui.activity.select.SelectTeacherActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SelectTeacherActivity to its presenter and gives it RxPermissions for the call button.
 */
public final class DaggerSelectTeacherComponent {
    /**
     * Cached provider: every inject on this component instance receives the same presenter.
     */
    private Provider<SelectTeacherPresenter> mPresenterProvider;
    /**
     * Cached provider of the RxPermissions supplied by the module; the first inject creates it and
     * later injects reuse it.
     */
    private Provider<RxPermissions> mRxPermissionsProvider;

    private DaggerSelectTeacherComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // This lookup is not cached, so each get asks the AppComponent again and throws
        // NullPointerException if it returns null. The model provider that wraps it is cached, so
        // in practice it runs once per component.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<SelectTeacherModel> modelProvider =
                DoubleCheck.provider(SelectTeacherModelFactory.create(repositoryManagerProvider));
        // The module adapts the concrete model to the contract type the presenter expects. It must
        // be built after modelProvider, which it takes as an argument.
        Provider<TeacherListContract.TeacherListModel> contractModelProvider =
                DoubleCheck.provider(SelectTeacherFactory.create(builder.module, modelProvider));
        Provider<TeacherListContract.TeacherListView> viewProvider =
                DoubleCheck.provider(SelectTeacherViewFactory.create(builder.module));
        this.mPresenterProvider =
                DoubleCheck.provider(SelectTeacherPresenterFactory.create(contractModelProvider, viewProvider));
        this.mRxPermissionsProvider =
                DoubleCheck.provider(SelectTeacherPermissionsFactory.create(builder.module));
    }

    public void inject(SelectTeacherActivity target) {
        // The presenter is injected first and the permissions second. Each get creates its object
        // only on its first call.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
        SelectTeacherActivity_MembersInjector.injectRxPermissions(target, mRxPermissionsProvider.get());
    }

    public static final class Builder {
        private SelectTeacherModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerSelectTeacherComponent build() {
            // The module is checked before appComponent, so when both are missing the message
            // names the module.
            if (module == null) {
                throw new IllegalStateException(SelectTeacherModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectTeacherComponent(this);
        }

        public Builder selectTeacherModule(SelectTeacherModule module) {
            // A null module throws NullPointerException here, so build only ever sees a set or
            // never-set value.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
