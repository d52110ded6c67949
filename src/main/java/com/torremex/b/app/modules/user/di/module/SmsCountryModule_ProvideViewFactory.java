/*
 * Hands out the SmsCountryContract.View held by an SmsCountryModule. get() forwards to
 * provideView, and every call returns the module's single stored view.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.SmsCountryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsCountryModule_ProvideViewFactory implements Factory {
   private final SmsCountryModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public SmsCountryModule_ProvideViewFactory(SmsCountryModule module) {
      this.module = module;
   }

   public SmsCountryContract.View provideView() {
      // Throws a NullPointerException with this message when the stored view is null.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static SmsCountryModule_ProvideViewFactory create(SmsCountryModule module) {
      return new SmsCountryModule_ProvideViewFactory(module);
   }
}
