/*
 * Wires the face registration screen. The builder needs a RegDetectModule and an AppComponent, and
 * initialize links the repository manager to RegDetectModel, then to the module's FaceSaveContract
 * model and view bindings, and finally to RegDetectPresenter. inject hands the presenter and
 * RxPermissions to FaceRegDetecterActivity. All providers except the repository one are memoized
 * through DoubleCheck, so repeated injections from one component share the same instances.
 */
package com.torremex.b.app.modules.face.di;

import com.torremex.b.app.modules.face.contract.FaceSaveContract;
import com.torremex.b.app.modules.face.di.module.RegDetectModule;
import com.torremex.b.app.modules.face.di.module.RegDetectModule_ProvideModelFactory;
import com.torremex.b.app.modules.face.di.module.RegDetectModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.face.di.module.RegDetectModule_ProvideViewFactory;
import com.torremex.b.app.modules.face.model.RegDetectModel;
import com.torremex.b.app.modules.face.model.RegDetectModel_Factory;
import com.torremex.b.app.modules.face.presenter.RegDetectPresenter;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerRegDetectComponent implements FaceRegInjector {
    /**
     * Resolves the repository manager from the AppComponent on every call, without caching.
     */
    private RegDetectRepositoryProvider repositoryProvider;

    private Provider<RegDetectModel> regDetectModelProvider;

    private Provider<FaceSaveContract.FaceSaveModel> contractModelProvider;

    private Provider<FaceSaveContract.FaceSaveView> contractViewProvider;

    private Provider<RegDetectPresenter> presenterProvider;

    private Provider<RxPermissions> rxPermissionsProvider;

    private DaggerRegDetectComponent(RegDetectComponentBuilder builder) {


        initialize(builder);
    }


    public static RegDetectComponentBuilder builder() {
        return new RegDetectComponentBuilder();
    }

    /**
     * Each provider is built from ones created above it, so these lines cannot be reordered
     * freely.
     */
    private void initialize(final RegDetectComponentBuilder builder) {
        this.repositoryProvider = new RegDetectRepositoryProvider(builder.appComponent);
        this.regDetectModelProvider = DoubleCheck.provider(RegDetectModel_Factory.create(repositoryProvider));

        // The module turns the concrete RegDetectModel into the FaceSaveContract model the
        // presenter expects.
        this.contractModelProvider = DoubleCheck.provider(RegDetectModule_ProvideModelFactory.create(builder.module, regDetectModelProvider));
        this.contractViewProvider = DoubleCheck.provider(RegDetectModule_ProvideViewFactory.create(builder.module));
        this.presenterProvider =
                DoubleCheck.provider(com.torremex.b.app.modules.face.presenter.RegDetectPresenter_Factory.create(contractModelProvider, contractViewProvider));
        this.rxPermissionsProvider = DoubleCheck.provider(RegDetectModule_ProvideRxPermissionsFactory.create(builder.module));
    }


    @Override
    public void inject(FaceRegDetecterActivity activity) {
        injectMembers(activity);
    }

    /**
     * The presenter goes into the base-class field through BaseToolbarActivity's injector, and
     * RxPermissions goes through the activity's own injector.
     */
    private FaceRegDetecterActivity injectMembers(FaceRegDetecterActivity instance) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        FaceRegDetecterActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        return instance;
    }

    private static class RegDetectRepositoryProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RegDetectRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public IRepositoryManager getRepositoryManager() {
            // A null repository manager raises NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public IRepositoryManager get() {
            return getRepositoryManager();
        }
    }


    public static final class RegDetectComponentBuilder {
        private RegDetectModule module;

        private AppComponent appComponent;

        private RegDetectComponentBuilder() {
        }


        /**
         * Throws IllegalStateException naming whichever dependency was never supplied; null values
         * are already rejected by the setters.
         */
        public FaceRegInjector build() {
            if (module == null) {
                throw new IllegalStateException(RegDetectModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRegDetectComponent(this);
        }

        /**
         * Returns this so calls can be chained before build.
         */
        public RegDetectComponentBuilder setModule(RegDetectModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public RegDetectComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
