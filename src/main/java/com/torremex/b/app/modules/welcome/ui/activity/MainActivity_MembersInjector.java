/*
 * Gives MainActivity its presenter by writing the public presenter field directly from a static
 * method, so that field cannot be private.
 */
package com.torremex.b.app.modules.welcome.ui.activity;

import dagger.MembersInjector;

import com.torremex.b.app.modules.welcome.presenter.MainPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    // Plain assignment with no null check; a null presenter is stored as it is.
    instance.presenter = presenter;
  }

  // Members are set through injectPresenter.
  @Override
  public void injectMembers(MainActivity instance) {
  }
}
