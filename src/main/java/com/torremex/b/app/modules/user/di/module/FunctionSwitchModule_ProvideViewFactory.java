/*
 * Hands out the GlobalConfigContract.View stored in a FunctionSwitchModule, either through the
 * typed provideView or through the Object-returning get(), which forwards to it.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.GlobalConfigContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FunctionSwitchModule_ProvideViewFactory implements Factory {
   private final FunctionSwitchModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public FunctionSwitchModule_ProvideViewFactory(FunctionSwitchModule module) {
      this.module = module;
   }

   public GlobalConfigContract.View provideView() {
      // Each call reads the module's field again, and a null there throws a NullPointerException
      // with this message.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static FunctionSwitchModule_ProvideViewFactory create(FunctionSwitchModule module) {
      return new FunctionSwitchModule_ProvideViewFactory(module);
   }
}
