/*
 * Returns the RegisterContract.View stored in a RegisterModule, typed through provideView or as
 * Object through get(). The only state is the module reference set in the constructor.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.RegisterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideViewFactory implements Factory {
   private final RegisterModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public RegisterModule_ProvideViewFactory(RegisterModule module) {
      this.module = module;
   }

   public RegisterContract.View provideView() {
      // A module built with a null view throws a NullPointerException here.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static RegisterModule_ProvideViewFactory create(RegisterModule module) {
      return new RegisterModule_ProvideViewFactory(module);
   }
}
