/*
 * Creates a new MessagePresenter on each get call, asking the providers for a model and a view at
 * that moment. create only stores the providers, and nothing is cached between calls.
 */
package com.torremex.b.app.modules.message.presenter;

import com.torremex.b.app.modules.message.contract.MessageDeleteContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private final Provider<MessageDeleteContract.Model> modelProvider;

  private final Provider<MessageDeleteContract.View> viewProvider;

  public MessagePresenterFactory(Provider<MessageDeleteContract.Model> modelProvider, Provider<MessageDeleteContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessagePresenter get() {
    return createPresenter();
  }

  public MessagePresenter createPresenter() {
    // The arguments are evaluated in model-then-view order, matching the constructor's parameter
    // order.
    return new MessagePresenter(modelProvider.get(), viewProvider.get());
  }

  public static MessagePresenterFactory create(Provider<MessageDeleteContract.Model> modelProvider,
                                                         Provider<MessageDeleteContract.View> viewProvider) {
    return new MessagePresenterFactory(modelProvider, viewProvider);
  }
}
