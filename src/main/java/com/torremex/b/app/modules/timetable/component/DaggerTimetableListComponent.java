/*
 * Builds the object graph for TimetableListActivity from a TimetableListModule and the
 * AppComponent, and injects its presenter. initialize chains the repository manager, the model,
 * the contract model and view from the module, and the presenter. The presenter factory also
 * receives a provider of the app's Gson read from the AppComponent. The model, view and presenter
 * are cached with DoubleCheck, so each is made once per component instance on the first inject.
 */
package com.torremex.b.app.modules.timetable.component;

import com.google.gson.Gson;
import com.torremex.b.app.modules.timetable.contract.TimetableListContract;
import com.torremex.b.app.modules.timetable.di.TimetableListFactory;
import com.torremex.b.app.modules.timetable.di.TimetableListModule;
import com.torremex.b.app.modules.timetable.di.TimetableListViewFactory;
import com.torremex.b.app.modules.timetable.model.TimetableListModel;
import com.torremex.b.app.modules.timetable.model.TimetableListModelFactory;
import com.torremex.b.app.modules.timetable.presenter.TimetableListPresenter;
import com.torremex.b.app.modules.timetable.presenter.TimetableListPresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableListActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires TimetableListActivity to its presenter, which also gets the app's Gson.
 */
public final class DaggerTimetableListComponent {
    /**
     * Holds the cached presenter; every inject on this instance shares it.
     */
    private Provider<TimetableListPresenter> mPresenterProvider;

    private DaggerTimetableListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached: each get calls repositoryManager() and throws NullPointerException on null.
        // The cached model provider normally keeps this to one call.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        Provider<TimetableListModel> modelProvider =
                DoubleCheck.provider(TimetableListModelFactory.create(repositoryManagerProvider));
        // Created after modelProvider, which it takes, and before the presenter, which depends on
        // it.
        Provider<TimetableListContract.TimetableListModel2> contractModelProvider =
                DoubleCheck.provider(TimetableListFactory.create(builder.module, modelProvider));
        Provider<TimetableListContract.TimetableListView> viewProvider =
                DoubleCheck.provider(TimetableListViewFactory.create(builder.module));
        // Not cached itself: each get re-reads appComponent.gson() and throws NullPointerException
        // if it returns null.
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(builder.appComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
        // The third argument is the Gson provider. All three providers must exist before the
        // presenter factory is created.
        this.mPresenterProvider = DoubleCheck.provider(
                TimetableListPresenterFactory.create(contractModelProvider, viewProvider, gsonProvider));
    }

    public void inject(TimetableListActivity target) {
        // The first call builds the presenter along with its model and view; later calls reuse
        // them.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private TimetableListModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerTimetableListComponent build() {
            // The module is checked before the AppComponent, so with both missing the message
            // names the module.
            if (module == null) {
                throw new IllegalStateException(TimetableListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTimetableListComponent(this);
        }

        public Builder timetableListModule(TimetableListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
