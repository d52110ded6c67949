/*
 * Wires the teacher-add screen's dependencies by hand in the Dagger style. The Builder collects a
 * TeacherAddModule and an AppComponent, and initialize() chains providers from the repository
 * manager through TeacherAddModel and the module's model and view bindings to a
 * TeacherAddPresenter. inject() then pulls the presenter and stores it in a TeacherAddActivity.
 * Every provider except the repository one is wrapped in DoubleCheck, so each component instance
 * builds at most one model, view binding and presenter.
 */
package com.torremex.b.app.modules.teacher.component;

import com.torremex.b.app.modules.teacher.contract.CourseContract;
import com.torremex.b.app.modules.teacher.di.TeacherAddModule;
import com.torremex.b.app.modules.teacher.di.TeacherAddModule_ProvideModelFactory;
import com.torremex.b.app.modules.teacher.di.TeacherAddModule_ProvideViewFactory;
import com.torremex.b.app.modules.teacher.model.TeacherAddModel;
import com.torremex.b.app.modules.teacher.model.TeacherAddModel_Factory;
import com.torremex.b.app.modules.teacher.presenter.TeacherAddPresenter;
import com.torremex.b.app.modules.teacher.presenter.TeacherAddPresenterFactory;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherAddActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 老师添加模块
 */
public final class TeacherAddComponent implements TeacherAddInjector {
    /**
     * Not wrapped in DoubleCheck, so every get() on it calls appComponent.repositoryManager()
     * again.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<TeacherAddModel> teacherAddModelProvider;
    private Provider<CourseContract.Model> provideModelProvider;
    private Provider<CourseContract.View> provideViewProvider;
    /**
     * Built from the cached model and view providers, so repeated inject calls on one component
     * hand out the same presenter.
     */
    private Provider<TeacherAddPresenter> teacherAddPresenterProvider;

    private TeacherAddComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order: each factory receives fields set on earlier lines, so
     * moving a line up would pass it a field that is still null. No model or presenter is built
     * here, because DoubleCheck defers creation to the first get().
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        teacherAddModelProvider = DoubleCheck.provider(TeacherAddModel_Factory.create(repositoryManagerProvider));
        provideModelProvider = DoubleCheck.provider(
                TeacherAddModule_ProvideModelFactory.create(builder.module, teacherAddModelProvider));
        provideViewProvider = DoubleCheck.provider(TeacherAddModule_ProvideViewFactory.create(builder.module));
        teacherAddPresenterProvider = DoubleCheck.provider(
                TeacherAddPresenterFactory.create(provideModelProvider, provideViewProvider));
    }

    @Override
    public void inject(TeacherAddActivity activity) {
        injectTeacherAddActivity(activity);
    }

    private TeacherAddActivity injectTeacherAddActivity(TeacherAddActivity activity) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(activity, teacherAddPresenterProvider.get());
        return activity;
    }

    /**
     * 从 AppComponent 获取 IRepositoryManager
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager fails here with a NullPointerException carrying this
            // message, rather than reaching the model.
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private TeacherAddModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder teacherAddModule(TeacherAddModule teacherAddModule) {
            // A null argument is rejected at once, so build() only sees null when this setter was
            // never called.
            this.module = Preconditions.checkNotNull(teacherAddModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked before the AppComponent, so if both are missing the error names
         * TeacherAddModule. Each call creates a new component with its own cached objects.
         */
        public TeacherAddInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(TeacherAddModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new TeacherAddComponent(this);
            }
        }
    }
}
