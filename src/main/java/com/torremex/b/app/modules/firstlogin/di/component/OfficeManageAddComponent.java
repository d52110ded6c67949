/*
 * Wires the first-store screen. Builder takes an AppComponent and an OfficeManageAddModule, and
 * build refuses to go on until both are set. The constructor links the repository manager, the
 * model, the module-provided model and view, and the presenter through DoubleCheck providers,
 * which create each object on first get and then reuse it. inject passes that one presenter to
 * OfficeManageAddActivity through BaseToolbarActivity_MembersInjector.
 */
package com.torremex.b.app.modules.firstlogin.di.component;

import com.torremex.app.modules.firstlogin.model.OfficeManageAddModelFactory;
import com.torremex.app.modules.firstlogin.presenter.OfficeManageAddPresenter;
import com.torremex.app.modules.firstlogin.presenter.OfficeManageAddPresenterFactory;
import com.torremex.b.app.modules.firstlogin.di.module.OfficeManageAddModule;
import com.torremex.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.di.scope.ActivityScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the first-store screen to its presenter; one model and presenter per component.
 */
@ActivityScope
public final class OfficeManageAddComponent {
    private final Provider<OfficeManageAddPresenter> presenterProvider;

    private OfficeManageAddComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final OfficeManageAddModule module = builder.module;
        // Lazy: appComponent.repositoryManager() is called at the first get, and a null return
        // throws a NullPointerException with that message instead of reaching the model.
        Provider<com.torremex.app.modules.firstlogin.model.OfficeManageAddModel> modelProvider =
                DoubleCheck.provider(OfficeManageAddModelFactory.create(() -> Preconditions.checkNotNull(
                        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
        // The presenter provider is cached, so repeated inject calls on this component hand over
        // the same presenter, built on the one cached model and view.
        this.presenterProvider = DoubleCheck.provider(OfficeManageAddPresenterFactory.create(
                DoubleCheck.provider(() -> module.provideModel(modelProvider.get())),
                DoubleCheck.provider(() -> module.provideView())));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(OfficeManageAddActivity activity) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private OfficeManageAddModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws at once on a null argument, so a null is caught here rather than
            // at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder officeManageAddModule(OfficeManageAddModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public OfficeManageAddComponent build() {
            // Checked before appComponent, so with neither set the message names
            // OfficeManageAddModule.
            if (module == null) {
                throw new IllegalStateException(OfficeManageAddModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OfficeManageAddComponent(this);
        }
    }
}
