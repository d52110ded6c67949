/*
 * Builds the classroom screen's object graph from a Builder that must receive both a
 * ClassroomModule and the app's AppComponent. initialize chains providers: the app's repository
 * manager feeds a ClassroomModel, the module exposes it as the contract model and also supplies
 * the view, and model and view feed the presenter. Each link is wrapped in DoubleCheck, so within
 * one component instance every provider returns the same object once it exists. inject hands that
 * presenter to the activity's mPresenter field.
 */
package com.torremex.b.app.modules.classroom.di;

import com.torremex.b.app.modules.classroom.contract.ClassroomContract;
import com.torremex.b.app.modules.classroom.di2.ClassroomModule;
import com.torremex.b.app.modules.classroom.di2.ProvideModelFactory;
import com.torremex.b.app.modules.classroom.di2.ProvideViewFactory;
import com.torremex.b.app.modules.classroom.model.ClassroomModel;
import com.torremex.b.app.modules.classroom.model.ClassroomModelFactory;
import com.torremex.b.app.modules.classroom.presenter.ClassroomPresenter;
import com.torremex.b.app.modules.classroom.presenter.ClassroomPresenterFactory;
import com.torremex.b.app.modules.classroom.ui.activity.ClassroomActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ClassroomActivity to its presenter; one model, view and presenter per component instance.
 */
@SuppressWarnings("unchecked")
public final class DaggerClassroomComponent implements ClassroomComponent {
    private Provider<ClassroomPresenter> classroomPresenterProvider;

    private DaggerClassroomComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Looked up lazily each time the model factory asks; if the app component returns null,
        // checkNotNull throws a NullPointerException with this message.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        // DoubleCheck memoizes, so repeated get() calls return one ClassroomModel for this
        // component.
        Provider<ClassroomModel> classroomModelProvider =
                DoubleCheck.provider(ClassroomModelFactory.create(repositoryManagerProvider));
        Provider<ClassroomContract.IClassroomModel> modelProvider = DoubleCheck.provider(
                ProvideModelFactory.create(builder.classroomModule, classroomModelProvider));
        // The view is taken from the module, not from the activity passed to inject.
        Provider<ClassroomContract.IClassroomView> viewProvider =
                DoubleCheck.provider(ProvideViewFactory.create(builder.classroomModule));
        // Because this provider is memoized, calling inject twice on one component gives both
        // activities the same presenter.
        this.classroomPresenterProvider =
                DoubleCheck.provider(ClassroomPresenterFactory.create(modelProvider, viewProvider));
    }

    @Override
    public void inject(ClassroomActivity activity) {
        // The first get() here builds the model, view and presenter; the constructor only wires
        // providers.
        BaseToolbarActivity_MembersInjector.injectMPresenter(activity, classroomPresenterProvider.get());
    }

    public static final class Builder {
        private ClassroomModule classroomModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are checked at build time, so leaving out either setter fails here
         * with an IllegalStateException that names the missing class.
         */
        public ClassroomComponent build() {
            if (classroomModule == null) {
                throw new IllegalStateException(ClassroomModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerClassroomComponent(this);
        }

        public Builder classroomModule(ClassroomModule classroomModule) {
            // Rejects null at once, so a null module fails at this call rather than at build.
            this.classroomModule = Preconditions.checkNotNull(classroomModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
