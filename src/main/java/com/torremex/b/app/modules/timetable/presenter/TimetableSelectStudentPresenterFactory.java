/*
 * Builds TimetableSelectStudentPresenter objects for dependency injection from a StudentListModel2
 * provider and a student list view provider. get() delegates to newInstance(), which asks each
 * provider once per call and passes the model first and the view second to the presenter
 * constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.StudentListContract;

public final class TimetableSelectStudentPresenterFactory implements Factory<TimetableSelectStudentPresenter> {
  /**
   * Holds the model provider, used for the presenter's first constructor argument.
   */
  private final Provider<StudentListContract.StudentListModel2> viewProvider;

  private final Provider<StudentListContract.StudentListView> modelProvider;

  @Override
  public TimetableSelectStudentPresenter get() {
    return newInstance();
  }

  public TimetableSelectStudentPresenterFactory(Provider<StudentListContract.StudentListModel2> viewProvider, Provider<StudentListContract.StudentListView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public TimetableSelectStudentPresenter newInstance() {
    // Nothing is cached; every call yields a new presenter built from fresh provider values.
    return new TimetableSelectStudentPresenter(viewProvider.get(), modelProvider.get());
  }

  public static TimetableSelectStudentPresenterFactory create(Provider<StudentListContract.StudentListModel2> viewProvider, Provider<StudentListContract.StudentListView> modelProvider) {
    return new TimetableSelectStudentPresenterFactory(viewProvider, modelProvider);
  }
}
