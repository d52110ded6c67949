/*
 * Builds the object graph for the contacts fragment, one graph per component instance. A
 * repository manager taken from the app component feeds a contacts model, and the module turns
 * that model into the contract's Model and also supplies the View; both go into the presenter. The
 * module separately supplies RxPermissions. The Builder needs the module and the app component
 * before build. The constructor only wires providers, so nothing is created until inject first
 * asks for the presenter and the permissions.
 */
package com.torremex.app.modules.user.component;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.app.modules.user.model.ContactsModel;
import com.torremex.app.modules.user.model.ContactsModelFactory;
import com.torremex.app.modules.user.presenter.ContactsPresenter;
import com.torremex.app.modules.user.presenter.ContactsPresenterFactory;
import com.torremex.b.app.modules.user.contract.ContactsContract;
import com.torremex.b.app.modules.user.di.module.ContactsModule;
import com.torremex.b.app.modules.user.di.module.ContactsModule_ProvideModelFactory;
import com.torremex.b.app.modules.user.di.module.ContactsModule_ProvideRxPermissionsFactory;
import com.torremex.b.app.modules.user.di.module.ContactsModule_ProvideViewFactory;
import com.torremex.b.app.modules.user.ui.fragment.ContactsFragment;
import com.torremex.b.app.modules.user.ui.fragment.ContactsFragment_MembersInjector;
import com.torremex.core.base.BaseFragment_MembersInjector;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ContactsFragment to its presenter and its RxPermissions.
 */
public final class DaggerContactsFragmentComponent implements ContactsFragmentComponent {
  /**
   * Wrapped in DoubleCheck, so every inject on this component hands out the same presenter, while
   * a new component gives a new one.
   */
  private Provider<ContactsPresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerContactsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This provider is not cached and reads builder.appComponent each time it runs. A null
    // repository manager fails here with a NullPointerException carrying the message below.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        builder.appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method");
    Provider<ContactsModel> modelProvider =
        DoubleCheck.provider(ContactsModelFactory.create(repositoryManagerProvider));
    Provider<ContactsContract.Model> contractModelProvider =
        DoubleCheck.provider(ContactsModule_ProvideModelFactory.create(builder.contactsModule, modelProvider));
    Provider<ContactsContract.View> viewProvider =
        DoubleCheck.provider(ContactsModule_ProvideViewFactory.create(builder.contactsModule));
    this.presenterProvider =
        DoubleCheck.provider(ContactsPresenterFactory.create(contractModelProvider, viewProvider));
    // Depends only on the module, so the permissions object is created independently of the
    // presenter's model and view chain.
    this.rxPermissionsProvider =
        DoubleCheck.provider(ContactsModule_ProvideRxPermissionsFactory.create(builder.contactsModule));
  }

  @Override
  public void inject(ContactsFragment fragment) {
    // The first get() on each provider builds the value, creating the model, contract model and
    // view on the way, and later calls reuse it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    ContactsFragment_MembersInjector.injectRxPermissions(fragment, rxPermissionsProvider.get());
  }

  public static final class Builder {
    private ContactsModule contactsModule;

    private AppComponent appComponent;

    private Builder() {}

    public ContactsFragmentComponent build() {
      // Both checks run before any wiring, so a missing part fails at build with
      // IllegalStateException rather than later inside inject.
      if (contactsModule == null) {
        throw new IllegalStateException(ContactsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsFragmentComponent(this);
    }

    public Builder contactsModule(ContactsModule contactsModule) {
      this.contactsModule = Preconditions.checkNotNull(contactsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
