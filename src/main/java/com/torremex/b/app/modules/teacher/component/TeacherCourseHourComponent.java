/*
 * Assembles the dependencies of the teacher course-hour screen. The Builder supplies a
 * TeacherCourseHourModule and an AppComponent, and initialize() chains the repository manager into
 * TeacherCourseHourModel, then the module's model and view bindings, and finally the
 * TeacherCourseHourPresenter. inject() hands that presenter to a TeacherCourseHourActivity through
 * the base toolbar activity's injector. The DoubleCheck wrappers make the model, bindings and
 * presenter single instances per component.
 */
package com.torremex.b.app.modules.teacher.component;

import com.torremex.b.app.modules.teacher.contract.TeacherCourseHourContract;
import com.torremex.b.app.modules.teacher.di.TeacherCourseHourModule;
import com.torremex.b.app.modules.teacher.di.TeacherCourseHourModule_ProvideModelFactory;
import com.torremex.b.app.modules.teacher.di.TeacherCourseHourModule_ProvideViewFactory;
import com.torremex.b.app.modules.teacher.model.TeacherCourseHourModel;
import com.torremex.b.app.modules.teacher.model.TeacherCourseHourModel_Factory;
import com.torremex.b.app.modules.teacher.presenter.TeacherCourseHourPresenter;
import com.torremex.b.app.modules.teacher.presenter.TeacherCourseHourPresenterFactory;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherCourseHourActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 老师课时模块
 */
public final class TeacherCourseHourComponent implements TeacherCourseHourInjector {
    /**
     * Uncached, so each get() calls repositoryManager() on the stored AppComponent.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<TeacherCourseHourModel> teacherCourseHourModelProvider;
    private Provider<TeacherCourseHourContract.Model> provideModelProvider;
    private Provider<TeacherCourseHourContract.View> provideViewProvider;
    /**
     * Cached, so every activity injected by this component instance receives the same presenter.
     */
    private Provider<TeacherCourseHourPresenter> teacherCourseHourPresenterProvider;

    private TeacherCourseHourComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each line reads fields assigned by the lines above it, so the order is required. Reordering
     * would give a factory a null provider field. Actual objects are only created lazily on the
     * first get().
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        teacherCourseHourModelProvider = DoubleCheck.provider(
                TeacherCourseHourModel_Factory.create(repositoryManagerProvider));
        provideModelProvider = DoubleCheck.provider(
                TeacherCourseHourModule_ProvideModelFactory.create(builder.module, teacherCourseHourModelProvider));
        provideViewProvider = DoubleCheck.provider(TeacherCourseHourModule_ProvideViewFactory.create(builder.module));
        teacherCourseHourPresenterProvider = DoubleCheck.provider(
                TeacherCourseHourPresenterFactory.create(provideModelProvider, provideViewProvider));
    }

    @Override
    public void inject(TeacherCourseHourActivity activity) {
        injectTeacherCourseHourActivity(activity);
    }

    /**
     * The presenter is the only member injected. The returned activity is not used by inject().
     */
    private TeacherCourseHourActivity injectTeacherCourseHourActivity(TeacherCourseHourActivity activity) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(activity, teacherCourseHourPresenterProvider.get());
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
            // Converts a null repository manager into a NullPointerException with this message at
            // the point of lookup.
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private TeacherCourseHourModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder teacherCourseHourModule(TeacherCourseHourModule teacherCourseHourModule) {
            // Rejects null immediately, so a builder field stays null only if this method is never
            // called.
            this.module = Preconditions.checkNotNull(teacherCourseHourModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Missing inputs are reported module first, then AppComponent. Every call builds a
         * separate component, so two builds give two independent presenters.
         */
        public TeacherCourseHourInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(TeacherCourseHourModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new TeacherCourseHourComponent(this);
            }
        }
    }
}
