/*
 * Turns AppComponent's repository manager into TimetableSelectClassModel, which SelectClassFactory
 * wraps with SelectClassModule into CourseClassListContract.CourseClassListModel. The view also
 * comes from the module, and TimetableSelectClassPresenter receives both the model and the view.
 * Providers are wired in the constructor but, being DoubleCheck-wrapped, create nothing until the
 * first inject, after which the same instances are reused. Use builder(), supply selectClassModule
 * and appComponent, then call build.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.timetable.contract.CourseClassListContract;
import com.torremex.b.app.modules.timetable.di.SelectClassFactory;
import com.torremex.b.app.modules.timetable.di.SelectClassModule;
import com.torremex.b.app.modules.timetable.di.SelectClassViewFactory;
import com.torremex.b.app.modules.timetable.model.TimetableSelectClassModel;
import com.torremex.b.app.modules.timetable.model.TimetableSelectClassModelFactory;
import com.torremex.b.app.modules.timetable.presenter.TimetableSelectClassPresenter;
import com.torremex.b.app.modules.timetable.presenter.TimetableSelectClassPresenterFactory;
import com.torremex.b.app.modules.timetable.ui.fragment.SelectClassFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SelectClassFragment to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerSelectClassComponent {
    private Provider<TimetableSelectClassPresenter> mPresenterProvider;

    private DaggerSelectClassComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached; each get() reads builder.appComponent at that moment and calls
        // repositoryManager(), throwing NullPointerException with the message below on a null
        // result.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        // The order follows dependency: each provider is declared before the factory that takes
        // it, ending with the presenter.
        Provider<TimetableSelectClassModel> modelProvider =
                DoubleCheck.provider(TimetableSelectClassModelFactory.create(repositoryManagerProvider));
        Provider<CourseClassListContract.CourseClassListModel> contractModelProvider =
                DoubleCheck.provider(SelectClassFactory.create(builder.module, modelProvider));
        Provider<CourseClassListContract.CourseClassListView> viewProvider =
                DoubleCheck.provider(SelectClassViewFactory.create(builder.module));
        this.mPresenterProvider =
                DoubleCheck.provider(TimetableSelectClassPresenterFactory.create(contractModelProvider, viewProvider));
    }

    public void inject(SelectClassFragment target) {
        // Uses BaseFragment_MembersInjector rather than the toolbar activity injector because the
        // target is a fragment; every call passes the one cached presenter.
        BaseFragment_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private SelectClassModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerSelectClassComponent build() {
            // With both fields missing, only the module error appears, since the module is checked
            // first.
            if (module == null) {
                throw new IllegalStateException(SelectClassModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectClassComponent(this);
        }

        public Builder selectClassModule(SelectClassModule module) {
            // Null fails here with NullPointerException rather than later in build; a repeat call
            // overwrites the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
