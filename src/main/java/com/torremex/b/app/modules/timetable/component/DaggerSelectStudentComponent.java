/*
 * Chains AppComponent's repository manager into TimetableSelectStudentModel, which
 * SelectStudentFactory wraps with SelectStudentModule into StudentListContract.StudentListModel2.
 * A StudentListView is taken from the module, and both feed TimetableSelectStudentPresenter. The
 * constructor only links these providers; DoubleCheck defers each creation to the first inject and
 * returns the same instance afterwards. builder() needs selectStudentModule and appComponent set
 * before build.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.timetable.contract.StudentListContract;
import com.torremex.b.app.modules.timetable.di.SelectStudentFactory;
import com.torremex.b.app.modules.timetable.di.SelectStudentModule;
import com.torremex.b.app.modules.timetable.di.SelectStudentViewFactory;
import com.torremex.b.app.modules.timetable.model.TimetableSelectStudentModel;
import com.torremex.b.app.modules.timetable.model.TimetableSelectStudentModelFactory;
import com.torremex.b.app.modules.timetable.presenter.TimetableSelectStudentPresenter;
import com.torremex.b.app.modules.timetable.presenter.TimetableSelectStudentPresenterFactory;
import com.torremex.b.app.modules.timetable.ui.fragment.SelectStudentFragment;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SelectStudentFragment to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerSelectStudentComponent {
    /**
     * The one provider kept after the constructor returns.
     */
    private Provider<TimetableSelectStudentPresenter> mPresenterProvider;

    private DaggerSelectStudentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Left without DoubleCheck, so every get() reads builder.appComponent afresh and calls
        // repositoryManager(); a null result becomes a NullPointerException carrying the message
        // below.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<TimetableSelectStudentModel> modelProvider =
                DoubleCheck.provider(TimetableSelectStudentModelFactory.create(repositoryManagerProvider));
        Provider<StudentListContract.StudentListModel2> contractModelProvider =
                DoubleCheck.provider(SelectStudentFactory.create(builder.module, modelProvider));
        Provider<StudentListContract.StudentListView> viewProvider =
                DoubleCheck.provider(SelectStudentViewFactory.create(builder.module));
        // Declared last because its factory takes the contract model and view providers created
        // just above.
        this.mPresenterProvider =
                DoubleCheck.provider(TimetableSelectStudentPresenterFactory.create(contractModelProvider, viewProvider));
    }

    public void inject(SelectStudentFragment target) {
        // The target is a fragment, so BaseFragment_MembersInjector receives the presenter;
        // repeated calls, even for a new fragment instance, pass the same one.
        BaseFragment_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private SelectStudentModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerSelectStudentComponent build() {
            // Tested before appComponent, so a builder with neither set names SelectStudentModule
            // in its error.
            if (module == null) {
                throw new IllegalStateException(SelectStudentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectStudentComponent(this);
        }

        public Builder selectStudentModule(SelectStudentModule module) {
            // Null is refused here with NullPointerException, so build's check catches only a
            // setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
