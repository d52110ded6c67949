/*
 * Returns the UserContract.View stored in a UserModule, through provideView or as Object through
 * get(). The same stored instance comes back every time.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.UserContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideViewFactory implements Factory {
   private final UserModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public UserModule_ProvideViewFactory(UserModule module) {
      this.module = module;
   }

   public UserContract.View provideView() {
      // A null view in the module throws a NullPointerException here.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static UserModule_ProvideViewFactory create(UserModule module) {
      return new UserModule_ProvideViewFactory(module);
   }
}
