package com.torremex.b.app.modules.message.presenter;

import com.torremex.b.app.modules.message.contract.MessageDetailsContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new UserMessageDetailsPresenter on every get call, building it from the model and view
 * that the two providers supply at that moment. The static create only wraps the providers. No
 * presenter is cached, so each call yields a separate instance.
 */
public final class UserMessageDetailsPresenterFactory implements Factory<UserMessageDetailsPresenter> {
  private final Provider<MessageDetailsContract.Model> modelProvider;

  private final Provider<MessageDetailsContract.View> viewProvider;

  public UserMessageDetailsPresenterFactory(Provider<MessageDetailsContract.Model> modelProvider, Provider<MessageDetailsContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserMessageDetailsPresenter get() {
    return createPresenter();
  }

  public UserMessageDetailsPresenter createPresenter() {
    // The model provider is called before the view provider, because Java evaluates arguments left
    // to right.
    return new UserMessageDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static UserMessageDetailsPresenterFactory create(Provider<MessageDetailsContract.Model> modelProvider,
                                                          Provider<MessageDetailsContract.View> viewProvider) {
    return new UserMessageDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
