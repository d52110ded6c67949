/*
 * Creates the teacher details screen's dependency graph. A Builder gathers a TeacherDetailsModule
 * and an AppComponent, and initialize() links the repository manager, TeacherDetailsModel, the
 * module's model and view bindings, the TeacherDetailsPresenter and the module's RxPermissions
 * into providers. inject() then stores the presenter and the RxPermissions instance in a
 * TeacherDetailsActivity. DoubleCheck makes each wrapped provider create its object once, on the
 * first get(), and reuse it for as long as this component lives.
 */
package com.torremex.b.app.modules.teacher.component;

import com.torremex.b.app.modules.teacher.contract.TeacherDetailsContract;
import com.torremex.b.app.modules.teacher.di.TeacherDetailsModule;
import com.torremex.b.app.modules.teacher.di.TeacherDetailsModule_ProvideModelFactory;
import com.torremex.b.app.modules.teacher.di.TeacherDetailsModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.teacher.di.TeacherDetailsModule_ProvideViewFactory;
import com.torremex.b.app.modules.teacher.model.TeacherDetailsModel;
import com.torremex.b.app.modules.teacher.model.TeacherDetailsModel_Factory;
import com.torremex.b.app.modules.teacher.presenter.TeacherDetailsPresenter;
import com.torremex.b.app.modules.teacher.presenter.TeacherDetailsPresenterFactory;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherDetailsActivity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherDetailsActivityRxPermissionsInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 老师详情模块
 */
public final class TeacherDetailsComponent implements TeacherDetailsInjector {
    /**
     * The only provider without DoubleCheck: each get() asks the AppComponent afresh.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<TeacherDetailsModel> teacherDetailsModelProvider;
    private Provider<TeacherDetailsContract.Model> provideModelProvider;
    private Provider<TeacherDetailsContract.View> provideViewProvider;
    private Provider<TeacherDetailsPresenter> teacherDetailsPresenterProvider;
    /**
     * Built from the module alone, independent of the presenter chain above it.
     */
    private Provider<RxPermissions> provideRxPermissionsProvider;

    private TeacherDetailsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model, binding and presenter lines must run in this order, since each factory is handed
     * fields set earlier and would otherwise get null. The RxPermissions line has no such
     * dependency. No object is created until a get().
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        teacherDetailsModelProvider = DoubleCheck.provider(
                TeacherDetailsModel_Factory.create(repositoryManagerProvider));
        provideModelProvider = DoubleCheck.provider(
                TeacherDetailsModule_ProvideModelFactory.create(builder.module, teacherDetailsModelProvider));
        provideViewProvider = DoubleCheck.provider(TeacherDetailsModule_ProvideViewFactory.create(builder.module));
        teacherDetailsPresenterProvider = DoubleCheck.provider(
                TeacherDetailsPresenterFactory.newInstance(provideModelProvider, provideViewProvider));
        provideRxPermissionsProvider = DoubleCheck.provider(
                TeacherDetailsModule_ProvideRxPermissionsFactory.create(builder.module));
    }

    @Override
    public void inject(TeacherDetailsActivity activity) {
        injectTeacherDetailsActivity(activity);
    }

    /**
     * Injects two members from cached providers. A second activity injected by this same component
     * therefore shares the presenter and the RxPermissions instance with the first.
     */
    private TeacherDetailsActivity injectTeacherDetailsActivity(TeacherDetailsActivity activity) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(activity, teacherDetailsPresenterProvider.get());
        TeacherDetailsActivityRxPermissionsInjector.injectRxPermissions(activity, provideRxPermissionsProvider.get());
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
            // A null from appComponent.repositoryManager() stops here with a NullPointerException
            // and this message, instead of flowing into TeacherDetailsModel.
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private TeacherDetailsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder teacherDetailsModule(TeacherDetailsModule teacherDetailsModule) {
            // Null is rejected on entry, so build() can only find a null module when this was
            // never called.
            this.module = Preconditions.checkNotNull(teacherDetailsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Validates the module before the AppComponent, so the module is named when both are
         * absent. Each call returns a new component that caches its own instances.
         */
        public TeacherDetailsInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(TeacherDetailsModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new TeacherDetailsComponent(this);
            }
        }
    }
}
