/*
 * Builds SelectTeacherPresenter objects for dependency injection from a teacher list model
 * provider and a teacher list view provider. get() delegates to newInstance(), which asks each
 * provider once per call and passes the model first and the view second to the presenter
 * constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.TeacherListContract;

public final class SelectTeacherPresenterFactory implements Factory<SelectTeacherPresenter> {
  /**
   * Holds the model provider, used for the first constructor argument.
   */
  private final Provider<TeacherListContract.TeacherListModel> viewProvider;

  private final Provider<TeacherListContract.TeacherListView> modelProvider;

  @Override
  public SelectTeacherPresenter get() {
    return newInstance();
  }

  public SelectTeacherPresenterFactory(Provider<TeacherListContract.TeacherListModel> viewProvider, Provider<TeacherListContract.TeacherListView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public SelectTeacherPresenter newInstance() {
    // No caching: each call yields a new presenter.
    return new SelectTeacherPresenter(viewProvider.get(), modelProvider.get());
  }

  public static SelectTeacherPresenterFactory create(Provider<TeacherListContract.TeacherListModel> viewProvider, Provider<TeacherListContract.TeacherListView> modelProvider) {
    return new SelectTeacherPresenterFactory(viewProvider, modelProvider);
  }
}
