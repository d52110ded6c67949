/*
 * Creates SelectCoursePresenter from two inputs: SelectCourseModel, which takes AppComponent's
 * repository manager and which SelectCourseFactory wraps into CourseListContract.CourseListModel,
 * and a CourseListView from SelectCourseModule. All four providers above the repository lambda are
 * DoubleCheck-wrapped, so the first inject triggers construction and later injects reuse it. Both
 * inject overloads read the same provider, so a SelectCourseActivity and a
 * PrivateSelectCourseActivity injected from one component share one presenter and one view. Set
 * selectCourseModule and appComponent on builder() before build.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.course.ui.activity.PrivateSelectCourseActivity;
import com.torremex.b.app.modules.timetable.contract.CourseListContract;
import com.torremex.b.app.modules.timetable.di.SelectCourseFactory;
import com.torremex.b.app.modules.timetable.di.SelectCourseModule;
import com.torremex.b.app.modules.timetable.di.SelectCourseViewFactory;
import com.torremex.b.app.modules.timetable.model.SelectCourseModel;
import com.torremex.b.app.modules.timetable.model.SelectCourseModelFactory;
import com.torremex.b.app.modules.timetable.presenter.SelectCoursePresenter;
import com.torremex.b.app.modules.timetable.presenter.SelectCoursePresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.select.SelectCourseActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the course pickers (SelectCourseActivity, and the course module's PrivateSelectCourseActivity) to their presenter.
 */
public final class DaggerSelectCourseComponent {
    private Provider<SelectCoursePresenter> mPresenterProvider;

    private DaggerSelectCourseComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Uncached lambda: builder.appComponent is read and repositoryManager() called on every
        // get(), with NullPointerException if the result is null.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<SelectCourseModel> modelProvider =
                DoubleCheck.provider(SelectCourseModelFactory.create(repositoryManagerProvider));
        Provider<CourseListContract.CourseListModel> contractModelProvider =
                DoubleCheck.provider(SelectCourseFactory.create(builder.module, modelProvider));
        Provider<CourseListContract.CourseListView> viewProvider =
                DoubleCheck.provider(SelectCourseViewFactory.create(builder.module));
        this.mPresenterProvider =
                DoubleCheck.provider(SelectCoursePresenterFactory.create(contractModelProvider, viewProvider));
    }

    public void inject(SelectCourseActivity target) {
        // Creates the chain on first use; afterwards returns the cached presenter.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public void inject(PrivateSelectCourseActivity target) {
        // Gets the same presenter as the SelectCourseActivity overload; to keep the two pickers
        // apart, inject them from separate component instances.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private SelectCourseModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerSelectCourseComponent build() {
            // The module is checked before appComponent, so an empty builder reports
            // SelectCourseModule by its canonical name.
            if (module == null) {
                throw new IllegalStateException(SelectCourseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectCourseComponent(this);
        }

        public Builder selectCourseModule(SelectCourseModule module) {
            // Null throws NullPointerException immediately; calling again replaces the module
            // already stored.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
