/*
 * Sets the gson field of a ClassDetailsPresenter. injectGson assigns it directly, while
 * injectMembers leaves the instance unchanged.
 */
package com.torremex.app.modules.course.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ClassDetailsPresenter_MembersInjector implements MembersInjector<ClassDetailsPresenter> {
  @Override
  public void injectMembers(ClassDetailsPresenter instance) {}

  public static void injectGson(ClassDetailsPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
