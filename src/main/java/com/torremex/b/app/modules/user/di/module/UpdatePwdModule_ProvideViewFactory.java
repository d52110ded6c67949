/*
 * Returns the ResetpwdContract.View stored in an UpdatePwdModule, through provideView or as Object
 * through get(), which forwards to it. Only the module reference is kept.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.ResetpwdContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdatePwdModule_ProvideViewFactory implements Factory {
   private final UpdatePwdModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public UpdatePwdModule_ProvideViewFactory(UpdatePwdModule module) {
      this.module = module;
   }

   public ResetpwdContract.View provideView() {
      // A null stored view throws a NullPointerException here.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static UpdatePwdModule_ProvideViewFactory create(UpdatePwdModule module) {
      return new UpdatePwdModule_ProvideViewFactory(module);
   }
}
