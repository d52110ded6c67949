/*
 * Builds the object graph for TimetableSelectTimeActivity from a SelectTimeModule and the
 * AppComponent, and injects the resulting presenter. initialize chains the providers in dependency
 * order. The app's repository manager feeds the model, the module turns that model into the
 * contract model and supplies the view, and both go into the presenter. All providers except the
 * repository lookup are cached with DoubleCheck, so objects are made lazily on the first inject
 * and shared by later injects on the same instance.
 */
package com.torremex.b.app.modules.timetable.component;

import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract;
import com.torremex.b.app.modules.timetable.di.SelectTimeFactory;
import com.torremex.b.app.modules.timetable.di.SelectTimeModule;
import com.torremex.b.app.modules.timetable.di.SelectTimeViewFactory;
import com.torremex.b.app.modules.timetable.model.TimetableSelectTimeModel;
import com.torremex.b.app.modules.timetable.model.TimetableSelectTimeModelFactory;
import com.torremex.b.app.modules.timetable.presenter.TimetableSelectTimePresenter;
import com.torremex.b.app.modules.timetable.presenter.TimetableSelectTimePresenterFactory;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableSelectTimeActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires TimetableSelectTimeActivity to its presenter; one model, view and presenter per component instance.
 */
public final class DaggerSelectTimeComponent {
    /**
     * This is the only provider the component keeps; the rest of the chain is reachable only
     * through it.
     */
    private Provider<TimetableSelectTimePresenter> mPresenterProvider;

    private DaggerSelectTimeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached: each get re-reads repositoryManager() and throws NullPointerException on
        // null. The cached model provider above it limits this to one call per component.
        Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
        // Built before contractModelProvider because SelectTimeFactory takes it as an argument.
        Provider<TimetableSelectTimeModel> modelProvider =
                DoubleCheck.provider(TimetableSelectTimeModelFactory.create(repositoryManagerProvider));
        Provider<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel> contractModelProvider =
                DoubleCheck.provider(SelectTimeFactory.create(builder.module, modelProvider));
        Provider<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView> viewProvider =
                DoubleCheck.provider(SelectTimeViewFactory.create(builder.module));
        this.mPresenterProvider =
                DoubleCheck.provider(TimetableSelectTimePresenterFactory.create(contractModelProvider, viewProvider));
    }

    public void inject(TimetableSelectTimeActivity target) {
        // If this component instance is reused, for example for a recreated activity, calling
        // inject again hands over the same presenter.
        BaseToolbarActivity_MembersInjector.injectMPresenter(target, mPresenterProvider.get());
    }

    public static final class Builder {
        private SelectTimeModule module;

        private AppComponent appComponent;

        private Builder() {}

        public DaggerSelectTimeComponent build() {
            // build throws IllegalStateException unless both setters were called. The setters
            // already throw NullPointerException on null, so a null never reaches this check.
            if (module == null) {
                throw new IllegalStateException(SelectTimeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectTimeComponent(this);
        }

        public Builder selectTimeModule(SelectTimeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
