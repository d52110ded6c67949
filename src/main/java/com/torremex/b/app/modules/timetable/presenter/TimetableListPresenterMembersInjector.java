/*
 * Sets the gson field on a TimetableListPresenter; injectMembers leaves the instance unchanged, so
 * only the static injectGson assigns it.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.MembersInjector;
import com.google.gson.Gson;

public final class TimetableListPresenterMembersInjector implements MembersInjector<TimetableListPresenter> {
  @Override
  public void injectMembers(TimetableListPresenter instance) {
  }

  public static void injectGson(TimetableListPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
