/*
 * Produces RxPermissions by calling MyUserInfoModule.provideRxPermissions on every get(). No
 * instance is kept, so each call yields a new one built from the view's activity.
 */
package com.torremex.b.app.modules.user.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyUserInfoModule_ProvideRxPermissionsFactory implements Factory {
   private final MyUserInfoModule module;

   @Override
   public Object get() {
      return this.provideRxPermissions();
   }

   public MyUserInfoModule_ProvideRxPermissionsFactory(MyUserInfoModule module) {
      this.module = module;
   }

   public RxPermissions provideRxPermissions() {
      // A null from the module becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static MyUserInfoModule_ProvideRxPermissionsFactory create(MyUserInfoModule module) {
      return new MyUserInfoModule_ProvideRxPermissionsFactory(module);
   }
}
