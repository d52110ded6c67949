/*
 * Wires the face clock-in activity's object graph and injects its presenter. The builder collects
 * a FaceClockInModule and the AppComponent. The constructor then links providers in a chain: the
 * repository manager from AppComponent feeds the FaceClockInModel, which feeds the course contract
 * model, and that model and the view both feed FaceClockInPresenter. inject(activity) takes the
 * presenter from this chain and stores it on the activity.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.app.modules.clockin.contract.ClockInCourseContract;
import com.torremex.app.modules.clockin.model.FaceClockInModel;
import com.torremex.app.modules.clockin.model.FaceClockInModel_Factory;
import com.torremex.app.modules.clockin.presenter.FaceClockInPresenter;
import com.torremex.app.modules.clockin.presenter.FaceClockInPresenter_Factory;
import com.torremex.b.app.modules.clockin.di.FaceClockInFactory;
import com.torremex.b.app.modules.clockin.di.FaceClockInModule;
import com.torremex.b.app.modules.clockin.di.FaceClockInViewFactory;
import com.torremex.b.app.modules.clockin.ui.activity.FaceClockInActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFaceClockInComponent implements FaceClockInInjector {
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<FaceClockInModel> faceClockInModelProvider;

    private Provider<ClockInCourseContract.Model> modelContractProvider;

    private Provider<ClockInCourseContract.View> viewProvider;

    private Provider<FaceClockInPresenter> presenterProvider;

    private DaggerFaceClockInComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // This must be created first because the model provider below takes it as a dependency.
        // Each of its get() calls asks AppComponent again.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        // DoubleCheck caches the first result, so one FaceClockInModel exists per component
        // instance.
        this.faceClockInModelProvider =
                DoubleCheck.provider(FaceClockInModel_Factory.create(repositoryManagerProvider));

        this.modelContractProvider =
                DoubleCheck.provider(
                        FaceClockInFactory.create(builder.module, faceClockInModelProvider));

        this.viewProvider =
                DoubleCheck.provider(FaceClockInViewFactory.create(builder.module));

        // This is built last because it needs both modelContractProvider and viewProvider already
        // assigned. Created earlier, it would capture null fields and fail on the first get().
        this.presenterProvider =
                DoubleCheck.provider(
                        FaceClockInPresenter_Factory.create(modelContractProvider, viewProvider));
    }

    @Override
    public void inject(FaceClockInActivity activity) {
        injectPresenter(activity);
    }

    private FaceClockInActivity injectPresenter(FaceClockInActivity instance) {
        // presenterProvider is wrapped in DoubleCheck, so injecting twice, or into a second
        // activity from the same component, hands over the same cached presenter.
        BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider, failing with NullPointerException if
     * that call returns null.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private FaceClockInModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory: a missing module or AppComponent throws IllegalStateException
         * naming the missing class before any provider is built.
         */
        public FaceClockInInjector build() {
            if (module == null) {
                throw new IllegalStateException(FaceClockInModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFaceClockInComponent(this);
        }

        public Builder faceClockInModule(FaceClockInModule module) {
            // Null is refused at once with NullPointerException, so build() sees null only when
            // this setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
