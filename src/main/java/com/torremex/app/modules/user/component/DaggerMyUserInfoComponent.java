/*
 * Builds the user-info activity's graph: a presenter and a RxPermissions object, each cached once
 * per component. The app component's repository manager feeds a MyUserInfoModel, the module adapts
 * it to MyUserInfoContract.Model and provides the View, and the presenter takes both. The module
 * also provides RxPermissions without involving the model. Build needs the module and the app
 * component, and creation waits for inject.
 */
package com.torremex.app.modules.user.component;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.app.modules.user.model.MyUserInfoModel;
import com.torremex.app.modules.user.model.MyUserInfoModelFactory;
import com.torremex.app.modules.user.presenter.MyUserInfoPresenter;
import com.torremex.app.modules.user.presenter.MyUserInfoPresenterFactory;
import com.torremex.b.app.modules.user.contract.MyUserInfoContract;
import com.torremex.b.app.modules.user.di.module.MyUserInfoModule;
import com.torremex.b.app.modules.user.di.module.MyUserInfoModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.user.di.module.MyUserInfoViewFactory;
import com.torremex.b.app.modules.user.ui.activity.MyUserInfoActivity;
import com.torremex.b.app.modules.user.ui.activity.MyUserInfoActivity_MembersInjector;
import com.torremex.core.base.BaseToolbarActivity_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MyUserInfoActivity to its presenter and its RxPermissions.
 */
public final class DaggerMyUserInfoComponent implements MyUserInfoComponent {
  /**
   * Cached by DoubleCheck, so the activity gets the same presenter however often inject runs on
   * this component.
   */
  private Provider<MyUserInfoPresenter> presenterProvider;

  /**
   * Also cached, and it depends only on the module.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerMyUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.appComponent at call time. A null manager stops with NullPointerException and
    // the message below.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        builder.appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method");
    Provider<MyUserInfoModel> modelProvider =
        DoubleCheck.provider(MyUserInfoModelFactory.create(repositoryManagerProvider));
    // Written fully qualified because the imported MyUserInfoModelFactory is the model package's
    // class of the same simple name; this one is the module's adapter to the contract Model.
    Provider<MyUserInfoContract.Model> contractModelProvider =
        DoubleCheck.provider(com.torremex.b.app.modules.user.di.module.MyUserInfoModelFactory.create(builder.myUserInfoModule, modelProvider));
    Provider<MyUserInfoContract.View> viewProvider =
        DoubleCheck.provider(MyUserInfoViewFactory.create(builder.myUserInfoModule));
    this.presenterProvider =
        DoubleCheck.provider(MyUserInfoPresenterFactory.create(contractModelProvider, viewProvider));
    this.rxPermissionsProvider =
        DoubleCheck.provider(MyUserInfoModule_ProvideRxPermissionsFactory.create(builder.myUserInfoModule));
  }

  @Override
  public void inject(MyUserInfoActivity activity) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    // The permissions are injected after the presenter. Each get() creates its value on first
    // call.
    MyUserInfoActivity_MembersInjector.injectRxPermissions(activity, rxPermissionsProvider.get());
  }

  public static final class Builder {
    private MyUserInfoModule myUserInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyUserInfoComponent build() {
      // Throws IllegalStateException for a missing module, then for a missing app component.
      if (myUserInfoModule == null) {
        throw new IllegalStateException(MyUserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyUserInfoComponent(this);
    }

    public Builder myUserInfoModule(MyUserInfoModule myUserInfoModule) {
      this.myUserInfoModule = Preconditions.checkNotNull(myUserInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
