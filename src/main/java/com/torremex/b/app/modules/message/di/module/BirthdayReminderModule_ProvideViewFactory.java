/*
 * Dagger factory that supplies MessageContract.View by calling BirthdayReminderModule.provideView
 * on the module it holds.
 */
package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the View the module was built with, so every call yields that same object.
 */
public final class BirthdayReminderModule_ProvideViewFactory implements Factory<MessageContract.View> {
  private final BirthdayReminderModule module;

  public BirthdayReminderModule_ProvideViewFactory(BirthdayReminderModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    // If the module was built with a null View, this throws NullPointerException rather than
    // passing null on.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is stored without a check; a null module fails only when get() runs.
   */
  public static BirthdayReminderModule_ProvideViewFactory create(BirthdayReminderModule module) {
    return new BirthdayReminderModule_ProvideViewFactory(module);
  }
}
