/*
 * Dagger factory for VideoPresenter. It keeps providers for VideoContract's Model and View and, on
 * each get() or newInstance() call, builds a new presenter from their current values; create()
 * wraps the constructor.
 */
package com.torremex.b.app.modules.video.presenter;

import com.torremex.b.app.modules.video.contract.VideoContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoPresenterFactory implements Factory<VideoPresenter> {
  private final Provider<VideoContract.Model> modelProvider;

  private final Provider<VideoContract.View> viewProvider;

  public VideoPresenterFactory(
      Provider<VideoContract.Model> modelProvider,
      Provider<VideoContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VideoPresenter get() {
    return newInstance();
  }

  /**
   * Both providers are read here, when the presenter is built, not when the factory is
   * constructed.
   */
  public VideoPresenter newInstance() {
    return new VideoPresenter(modelProvider.get(), viewProvider.get());
  }

  public static VideoPresenterFactory create(
      Provider<VideoContract.Model> modelProvider,
      Provider<VideoContract.View> viewProvider) {
    return new VideoPresenterFactory(modelProvider, viewProvider);
  }
}
