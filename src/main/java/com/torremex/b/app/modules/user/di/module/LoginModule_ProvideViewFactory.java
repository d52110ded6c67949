/*
 * Returns the AppVersionContract.View stored in a LoginModule. get() is the untyped form that
 * forwards to provideView, and the factory holds only the module reference.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.AppVersionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideViewFactory implements Factory {
   private final LoginModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public LoginModule_ProvideViewFactory(LoginModule module) {
      this.module = module;
   }

   public AppVersionContract.View provideView() {
      // A null view in the module makes this throw a NullPointerException.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static LoginModule_ProvideViewFactory create(LoginModule module) {
      return new LoginModule_ProvideViewFactory(module);
   }
}
