/*
 * Builds the teacher list screen's object graph. The Builder takes a TeacherModule and an
 * AppComponent, and initialize() links the repository manager, TeacherModel, the module's model
 * and view bindings, the TeacherPresenter and the module's RxPermissions into providers. inject()
 * writes the presenter and the RxPermissions instance into a TeacherActivity. Each
 * DoubleCheck-wrapped provider creates its object on the first get() and returns that same object
 * for the life of this component.
 */
package com.torremex.b.app.modules.teacher.component;

import com.torremex.b.app.modules.teacher.contract.TeacherContract;
import com.torremex.b.app.modules.teacher.di.TeacherModule;
import com.torremex.b.app.modules.teacher.di.TeacherModule_ProvideModelFactory;
import com.torremex.b.app.modules.teacher.di.TeacherModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.teacher.di.TeacherModule_ProvideViewFactory;
import com.torremex.b.app.modules.teacher.model.TeacherModel;
import com.torremex.b.app.modules.teacher.model.TeacherModel_Factory;
import com.torremex.b.app.modules.teacher.presenter.TeacherPresenter;
import com.torremex.b.app.modules.teacher.presenter.TeacherPresenterFactory;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherActivity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherActivityRxPermissionsInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 老师首页模块
 */
public final class TeacherComponent implements TeacherInjector {
    /**
     * Plain provider: each get() asks the AppComponent again instead of caching the result.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<TeacherModel> teacherModelProvider;
    private Provider<TeacherContract.Model> provideModelProvider;
    private Provider<TeacherContract.View> provideViewProvider;
    private Provider<TeacherPresenter> teacherPresenterProvider;
    /**
     * Depends only on the module, not on the model and presenter chain, so its place after that
     * chain does not matter.
     */
    private Provider<RxPermissions> provideRxPermissionsProvider;

    private TeacherComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first five assignments must keep this order, because each passes fields set on earlier
     * lines into the next factory, and an unset field is still null.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        teacherModelProvider = DoubleCheck.provider(TeacherModel_Factory.create(repositoryManagerProvider));
        provideModelProvider = DoubleCheck.provider(
                TeacherModule_ProvideModelFactory.create(builder.module, teacherModelProvider));
        provideViewProvider = DoubleCheck.provider(TeacherModule_ProvideViewFactory.create(builder.module));
        teacherPresenterProvider = DoubleCheck.provider(
                TeacherPresenterFactory.newInstance(provideModelProvider, provideViewProvider));
        provideRxPermissionsProvider = DoubleCheck.provider(
                TeacherModule_ProvideRxPermissionsFactory.create(builder.module));
    }

    @Override
    public void inject(TeacherActivity activity) {
        injectTeacherActivity(activity);
    }

    /**
     * Fills two injection points, the base-class presenter field and the activity's RxPermissions.
     * Both come from cached providers, so a second activity injected by the same component gets
     * the same objects.
     */
    private TeacherActivity injectTeacherActivity(TeacherActivity activity) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(activity, teacherPresenterProvider.get());
        TeacherActivityRxPermissionsInjector.injectRxPermissions(activity, provideRxPermissionsProvider.get());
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
            // Turns a null from the AppComponent into an immediate NullPointerException with this
            // message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private TeacherModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder teacherModule(TeacherModule teacherModule) {
            // Null is refused here, so the null check in build() only catches a setter that was
            // skipped.
            this.module = Preconditions.checkNotNull(teacherModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked first, so if both inputs are missing the exception names
         * TeacherModule. Each successful call yields a fresh component with its own set of cached
         * objects.
         */
        public TeacherInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(TeacherModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new TeacherComponent(this);
            }
        }
    }
}
