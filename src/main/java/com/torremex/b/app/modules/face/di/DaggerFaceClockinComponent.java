/*
 * Wires the face clock-in screen. The builder requires a FaceClockinModule and an AppComponent,
 * and initialize chains providers from the repository manager through FaceRecognitionModel and the
 * module's model and view bindings up to FaceRecognitionPresenter. inject then puts the presenter
 * and RxPermissions into FaceClockinDetecterActivity. Every provider except the repository one is
 * wrapped in DoubleCheck, so one component creates each of those objects once and reuses it on
 * later inject calls.
 */
package com.torremex.b.app.modules.face.di;

import com.torremex.b.app.modules.face.contract.FaceClockContract;
import com.torremex.b.app.modules.face.di.module.FaceClockinModule;
import com.torremex.b.app.modules.face.di.module.FaceClockinModule_ProvideModelFactory;
import com.torremex.b.app.modules.face.di.module.FaceClockinModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.face.di.module.FaceClockinModule_ProvideViewFactory;
import com.torremex.b.app.modules.face.model.FaceRecognitionModel;
import com.torremex.b.app.modules.face.model.FaceRecognitionModel_Factory;
import com.torremex.b.app.modules.face.presenter.FaceRecognitionPresenter;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFaceClockinComponent implements FaceClockinInjector {
    /**
     * Not wrapped in DoubleCheck, so each get asks the AppComponent again for its repository
     * manager.
     */
    private FaceClockinRepositoryProvider repositoryProvider;

    private Provider<FaceRecognitionModel> faceModelProvider;

    private Provider<FaceClockContract.FaceClockModel> faceClockModelProvider;

    private Provider<FaceClockContract.FaceClockView> faceClockViewProvider;

    private Provider<FaceRecognitionPresenter> presenterProvider;

    private Provider<RxPermissions> rxPermissionsProvider;

    private DaggerFaceClockinComponent(FaceClockinComponentBuilder builder) {

        initialize(builder);
    }

    public static FaceClockinComponentBuilder builder() {
        return new FaceClockinComponentBuilder();
    }

    /**
     * Order matters: each factory receives providers built on earlier lines, and the presenter
     * needs both the model and the view providers.
     */
    private void initialize(final FaceClockinComponentBuilder builder) {
        this.repositoryProvider = new FaceClockinRepositoryProvider(builder.appComponent);
        // The concrete model is adapted to FaceClockContract.FaceClockModel by the module's
        // provideModel factory on the next line.
        this.faceModelProvider = DoubleCheck.provider(FaceRecognitionModel_Factory.create(repositoryProvider));
        this.faceClockModelProvider = DoubleCheck.provider(FaceClockinModule_ProvideModelFactory.create(builder.module, faceModelProvider));
        this.faceClockViewProvider = DoubleCheck.provider(FaceClockinModule_ProvideViewFactory.create(builder.module));
        this.presenterProvider =
                DoubleCheck.provider(com.torremex.b.app.modules.face.presenter.FaceRecognitionPresenter_Factory.create(faceClockModelProvider, faceClockViewProvider));

        // RxPermissions is built from the module alone and does not depend on the presenter chain.
        this.rxPermissionsProvider = DoubleCheck.provider(FaceClockinModule_ProvideRxPermissionsFactory.create(builder.module));
    }

    @Override
    public void inject(FaceClockinDetecterActivity activity) {
        injectMembers(activity);
    }

    /**
     * mPresenter is set through BaseToolbarActivity's injector, because that field lives on the
     * base class; RxPermissions goes through the activity's own injector.
     */
    private FaceClockinDetecterActivity injectMembers(FaceClockinDetecterActivity instance) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        FaceClockinDetecterActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        return instance;
    }


    private static class FaceClockinRepositoryProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        FaceClockinRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public IRepositoryManager getRepositoryManager() {
            // Throws NullPointerException with this message if the AppComponent hands back null.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public IRepositoryManager get() {
            return getRepositoryManager();
        }
    }

    public static final class FaceClockinComponentBuilder {
        private FaceClockinModule module;

        private AppComponent appComponent;

        private FaceClockinComponentBuilder() {
        }


        /**
         * Fails fast with IllegalStateException naming the missing dependency; the setters already
         * reject null, so reaching this check means a setter was never called.
         */
        public FaceClockinInjector build() {
            if (module == null) {
                throw new IllegalStateException(FaceClockinModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFaceClockinComponent(this);
        }

        /**
         * Returns the builder for chaining, for example
         * builder().setModule(m).setAppComponent(c).build().
         */
        public FaceClockinComponentBuilder setModule(FaceClockinModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public FaceClockinComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
