/*
 * Assembles the dependencies of the preferential list screen. The repository manager comes from
 * the application component and feeds PreferentialModel. The module turns that model into the
 * contract Model and also supplies the contract View, and both go into
 * PreferentialPresenterFactory. DoubleCheck wraps each step so a component builds each object
 * once, and inject writes the presenter into the activity's mPresenter. build refuses to run until
 * both the module and the application component have been given.
 */
package com.torremex.b.app.modules.preferential.di.component;

import com.torremex.app.modules.preferential.presenter.PreferentialPresenter;
import com.torremex.app.modules.preferential.presenter.PreferentialPresenterFactory;
import com.torremex.b.app.modules.preferential.contract.PreferentialContract;
import com.torremex.b.app.modules.preferential.di.PreferentialModule;
import com.torremex.b.app.modules.preferential.di.PreferentialModuleProvideModelFactory;
import com.torremex.b.app.modules.preferential.di.PreferentialModuleProvideViewFactory;
import com.torremex.b.app.modules.preferential.model.PreferentialModel;
import com.torremex.b.app.modules.preferential.model.PreferentialModelFactory;
import com.torremex.b.app.modules.preferential.ui.activity.PreferentialActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPreferentialComponent implements PreferentialComponent {
    /**
     * Not cached itself: every get asks the application component again, but it is only called
     * when the cached model is first built.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<PreferentialModel> modelProvider;

    /**
     * Holds the contract Model the module provides from modelProvider, while contractProvider
     * holds the contract View.
     */
    private Provider<PreferentialContract.Model> viewProvider;

    private Provider<PreferentialContract.View> contractProvider;

    private Provider<PreferentialPresenter> presenterProvider;

    private DaggerPreferentialComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);

        // The model needs only the repository-manager provider and nothing from the module.
        this.modelProvider =
                DoubleCheck.provider(PreferentialModelFactory.create(repositoryManagerProvider));

        this.viewProvider =
                DoubleCheck.provider(PreferentialModuleProvideModelFactory.create(builder.module, modelProvider));

        this.contractProvider =
                DoubleCheck.provider(PreferentialModuleProvideViewFactory.create(builder.module));

        // Arguments go in this order: model provider first, view provider second.
        this.presenterProvider =
                DoubleCheck.provider(PreferentialPresenterFactory.create(viewProvider, contractProvider));
    }

    @Override
    public void inject(PreferentialActivity activity) {
        injectActivity(activity);
    }

    private PreferentialActivity injectActivity(PreferentialActivity instance) {
        // The presenter is set through the base toolbar activity's injector, so the field it fills
        // belongs to that base class.
        BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PreferentialModule module;

        private AppComponent appComponent;

        private Builder() {}

        public PreferentialComponent build() {
            // A missing piece is reported at build time with the class name of whatever was not
            // set.
            if (module == null) {
                throw new IllegalStateException(PreferentialModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPreferentialComponent(this);
        }

        public Builder preferentialModule(PreferentialModule module) {
            // Null is refused here, so build's own null checks only catch setters that were never
            // called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the application component throws here instead of reaching the model.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
