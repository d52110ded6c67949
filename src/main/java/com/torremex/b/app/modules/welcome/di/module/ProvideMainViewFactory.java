/*
 * Supplies the page's view by reading it from MainModule. DaggerMainComponent caches the result
 * through DoubleCheck, so the view is fetched once per component.
 */
package com.torremex.b.app.modules.welcome.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.torremex.b.app.modules.welcome.contract.MainContract;

@SuppressWarnings("unchecked")
public final class ProvideMainViewFactory implements Factory<MainContract.MainContractView> {
  private final MainModule mainModule;

  public ProvideMainViewFactory(MainModule mainModule) {
    this.mainModule = mainModule;
  }

  @Override
  public MainContract.MainContractView get() {
    return provideMainView();
  }

  /**
   * If the module was built with a null view, this throws NullPointerException with the message
   * below.
   */
  public MainContract.MainContractView provideMainView() {
    return Preconditions.checkNotNull(
        mainModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideMainViewFactory create(MainModule mainModule) {
    return new ProvideMainViewFactory(mainModule);
  }
}
