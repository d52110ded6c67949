/*
 * Builds SelectClassRoomPresenter objects for dependency injection from a classroom list model
 * provider and a classroom list view provider. get() delegates to newInstance(), which asks each
 * provider once per call and hands the model first and the view second to the presenter
 * constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.ClassroomListContract;

public final class SelectClassRoomPresenterFactory implements Factory<SelectClassRoomPresenter> {
  /**
   * Holds the model provider; the view provider below fills the second argument.
   */
  private final Provider<ClassroomListContract.ClassroomListModel> viewProvider;

  private final Provider<ClassroomListContract.ClassroomListView> modelProvider;

  @Override
  public SelectClassRoomPresenter get() {
    return newInstance();
  }

  public SelectClassRoomPresenterFactory(Provider<ClassroomListContract.ClassroomListModel> viewProvider, Provider<ClassroomListContract.ClassroomListView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public SelectClassRoomPresenter newInstance() {
    // No instance is cached, so every call yields a new presenter.
    return new SelectClassRoomPresenter(viewProvider.get(), modelProvider.get());
  }

  public static SelectClassRoomPresenterFactory create(Provider<ClassroomListContract.ClassroomListModel> viewProvider, Provider<ClassroomListContract.ClassroomListView> modelProvider) {
    return new SelectClassRoomPresenterFactory(viewProvider, modelProvider);
  }
}
