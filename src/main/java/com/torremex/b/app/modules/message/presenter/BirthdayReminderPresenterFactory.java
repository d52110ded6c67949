/*
 * Builds a new BirthdayReminderPresenter on each get call, taking the model and the view from the
 * two providers at that moment. The static create only wraps the providers, so no presenter exists
 * until get or createPresenter runs. No instance is cached here.
 */
package com.torremex.b.app.modules.message.presenter;

import com.torremex.b.app.modules.message.contract.MessageContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BirthdayReminderPresenterFactory implements Factory<BirthdayReminderPresenter> {
  private final Provider<MessageContract.Model> modelProvider;

  private final Provider<MessageContract.View> viewProvider;

  public BirthdayReminderPresenterFactory(Provider<MessageContract.Model> modelProvider, Provider<MessageContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BirthdayReminderPresenter get() {
    return createPresenter();
  }

  public BirthdayReminderPresenter createPresenter() {
    // Java evaluates the arguments left to right, so the model provider is called before the view
    // provider on every creation.
    return new BirthdayReminderPresenter(modelProvider.get(), viewProvider.get());
  }

  public static BirthdayReminderPresenterFactory create(Provider<MessageContract.Model> modelProvider,
                                                 Provider<MessageContract.View> viewProvider) {
    return new BirthdayReminderPresenterFactory(modelProvider, viewProvider);
  }
}
