/*
 * Assembles the objects behind the discount-selection screen and injects its presenter into
 * SelectDiscountActivity. The repository manager from the AppComponent feeds SelectDiscountModel,
 * and SelectDiscountModule turns that into a PreferentialContract Model and also supplies the
 * PreferentialContract View. SelectDiscountPresenter is then built from that Model and View. The
 * Builder must receive both the module and the app component before build(). Each link is wrapped
 * in DoubleCheck, so one component hands out a single instance of each object, made on first use.
 */
package com.torremex.b.app.modules.enroll.di;

import com.torremex.b.app.modules.enroll.contract.PreferentialContract;
import com.torremex.b.app.modules.enroll.di2.SelectDiscountModule;
import com.torremex.b.app.modules.enroll.di2.SelectDiscountModuleProvideModelFactory;
import com.torremex.b.app.modules.enroll.di2.SelectDiscountModuleProvideViewFactory;
import com.torremex.b.app.modules.enroll.model.SelectDiscountModel;
import com.torremex.b.app.modules.enroll.model.SelectDiscountModel_Factory;
import com.torremex.b.app.modules.enroll.presenter.SelectDiscountPresenter;
import com.torremex.b.app.modules.enroll.presenter.SelectDiscountPresenterFactory;
import com.torremex.b.app.modules.enroll.ui.activity.select.SelectDiscountActivity;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectDiscountComponentImpl implements SelectDiscountComponent {
  /**
   * Exposes the AppComponent's repository manager as a Provider for the model factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SelectDiscountModel> selectDiscountModelProvider;

  /**
   * Typed to PreferentialContract.Model, the interface the presenter works against, although the
   * concrete object is SelectDiscountModel.
   */
  private Provider<PreferentialContract.Model> provideModelProvider;

  private Provider<PreferentialContract.View> provideViewProvider;

  private Provider<SelectDiscountPresenter> selectDiscountPresenterProvider;

  private SelectDiscountComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needed because the factories below are given raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // The model is not created here; DoubleCheck defers construction until the presenter chain
    // first asks for it.
    this.selectDiscountModelProvider =
        DoubleCheck.provider(
            SelectDiscountModel_Factory.create(
                (Provider) repositoryManagerProvider));

    this.provideModelProvider =
        DoubleCheck.provider(
            SelectDiscountModuleProvideModelFactory.create(
                builder.selectDiscountModule, selectDiscountModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(
            SelectDiscountModuleProvideViewFactory.create(builder.selectDiscountModule));

    // Created after the Model and View bindings it takes, since those fields must already be
    // assigned.
    this.selectDiscountPresenterProvider =
        DoubleCheck.provider(
            SelectDiscountPresenterFactory.create(
                (Provider) provideModelProvider, (Provider) provideViewProvider));
  }

  @Override
  public void inject(SelectDiscountActivity activity) {
    injectSelectDiscountActivity(activity);
  }

  private SelectDiscountActivity injectSelectDiscountActivity(SelectDiscountActivity instance) {
    // The presenter comes from the scoped provider, so repeated injections through this component
    // reuse one presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, selectDiscountPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SelectDiscountModule selectDiscountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Refuses to build if either dependency setter was skipped, naming the missing type in the
     * message.
     */
    public SelectDiscountComponent build() {
      if (selectDiscountModule == null) {
        throw new IllegalStateException(SelectDiscountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectDiscountComponentImpl(this);
    }

    public Builder selectDiscountModule(SelectDiscountModule selectDiscountModule) {
      // Passing null throws at once, so build() never sees a null that was explicitly set.
      this.selectDiscountModule = Preconditions.checkNotNull(selectDiscountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider{
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public IRepositoryManager get() {
      return (IRepositoryManager)
          Preconditions.checkNotNull(
              appComponent.repositoryManager(),
              "Cannot return null from a non-@Nullable component method");
    }

  }
}
