/*
 * Builds SelectClassRoomPresenter from two inputs. One is a
 * ClassroomListContract.ClassroomListModel that SelectClassRoomFactory makes from the module and a
 * SelectClassRoomModel fed by AppComponent's repository manager; the other is a ClassroomListView
 * taken from SelectClassRoomModule. initialize only links providers; DoubleCheck postpones
 * construction to the first presenter request from inject and keeps each result for later
 * requests. The builder refuses to build until selectClassRoomModule and appComponent are both
 * set.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.timetable.contract.ClassroomListContract;
import com.torremex.b.app.modules.timetable.di.SelectClassRoomFactory;
import com.torremex.b.app.modules.timetable.di.SelectClassRoomModule;
import com.torremex.b.app.modules.timetable.di.SelectClassRoomViewFactory;
import com.torremex.b.app.modules.timetable.model.SelectClassRoomModel;
import com.torremex.b.app.modules.timetable.model.SelectClassRoomModelFactory;
import com.torremex.b.app.modules.timetable.presenter.SelectClassRoomPresenter;
import com.torremex.b.app.modules.timetable.presenter.SelectClassRoomPresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.select.SelectClassRoomActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SelectClassRoomActivity to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerSelectClassRoomComponent {
    /**
     * Only this provider outlives initialize; the rest are locals handed to the factories.
     */
    private Provider<SelectClassRoomPresenter> mPresenterProvider;

    private DaggerSelectClassRoomComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each get() fetches the repository manager again from builder.appComponent as it stands
        // then; a null return throws NullPointerException.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<SelectClassRoomModel> modelProvider =
                DoubleCheck.provider(SelectClassRoomModelFactory.create(repositoryManagerProvider));
        Provider<ClassroomListContract.ClassroomListModel> contractModelProvider =
                DoubleCheck.provider(SelectClassRoomFactory.create(builder.module, modelProvider));
        Provider<ClassroomListContract.ClassroomListView> viewProvider =
                DoubleCheck.provider(SelectClassRoomViewFactory.create(builder.module));
        // Since each layer below is DoubleCheck-wrapped, the presenter, its model and its view are
        // each created at most once per component.
        this.mPresenterProvider =
                DoubleCheck.provider(SelectClassRoomPresenterFactory.create(contractModelProvider, viewProvider));
    }

    public void inject(SelectClassRoomActivity target) {
        // Any number of SelectClassRoomActivity instances injected from one component all get the
        // same presenter.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private SelectClassRoomModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerSelectClassRoomComponent build() {
            // The module is checked first, so an empty builder fails with SelectClassRoomModule's
            // canonical name plus must be set.
            if (module == null) {
                throw new IllegalStateException(SelectClassRoomModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectClassRoomComponent(this);
        }

        public Builder selectClassRoomModule(SelectClassRoomModule module) {
            // Throws NullPointerException for null at once, which leaves build's null checks to
            // catch only setters that were never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
