/*
 * Supplies PrivateCourseSetPresenter objects for Dagger. Each one is built from a
 * PrivateCourseModel model and a PrivateCourseView view pulled from the two stored providers.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.modules.course.contract.PrivateCourseContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrivateCourseSetPresenterFactory implements Factory<PrivateCourseSetPresenter> {
  private final Provider<PrivateCourseContract.PrivateCourseModel> modelProvider;

  private final Provider<PrivateCourseContract.PrivateCourseView> viewProvider;

  public PrivateCourseSetPresenterFactory(
      Provider<PrivateCourseContract.PrivateCourseModel> modelProvider,
      Provider<PrivateCourseContract.PrivateCourseView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PrivateCourseSetPresenter get() {
    // Every call asks the model provider and then the view provider, so each get() returns a
    // separate new presenter.
    return new PrivateCourseSetPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut for the constructor. The providers are only stored and are first called when
   * get() runs.
   */
  public static PrivateCourseSetPresenterFactory create(
      Provider<PrivateCourseContract.PrivateCourseModel> modelProvider,
      Provider<PrivateCourseContract.PrivateCourseView> viewProvider) {
    return new PrivateCourseSetPresenterFactory(modelProvider, viewProvider);
  }
}
