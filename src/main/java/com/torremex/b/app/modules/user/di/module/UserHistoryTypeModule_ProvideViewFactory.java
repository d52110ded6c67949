/*
 * Returns the UserHistoryTypeContract.View held by a UserHistoryTypeModule, either typed through
 * provideView or as Object through get(), which forwards to it.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.UserHistoryTypeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserHistoryTypeModule_ProvideViewFactory implements Factory {
   private final UserHistoryTypeModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public UserHistoryTypeModule_ProvideViewFactory(UserHistoryTypeModule module) {
      this.module = module;
   }

   public UserHistoryTypeContract.View provideView() {
      // Reads the module's field on every call; a null there throws a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static UserHistoryTypeModule_ProvideViewFactory create(UserHistoryTypeModule module) {
      return new UserHistoryTypeModule_ProvideViewFactory(module);
   }
}
