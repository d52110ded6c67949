/*
 * Hand-built component in Dagger's style for the first-classroom screen. Builder collects an
 * AppComponent and a ClassroomAddModule, and build checks that both are set. The constructor then
 * chains lazy providers from the app's repository manager to the model, the module's model and
 * view, and the presenter. Each is wrapped in DoubleCheck, so it is created on first get and
 * reused after that. inject hands that presenter to ClassroomAddActivity through
 * BaseToolbarActivity_MembersInjector.
 */
package com.torremex.b.app.modules.firstlogin.di.component;

import com.torremex.app.modules.firstlogin.model.ClassroomAddModelFactory;
import com.torremex.app.modules.firstlogin.presenter.ClassroomAddPresenter;
import com.torremex.app.modules.firstlogin.presenter.ClassroomAddPresenterFactory;
import com.torremex.b.app.modules.firstlogin.di.module.ClassroomAddModule;
import com.torremex.b.app.modules.firstlogin.ui.activity.ClassroomAddActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.di.scope.ActivityScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the first-classroom screen to its presenter; one model and presenter per component.
 */
@ActivityScope
public final class FirstLoginComponent {
    private final Provider<ClassroomAddPresenter> presenterProvider;

    private FirstLoginComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final ClassroomAddModule module = builder.module;
        // Nothing is created here; the repository manager is requested at the first get, and a
        // null from it fails with a NullPointerException carrying that message.
        Provider<com.torremex.app.modules.firstlogin.model.ClassroomAddModel> modelProvider =
                DoubleCheck.provider(ClassroomAddModelFactory.create(() -> Preconditions.checkNotNull(
                        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
        // The module's provideModel gets the single cached model, and the view and presenter are
        // each cached too, so every inject call on this component hands over the same presenter.
        this.presenterProvider = DoubleCheck.provider(ClassroomAddPresenterFactory.create(
                DoubleCheck.provider(() -> module.provideModel(modelProvider.get())),
                DoubleCheck.provider(() -> module.provideView())));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ClassroomAddActivity activity) {
        BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private ClassroomAddModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder classroomAddModule(ClassroomAddModule module) {
            // checkNotNull throws at once on a null argument, so a null module is caught here
            // rather than at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public FirstLoginComponent build() {
            // module is checked before appComponent, so with both unset the error names
            // ClassroomAddModule.
            if (module == null) {
                throw new IllegalStateException(ClassroomAddModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FirstLoginComponent(this);
        }
    }
}
