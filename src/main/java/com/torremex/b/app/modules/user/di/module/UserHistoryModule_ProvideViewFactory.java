/*
 * Exposes the UserHistoryContract.View held by a UserHistoryModule. get() forwards to provideView,
 * so both return the module's one stored view.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.UserHistoryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserHistoryModule_ProvideViewFactory implements Factory {
   private final UserHistoryModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public UserHistoryModule_ProvideViewFactory(UserHistoryModule module) {
      this.module = module;
   }

   public UserHistoryContract.View provideView() {
      // Throws a NullPointerException with this message if the module was given a null view.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static UserHistoryModule_ProvideViewFactory create(UserHistoryModule module) {
      return new UserHistoryModule_ProvideViewFactory(module);
   }
}
