/*
 * Supplies MyUserInfoContract.View by returning what MyUserInfoModule.getView gives back. get
 * calls getView every time and throws a NullPointerException with the given message when getView
 * returns null.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.MyUserInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyUserInfoViewFactory implements Factory<MyUserInfoContract.View> {
  private final MyUserInfoModule module;

  public MyUserInfoViewFactory(MyUserInfoModule module) {
    this.module = module;
  }

  @Override
  public MyUserInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyUserInfoViewFactory create(MyUserInfoModule module) {
    return new MyUserInfoViewFactory(module);
  }
}
