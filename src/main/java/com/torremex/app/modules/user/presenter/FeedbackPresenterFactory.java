/*
 * Supplies FeedbackPresenter instances to Dagger from two providers, one for the FeedbackContract
 * model and one for its view. create only wraps the providers, and each get or newPresenter call
 * builds a new presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.FeedbackContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory {

  private final Provider<FeedbackContract.Model> modelProvider;

  private final Provider<FeedbackContract.View> viewProvider;

  public FeedbackPresenterFactory(Provider<FeedbackContract.Model> modelProvider,
      Provider<FeedbackContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public FeedbackPresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new FeedbackPresenter(modelProvider.get(), viewProvider.get());
  }

  public static FeedbackPresenterFactory create(
      Provider<FeedbackContract.Model> modelProvider,
      Provider<FeedbackContract.View> viewProvider) {
    return new FeedbackPresenterFactory(modelProvider, viewProvider);
  }
}
