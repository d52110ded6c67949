/*
 * Dagger factory that returns MessageDeleteContract.View by delegating to
 * MessageModule.provideView on the stored module.
 */
package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageDeleteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the View passed to MessageModule, the same object on every call.
 */
public final class MessageModule_ProvideViewFactory implements Factory<MessageDeleteContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageDeleteContract.View get() {
    // A module constructed with a null View causes NullPointerException here instead of a null
    // result.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module unchecked; a null module surfaces only when get() is called.
   */
  public static MessageModule_ProvideViewFactory create(MessageModule module) {
    return new MessageModule_ProvideViewFactory(module);
  }
}
